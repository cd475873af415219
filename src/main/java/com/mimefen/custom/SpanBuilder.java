package com.mimefen.custom;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Builds styled text piece by piece; spans given with a piece cover that piece only. For example
 * append("Status: ", new StyleSpan(BOLD)).append("OPEN") makes only "Status: " bold.
 */
public class SpanBuilder {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    /**
     * Null text appends nothing.
     */
    public SpanBuilder append(CharSequence text) {
        if (text != null) {
            builder.append(text);
        }
        return this;
    }

    public SpanBuilder append(CharSequence text, Object... spans) {
        if (text == null) {
            return this;
        }
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        for (Object span : spans) {
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
