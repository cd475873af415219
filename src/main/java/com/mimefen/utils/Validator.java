/*
 * Checks sign-up and profile input: regular expressions for email, phone and name, an equality
 * check for password confirmation, and comparisons of epoch-millisecond times against now.
 * Date-of-birth checks go to DateFormater after null or empty input is rejected.
 */
package com.mimefen.utils;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validator {


    public static boolean isValidEmail(String inputEmail) {
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\." +
                "[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$");
        Matcher matcher = pattern.matcher(inputEmail);
        return matcher.matches();
    }

    public boolean isValidEmailOrMobile(String inputVal) {
        boolean res = false;
        res = isValidEmail(inputVal);
        res |= isValidPhone(inputVal);
        return res;
    }

    /**
     * Needs a letter first, then only letters and whitespace, so "Mary Ann" passes and "O'Neil"
     * fails.
     */
    public static boolean isValidName(String inputName) {
        Pattern pattern = Pattern.compile("[a-zA-Z][a-zA-Z\\s]*");
        Matcher matcher = pattern.matcher(inputName);
        return matcher.matches();
    }

    /**
     * Pattern.matches must cover the whole input, so only exactly ten digits pass, with no plus
     * sign, spaces or dashes.
     */
    public boolean isValidPhone(String inputPhone) {
        return Pattern.matches("[0-9]{10}$", inputPhone);
    }

    public boolean isPasswordMatch(String pass, String cnfrm) {
        boolean res = (pass != null && !pass.equalsIgnoreCase(""));
        res = res && (cnfrm != null && !cnfrm.equalsIgnoreCase("") && pass.equals(cnfrm));
        return res;
    }

    public static boolean isValidDOB(String dob) {
        boolean res = false;
        if (dob != null && !dob.equalsIgnoreCase("")) {
            DateFormater dtf = new DateFormater();
            res = dtf.isValidDOB(dob);
        }
        return res;
    }

    public static boolean isFutureTime(String time) {
        boolean res = false;
        if (time != null && !time.equalsIgnoreCase("")) {
            Long _time = Long.valueOf(time);
            Long cur_time = Calendar.getInstance().getTimeInMillis();
            if (_time > cur_time)
                res = true;
        }
        return res;
    }

    public static boolean isFutureTime(long time) {
        Long cur_time = Calendar.getInstance().getTimeInMillis();
        return time > cur_time;
    }

    public static boolean isFutureDOB(String dob) {
        boolean res = false;
        if (dob != null && !dob.equalsIgnoreCase("")) {
            DateFormater dtf = new DateFormater();
            res = dtf.isFutureDate(dob);
        }
        return res;
    }
}
