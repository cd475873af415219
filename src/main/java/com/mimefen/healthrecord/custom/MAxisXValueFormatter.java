package com.mimefen.healthrecord.custom;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Calendar;

/**
 * Chart axis formatter that reads x as whole days since the epoch and shows the month, e.g.
 * "Jan". Used for the year view.
 */
public class MAxisXValueFormatter implements IAxisValueFormatter {

    /**
     * Index order must match Calendar.MONTH, which runs 0 to 11 from January.
     */
    String[] mMonth = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // 86,400,000 ms per day; the month is taken in the device's default time zone.
        long timeInMillis = (long) value * 24 * 60 * 60 * 1000;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        return mMonth[calendar.get(Calendar.MONTH)];
    }
}
