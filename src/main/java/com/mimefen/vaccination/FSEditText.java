/*
 * Replaces blank or "null" text with null before the edit field stores it, so such values leave
 * the field empty.
 */
package com.mimefen.vaccination;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that treats blank text and the literal "null" as no text.
 */
@SuppressWarnings("unused")
public class FSEditText extends AppCompatEditText {

    public FSEditText(Context context) {
        super(context);
    }

    public FSEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FSEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {

        // Runs for every setText overload that reaches this one, so XML text passes through the
        // same check.
        text = properString(text);
        super.setText(text, type);
    }

    /**
     * Case and surrounding spaces are ignored: " NULL " and "   " both become null, and any other
     * text passes unchanged.
     */
    private CharSequence properString(CharSequence text) {
        if (text == null)
            return null;

        if (text.toString().trim().equalsIgnoreCase("null"))
            return null;

        if (text.toString().trim().equalsIgnoreCase(""))
            return null;

        return text;
    }

}
