/*
 * Turns an x-axis value, counted in minutes since the epoch, into a two-digit 12-hour label such
 * as "09 AM" in the default time zone, leaving minutes out of the label.
 */
package com.mimefen.healthrecord.custom;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Calendar;

public class HAxisXValueFormatter implements IAxisValueFormatter {

    final String TAG = "AxisXValue";

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates, and the multiply runs in long and gives milliseconds. For example,
        // 90 minutes is 5,400,000 ms, which is hour 1 in UTC and prints as "01 AM".
        long timeInMins = (long) value;
        timeInMins = timeInMins * 60 * 1000;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMins);

        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);

        StringBuilder builder = new StringBuilder();

        // Hours 0 to 11 get AM and are zero-padded. Midnight prints as "12 AM".
        if(hourOfDay < 12) {
            if(hourOfDay == 0) hourOfDay = 12;
            if(hourOfDay< 10) {
                builder.append("0" + hourOfDay);
            } else {
                builder.append(hourOfDay);
            }
            builder.append(" AM");
        } else {
            // Hour 12 stays 12 and prints "12 PM". Hours 13 to 23 drop by 12, so 14 becomes "02
            // PM".
            if(hourOfDay > 12) {
                hourOfDay = hourOfDay - 12;
            }
            if(hourOfDay< 10) {
                builder.append("0" + hourOfDay);
            } else {
                builder.append(hourOfDay);
            }
            builder.append(" PM");
        }
        return (builder.toString());
    }
}
