/*
 * Formats chart x-axis labels by dividing the value by 30 and printing the absolute result as a
 * float.
 */
package com.mimefen.healthrecord.custom;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class CHAxisXValueFormatter implements IAxisValueFormatter {

    final String TAG = "AxisXValue";

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Negative values lose their sign, so -45 and 45 both give "1.5".
        float workingValue = (Math.abs(value/30f));
        return String.valueOf(workingValue);
    }
}
