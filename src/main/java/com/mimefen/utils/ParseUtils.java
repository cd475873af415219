package com.mimefen.utils;

import android.text.TextUtils;

/**
 * Parsing of values read as text from JSON or XMPP elements. Null, empty or the literal "null"
 * (any case) give "" or 0, and so does text that is not a number.
 */
public class ParseUtils {

    private static boolean isBlank(String str) {
        return TextUtils.isEmpty(str) || str.trim().equalsIgnoreCase("null");
    }

    /**
     * Never returns null.
     */
    public static String parseString(String str) {
        return isBlank(str) ? "" : str;
    }

    public static int parseInt(String str) {
        int val = 0;
        try {
            if (!isBlank(str))
                val = Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return val;
    }

    public static long parseLong(String str) {
        long val = 0;
        try {
            if (!isBlank(str))
                val = Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return val;
    }

    public static double parseDouble(String str) {
        double val = 0;
        try {
            if (!isBlank(str))
                val = Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * Server flags are sent as 0 or 1; any non-zero value counts as true.
     */
    public static boolean parseBoolean(int value) {
        return value != 0;
    }
}
