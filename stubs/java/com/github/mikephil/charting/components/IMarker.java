// Stand-in for MPAndroidChart's IMarker: what the chart draws over the selected value.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {

    /** Pixels added to the selected value's position before drawing. */
    MPPointF getOffset();

    /** Called each time a value is selected, before the marker is drawn for it. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker at the selected value's position, in pixels. */
    void draw(Canvas canvas, float posX, float posY);
}
