/*
 * Wraps any text set on this TextView in a rounded background pill, drawn line by line behind the
 * glyphs. setText appends a trailing space and spans the original characters with a RoundSpan, and
 * the layout then calls that span's drawBackground once for each line it covers. Each span keeps a
 * single RectF that grows with every line it draws, so later lines are painted over the joined
 * shape of all earlier ones.
 */
package com.mimefen.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.LineBackgroundSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class ITextView extends AppCompatTextView {

    /**
     * Used both as the view's own padding on all four sides and as the horizontal margin each
     * background rectangle adds left and right of the measured text.
     */
    final int mPadding = 6;

    public ITextView(Context context) {
        super(context);
        init(context);
    }

    public ITextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ITextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    void init(Context context) {
        setTextAppearance(context, android.R.style.TextAppearance_Medium);
        setShadowLayer(6, 0, 0, Color.TRANSPARENT);
        setPadding(mPadding, mPadding, mPadding, mPadding);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // A null text becomes empty, so the span range below is 0 to 0 and only the appended space
        // remains.
        if (text == null) text = "";
        // Set text plus a space for last word
        SpannableString s = new SpannableString(text + " ");
        s.setSpan(new RoundSpan(), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(s, type);
    }

    class RoundSpan implements LineBackgroundSpan {

        /**
         * Fill paint for the pill; sPaint draws an outline over the same shape afterwards, so the
         * border sits on top of the fill.
         */
        private final Paint mPaint = new Paint();
        private final Paint sPaint;
        /**
         * Reused across drawBackground calls and never reset, so it only ever expands to cover
         * every line rectangle passed to union.
         */
        RectF rectF;

        public RoundSpan() {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.parseColor("#607d8b"));
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setAntiAlias(true);
            sPaint = new Paint();
            sPaint.setStyle(Paint.Style.STROKE);
            sPaint.setColor(Color.parseColor("#cccccc"));
            sPaint.setStrokeCap(Paint.Cap.ROUND);
            sPaint.setAntiAlias(true);
            rectF = new RectF();
        }

        private final static int top_padding = 3;
        private final static int bot_padding = 3;

        @Override
        public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                                   CharSequence text, int start, int end, int lnum) {
            // The width covers only the characters of this line, rounded to whole pixels, so the
            // pill hugs the text rather than spanning the full line width.
            float width = Math.round(paint.measureText(text, start, end));

            // First line extends upward, following lines overlap the previous one
            int a_bot = -top_padding;
            if (lnum == 0) a_bot = top_padding;

            RectF rect = new RectF(left - (float) mPadding, top - a_bot, left + width + mPadding, bottom + bot_padding);
            float height = rect.bottom - rect.top;
            // Half the height gives fully round ends; for a first line with top 0 and bottom 40
            // the rect runs from -3 to 43, so height 46 and radius 23.
            float round = height / 2;
            this.rectF.union(rect);
            canvas.drawRoundRect(this.rectF, round, round, this.mPaint);
            canvas.drawRoundRect(this.rectF, round, round, this.sPaint);
        }
    }
}
