package com.mimefen.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

/**
 * Reads stored mobile numbers, which are kept in E.164 form (e.g. "+919876543210").
 */
public class PhoneUtils {

    /**
     * Returns null for input that is empty or not a number with a leading '+'.
     */
    private static Phonenumber.PhoneNumber parse(String e164) {
        if (TextUtils.isEmpty(e164)) return null;
        try {
            // A number starting with '+' carries its own country code, so no region is needed.
            return PhoneNumberUtil.getInstance().parse(e164, null);
        } catch (NumberParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The device's two-letter region in upper case: the SIM's country, then the network's, then
     * the default locale's.
     */
    public static String getCountryRegionFromPhone(Context context) {
        String region = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                region = tm.getSimCountryIso();
                if (TextUtils.isEmpty(region)) {
                    region = tm.getNetworkCountryIso();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(region)) {
            region = Locale.getDefault().getCountry();
        }
        return region == null ? "" : region.toUpperCase(Locale.US);
    }

    /**
     * The calling code without '+', e.g. "+919876543210" gives "91". Unparsable input gives "".
     */
    public static String getISOCode(String mobile) {
        Phonenumber.PhoneNumber number = parse(mobile);
        return number == null ? "" : String.valueOf(number.getCountryCode());
    }

    /**
     * True when the stored user mobile has the calling code 91.
     */
    public static boolean isNumberFromIndia(Context context) {
        return "91".equals(Preference.getISOCode(context));
    }

    /**
     * The calling code as the country_code array holds it, e.g. "+919876543210" gives "91". Unparsable input
     * gives "".
     */
    public static String parseCountryCode(String e164) {
        Phonenumber.PhoneNumber number = parse(e164);
        return number == null ? "" : String.valueOf(number.getCountryCode());
    }

    /**
     * The national number, e.g. "+919876543210" gives "9876543210". Unparsable input, including
     * "", is returned unchanged.
     */
    public static String parseMobileNumber(String e164) {
        Phonenumber.PhoneNumber number = parse(e164);
        return number == null ? e164 : PhoneNumberUtil.getInstance().getNationalSignificantNumber(number);
    }
}
