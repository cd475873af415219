/*
 * Text view that keeps whatever text it is given but hides itself when that text is null, blank or
 * the word "null", and shows itself otherwise.
 */
package com.mimefen.vaccination;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class FSTextView extends AppCompatTextView {

    public FSTextView(Context context) {
        super(context);
    }

    public FSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FSTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Hides the view when the text is blank or the literal "null"
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // The text is stored before the check, so a hidden view still holds the "null" text it was
        // given.
        super.setText(text, type);
        if (properString(text) != null) setVisibility(VISIBLE);
        else setVisibility(GONE);
    }

    /**
     * Matching ignores case and surrounding spaces, so " Null " also hides the view.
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
