package com.mimefen.healthrecord.custom;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.mimefen.patient.R;

import java.text.DecimalFormat;

/**
 * Chart marker that shows the selected point's value, centred above the point. The layout must
 * hold a TextView with the id tvContent.
 */
public class MMarker extends MarkerView {

    private final TextView tvContent;
    /**
     * At most two decimals, none when the value is whole: 72.0 shows "72", 36.55 shows "36.55".
     */
    private final DecimalFormat format = new DecimalFormat("0.##");

    public MMarker(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(format.format(e.getY()));
        // Measures the marker for the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
