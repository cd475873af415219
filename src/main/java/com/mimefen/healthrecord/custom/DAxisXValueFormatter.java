/*
 * Labels an x-axis value, counted in whole hours since the epoch, as a day\month text in the
 * device's default time zone.
 */
package com.mimefen.healthrecord.custom;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Calendar;

public class DAxisXValueFormatter implements IAxisValueFormatter {

    final String TAG = "AxisXValue";

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast drops any fraction. For example, 24.9 becomes 24 hours, which is 86,400,000 ms,
        // or 2 January in UTC, and is shown as "2\1".
        long timeInHrs = (long) value;
        timeInHrs = timeInHrs * 60 * 60 * 1000;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInHrs);

        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from zero, hence the +1.
        int month = calendar.get(Calendar.MONTH) + 1;

        return (String.valueOf(dayOfMonth) + "\\" + String.valueOf(month));
    }
}
