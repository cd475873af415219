// Stand-in for MPAndroidChart's ILineDataSet: what the chart reads from a line data set to scale and draw it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {

    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    /** Recomputes the x and y bounds after the entries changed. */
    void calcMinMax();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    int getColor();

    float getLineWidth();

    boolean isDrawCirclesEnabled();

    float getCircleRadius();

    int getCircleColor();

    boolean isDrawCircleHoleEnabled();

    boolean isDrawValuesEnabled();

    float getValueTextSize();
}
