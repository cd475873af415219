/*
 * Builds styled display text and packs health values into one string and back. The
 * formatStringConst overloads wrap labels and values in HTML for Html.fromHtml. toSingleHealthData
 * joins values with "__" and toHealthArray splits them again, while trimStringWithNA turns missing
 * values into "NA".
 */
package com.mimefen.utils;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

public class StringFormatter {

    public static Spanned formatStringConst(String field, String value) {
        return Html.fromHtml("<strong><font color=\"#87000000\">" + field + "</font></strong><font color=\"#87000000\">" + value + "</font>");
    }

    /**
     * Only the description goes through Html.escapeHtml, so characters like < in it appear
     * literally; the other values are inserted as they are.
     */
    public static Spanned formatStringConst(String patientName, String description, String
            symptomsSince, String medicationTaken, String consultNo, String status) {
        return Html.fromHtml("<b><font color=\"#87000000\">Patient: </font></b>" +
                "<font color=\"#87000000\">" + patientName + "</font><br><br>" +
                "<b><font color=\"#87000000\">Description <br> </font></b>" +
                "<font color=\"#87000000\">" + Html.escapeHtml(description) + "</font><br><br>" +
                "<b><font color=\"#87000000\">Symptoms Since: </font></b>" +
                "<font color=\"#87000000\">" + symptomsSince + "</font><br><br>" +
                "<b><font color=\"#87000000\">Medications taken <br> </font></b>" +
                "<font color=\"#87000000\">" + medicationTaken + "</font><br><br>" +
                "<b><font color=\"#87000000\">Consult#  </font></b>" +
                "<font color=\"#87000000\">" + consultNo + "</font><br>" +
                "<b><font color=\"#87000000\">Status: </font></b>" +
                "<font color=\"#87000000\">" + status + "</font>");
    }

    /**
     * "  170 " becomes "170"; null, "" and "NULL" all become "NA", while whitespace-only text
     * becomes "" because it is not empty before trimming.
     */
    public static String trimStringWithNA(String healthData) {
        if (TextUtils.isEmpty(healthData)) {
            return "NA";
        } else if ("null".equalsIgnoreCase(healthData)) {
            return "NA";
        } else {
            return healthData.trim();
        }
    }

    /**
     * ("170", "65", "B+") gives "170__65__B+"; a null value is appended as the text "null".
     */
    public static String toSingleHealthData(String height, String... params) {
        StringBuilder sb = new StringBuilder("");
        sb.append(height);
        for (String param : params) {
            sb.append("__");
            sb.append(param);
        }
        return sb.toString();
    }

    /**
     * Empty input yields a three-slot array of nulls; otherwise the length follows the split, and
     * trailing empty parts are dropped, so "170__65__" gives two elements.
     */
    public static String[] toHealthArray(String healthData) {
        String[] params = new String[3];
        if (TextUtils.isEmpty(healthData))
            return params;
        params = healthData.split("__");
        return params;
    }
}
