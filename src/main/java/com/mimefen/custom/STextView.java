package com.mimefen.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small chip: short text on a rounded, outlined background, added in code to a FlowLayout.
 */
public class STextView extends AppCompatTextView {

    public STextView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        int padH = (int) (10 * density);
        int padV = (int) (4 * density);

        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(14 * density);
        background.setColor(Color.parseColor("#eceff1"));
        background.setStroke(Math.max(1, (int) density), Color.parseColor("#cccccc"));
        setBackground(background);

        setPadding(padH, padV, padH, padV);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(Color.parseColor("#37474f"));
        // With setMaxLines(1) a long chip ends in "…" instead of being cut.
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
