/*
 * Labels an x-axis value, counted in whole days since the epoch, with a month abbreviation and
 * year such as "Feb\1970" in the default time zone, and logs each conversion.
 */
package com.mimefen.healthrecord.custom;

import android.util.Log;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Calendar;

public class RMAxisXValueFormatter implements IAxisValueFormatter {

    String[] mMonth = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    final String TAG = "AxisXValue";

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        long timeInDays = (long) value;
        // The multiply runs in long because timeInDays is a long, so large day counts do not
        // overflow int. For example, 31 days gives 2,678,400,000 ms, which is 1 February 1970 in
        // UTC.
        timeInDays = timeInDays * 24 * 60 * 60 * 1000;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInDays);

        // Calendar.MONTH counts from zero, matching the index of mMonth directly.
        int index = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        String month = mMonth[index] + "\\" + String.valueOf(year);
        Log.i(TAG, "mMonth: " + index + " value: " + value + " Time " + timeInDays);
        return month;
    }
}
