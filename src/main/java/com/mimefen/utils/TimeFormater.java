/*
 * Converts between the time and date text formats the app uses and epoch values. Formatters are
 * created per call, so nothing is shared between calls. Parse failures are mostly printed and
 * turned into an empty string or zero; formateDate, formateDateReverse and dateForLocal2 instead
 * pass ParseException to the caller. Patterns without an explicit zone use the device's default
 * zone and locale, and getLocalCreatedTime alone reads its input as UTC. Several helpers cut a
 * Date to local midnight by formatting and reparsing it, so day comparisons ignore the time of
 * day.
 */
package com.mimefen.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimeFormater {

    /**
     * Reformats 24-hour text as 12-hour text with no zone shift: "14:05" becomes "02:05 PM", with
     * the AM/PM marker from the default locale. null, "", "null" in any case and unparseable text
     * all give "".
     */
    public static String getLocalTime(final String doctorTime) {
        String userTime = "";
        if (doctorTime != null && !doctorTime.equalsIgnoreCase("")
                && !doctorTime.equalsIgnoreCase("null")) {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            Date date = null;
            try {
                date = formatter.parse(doctorTime);
                SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a");
                userTime = displayFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return userTime;
    }
    /**
     * Inverse of getLocalTime: "02:05 PM" becomes "14:05"; the marker must match the default
     * locale's AM/PM text or parsing fails and "" is returned.
     */
    public static String getServerTime(final String patientTime) {
        String userTime = "";
        if (patientTime != null && !patientTime.equalsIgnoreCase("")
                && !patientTime.equalsIgnoreCase("null")) {
            SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");
            Date date = null;
            try {
                date = formatter.parse(patientTime);
                SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm");
                userTime = displayFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return userTime;
    }

    /**
     * Keeps only day, month name and year, reading and writing in the default zone; a missing or
     * malformed value gives "".
     */
    public static String getCreatedAtDate(String created_at) {
        String data = "";
        if (created_at != null && !created_at.equalsIgnoreCase("") && !created_at.equalsIgnoreCase("null")) {
            // e.g. "2015-11-13 07:32:09.010"
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            Date date = null;
            try {
                date = formatter.parse(created_at);
                SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy");
                data = displayFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return data;
    }


    /**
     * Returns "" for empty or "null" input. The timestamp is read as UTC, then it and now are both
     * cut to local midnight: an earlier day shows as "dd MMM", or "dd MMM yy" if its year is
     * before the current one, while today or a later day shows the local clock time as "hh:mm a".
     */
    public static String getLocalCreatedTime(final String created_at) {

        String startHours = "";
        if (TextUtils.isEmpty(created_at) || created_at.equalsIgnoreCase("null")) {
            return startHours;
        }
        try {
            // Writes the raw input to the log on every call that gets past the empty check.
            Log.i("Time Format", created_at);

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy HH:mm:ss a");
            displayFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));

            Date date = formatter.parse(created_at);
            String newDate = displayFormat.format(date);

            Calendar c = Calendar.getInstance();
            int currentYear = c.get(Calendar.YEAR);
            // Both values become local midnight here, so the before() check compares calendar days
            // rather than instants.
            Date d = dateForLocal2(c.getTime());
            Date cdate = dateForLocal2(date);
            Calendar currentDate = Calendar.getInstance();
            currentDate.setTimeInMillis(cdate.getTime());
            int apptyear = currentDate.get(Calendar.YEAR);
            // Earlier days show a date (with year if from a past year), today shows the time
            if (cdate.before(d)) {
                if (currentYear > apptyear) {
                    newDate = dateForLocalWithYear(date);
                } else {
                    newDate = dateForLocal(date);
                }
            } else {
                SimpleDateFormat displayFormat1 = new SimpleDateFormat("hh:mm a");
                String time = displayFormat1.format(date);
                newDate = time;
            }

            startHours = newDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return startHours;
    }


    public static String dateForLocal(Date date) {
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM");
        String newDate = displayFormat.format(date);
        return newDate;
    }

    /**
     * Two-digit year, chosen by getLocalCreatedTime for items from an earlier year.
     */
    public static String dateForLocalWithYear(Date date) {
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yy");
        String newDate1 = displayFormat.format(date);
        return newDate1;
    }

    /**
     * Formats the date as day, month and year and parses it back, which gives midnight of that day
     * in the default zone.
     */
    public static Date dateForLocal2(Date date) throws ParseException {
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy");
        String newDate = displayFormat.format(date);
        Date date1 = displayFormat.parse(newDate);
        return date1;
    }

    /**
     * Joins the parts with a space and parses them as "dd MMM yyyy HH:mm" in the device zone, for
     * example a date from convertTimeStampToLocalDate plus "14:05". Returns the epoch milliseconds
     * as text, or "" if parsing fails.
     */
    public static String dateTimeToMilli(String date, String appointmentTime) {
        String appointmentDateTime = date + " " + appointmentTime;
        String time = "";
        try {
            Calendar cal = Calendar.getInstance();
            DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy HH:mm");
            dateFormat.setTimeZone(cal.getTimeZone());
            cal.setTimeInMillis(Long.valueOf(dateFormat.parse(appointmentDateTime).getTime()));
            long timeData = cal.getTimeInMillis();
            time = String.valueOf(timeData);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }
    
    /**
     * Same parsing as dateTimeToMilli, but returns a long, with 0 when parsing fails.
     */
    public static long dateTimeToLongMilli(String date, String time) {
        String appointmentDateTime = date + " " + time;
        long timeData = 0;
        try {
            Calendar cal = Calendar.getInstance();
            DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy HH:mm");
            dateFormat.setTimeZone(cal.getTimeZone());
            cal.setTimeInMillis(Long.valueOf(dateFormat.parse(appointmentDateTime).getTime()));
            timeData = cal.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeData;
    }


    /**
     * The 24L makes the product long before it leaves int range: 1000*60*60 is 3,600,000 and times
     * 24L is 86,400,000, so days = 3 gives 259,200,000 milliseconds.
     */
    public static Long backTimeStamp(final int days) { // days--> 1,2,3........n
        return 1000 * 60 * 60 * 24L * days;
    }

    /**
     * Formats the instant as day, month name and year in the device's default zone.
     */
    public static String convertTimeStampToLocalDate(final long milli) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(milli);
        String date = android.text.format.DateFormat.format("dd MMM yyyy", cal).toString();
        return date;
    }

    /**
     * Empty text gives ""; non-numeric text is caught and also gives "".
     */
    public static String convertTimeStampToLocalDate(final String milli) {
        String date = "";
        if (TextUtils.isEmpty(milli)) return date;
        try {
            long millisecond = Long.parseLong(milli);
            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            cal.setTimeInMillis(millisecond);
             date = android.text.format.DateFormat.format("dd MMM yyyy", cal).toString();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Input must match "MM-dd-yyyy"; a parse failure is thrown to the caller.
     */
    public static String formateDate(final String dob) throws ParseException {
        SimpleDateFormat displayFormat = new SimpleDateFormat("MM-dd-yyyy");
        Date dobDate = displayFormat.parse(dob);

        SimpleDateFormat parseFormat = new SimpleDateFormat("dd MMM yyyy");
        String newDate = parseFormat.format(dobDate);
        return newDate;
    }

    /**
     * Inverse of formateDate; input must match "dd MMM yyyy" with the month name in the default
     * locale.
     */
    public static String formateDateReverse(final String dob) throws ParseException {
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy");
        Date dobDate = displayFormat.parse(dob);

        SimpleDateFormat parseFormat = new SimpleDateFormat("MM-dd-yyyy");
        String newDate = parseFormat.format(dobDate);
        return newDate;
    }

    /**
     * Tries "MM-dd-yyyy" first and falls back to "dd MMM yyyy", so output of either formateDate or
     * formateDateReverse is accepted. The result is epoch seconds of local midnight, or 0 if
     * neither pattern fits.
     */
    public static long convertDateInToSecond(String dob){

        long currentSecocd = 0;
        try {
            SimpleDateFormat displayFormat = new SimpleDateFormat("MM-dd-yyyy");
            Date dobDate = displayFormat.parse(dob);
            currentSecocd=TimeUnit.MILLISECONDS.toSeconds(dobDate.getTime());

        } catch (ParseException e) {
            try {
                SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy");
                Date dobDate = displayFormat.parse(dob);
                currentSecocd=TimeUnit.MILLISECONDS.toSeconds(dobDate.getTime());

            } catch (Exception e1) {
                e1.printStackTrace();

            }
        }
        return currentSecocd;

    }

    /**
     * Round-trips now through "MM-dd-yyyy" to drop the time of day, giving today's local midnight
     * in seconds, on the same scale as convertDateInToSecond.
     */
    public static long getCurrentDateInSecond(){
        Calendar c = Calendar.getInstance();
        SimpleDateFormat displayFormat = new SimpleDateFormat("MM-dd-yyyy");
        String formattedDate = displayFormat.format(c.getTime());

        long currentSecocd = 0;
        try {
             Date dobDate = displayFormat.parse(formattedDate);
             currentSecocd=TimeUnit.MILLISECONDS.toSeconds(dobDate.getTime());
        } catch (ParseException e) {
        }

        return currentSecocd;
    }
}
