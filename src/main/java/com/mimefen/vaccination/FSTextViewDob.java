/*
 * Text view subclass with only the three standard constructors and no behavior of its own, so it
 * acts exactly like AppCompatTextView.
 */
package com.mimefen.vaccination;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

@SuppressWarnings("unused")
public class FSTextViewDob extends AppCompatTextView {

    public FSTextViewDob(Context context) {
        super(context);
    }

    public FSTextViewDob(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FSTextViewDob(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
