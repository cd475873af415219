/*
 * Displays text after turning Java escape sequences into real characters, so a text holding
 * backslash-n shows a line break. Null text passes through unchanged. Any other text is converted
 * to a plain String first, so its styling spans are dropped.
 */
package com.mimefen.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import org.apache.commons.lang3.StringEscapeUtils;

public class CTextView extends AppCompatTextView {
  public CTextView(Context context) {
    super(context);
  }

  public CTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void setText(CharSequence text, TextView.BufferType type) {

    if (text != null) text = StringEscapeUtils.unescapeJava(text.toString());
    super.setText(text, type);
  }
}
