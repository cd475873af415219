// Stand-in for MPAndroidChart's AxisBase: an axis's range (fixed by the app or taken from the data), label formatter and line styling.
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private IAxisValueFormatter valueFormatter;

    private boolean customMaximum;
    private boolean customMinimum;
    private float axisMaximum;
    private float axisMinimum;

    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLimitLinesBehindData;
    private DashPathEffect gridDashPathEffect;

    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /** Null until the app sets one; the chart then prints the plain number. */
    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** Fixes the top of the axis until {@link #resetAxisMaximum()}. */
    public void setAxisMaximum(float max) {
        customMaximum = true;
        axisMaximum = max;
    }

    /** Fixes the bottom of the axis until {@link #resetAxisMinimum()}. */
    public void setAxisMinimum(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    public void resetAxisMaximum() {
        customMaximum = false;
    }

    public void resetAxisMinimum() {
        customMinimum = false;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    /** Called by the chart with the data's bounds: takes them for each end the app has not fixed. */
    public void calculate(float dataMin, float dataMax) {
        float min = customMinimum ? axisMinimum : dataMin;
        float max = customMaximum ? axisMaximum : dataMax;
        if (max - min == 0f) {
            // A single value still gets a drawable range around it.
            if (!customMaximum) {
                max = max + 1f;
            }
            if (!customMinimum) {
                min = min - 1f;
            }
        }
        axisMinimum = min;
        axisMaximum = max;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    /** Kept for limit lines; the app adds none, so this stand-in draws none. */
    public void setDrawLimitLinesBehindData(boolean enabled) {
        this.drawLimitLinesBehindData = enabled;
    }

    /** Dashes the grid lines: lineLength, spaceLength and phase in dp. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        gridDashPathEffect = new DashPathEffect(
                new float[]{lineLength * density, spaceLength * density}, phase * density);
    }

    /** Null for solid grid lines. */
    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }
}
