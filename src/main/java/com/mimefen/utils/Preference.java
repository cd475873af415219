/*
 * Stores and reads the user's session, contact details, verification state and feedback and
 * appointment ids as static helpers over one SharedPreferences file named "patient". Each method
 * opens that file itself, so callers pass only a Context and no instance state is kept. Writers
 * use apply(), so values are committed to disk asynchronously but read back at once from the
 * in-memory copy. saveToPreferences writes email, mobile and session together and then derives the
 * stored ISO code. resetPreferences blanks the session and zeroes the ids, after which
 * hasValidCredentials and hasValidXMPPCredentials both return false.
 */
package com.mimefen.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class Preference {
    /**
     * The file name every accessor here opens; changing it leaves all previously saved values
     * behind in the old file.
     */
    private static final String PREFERENCE_NAME = "patient";

    /**
     * Returns the number saved under "user_mobile" by saveToPreferences or saveEmailOrMobile, or
     * "" if none; this key is separate from "mobile", which getMobileNumber reads. It opens with
     * MODE_MULTI_PROCESS while most methods use MODE_PRIVATE, but both name the same file.
     */
    public static String userMobile(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_MULTI_PROCESS);
        return pref.getString("user_mobile", "");
    }

    /**
     * Only a stored value equal to "91" is returned as is; an empty or any other stored value is
     * replaced by PhoneUtils.getISOCode on the "user_mobile" value, and that result is not saved
     * back.
     */
    public static String getISOCode(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        String code = pref.getString("iso_code", "");
        if (TextUtils.isEmpty(code) || !"91".equalsIgnoreCase(code)) {
            code = PhoneUtils.getISOCode(userMobile(context));
        }
        return code;
    }

    /**
     * True only when both the "user_mobile" value and the session token are non-empty;
     * resetPreferences blanks the session but keeps the mobile, so this returns false after a
     * reset.
     */
    public static boolean hasValidCredentials(Context context){
        return !userMobile(context).isEmpty() && !userToken(context).isEmpty();
    }

    /**
     * The user id defaults to 0 and resetPreferences writes 0, so any id of 0 or below counts as
     * missing.
     */
    public static boolean hasValidXMPPCredentials(Context context){
        return userId(context) >0;
    }


    public static String userEmail(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return pref.getString("user_email", "");
    }

    public static String userToken(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_MULTI_PROCESS);
        return pref.getString("session", "");
    }

    public static int userId(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_MULTI_PROCESS);
        return pref.getInt("user_id", 0);
    }

    /**
     * Clears session, verification state, user, HCP and const ids and the ISO code in one apply;
     * email, "user_mobile", "mobile", registration id, first-time flag, feedback flag and the
     * appointment values keep their current values.
     */
    public static void resetPreferences(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("session", "");
        editor.putBoolean("isMobVerified", false);
        editor.putString("verification_code_ph", "");
        editor.putInt("user_id", 0);
        editor.putInt("hcp_id", 0);
        editor.putInt("const_id", 0);
        editor.putString("iso_code", "");
        editor.apply();
    }

    public static String getRegistrationId(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return pref.getString("registration_id", "");
    }

    /**
     * resetPreferences does not clear "registration_id", so the stored id survives a reset.
     */
    public static void saveRegistrationId(Context context, String registrationId) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("registration_id", registrationId);
        editor.apply();
    }

    /**
     * Writes the three values in one apply, then saveISOCode runs a second apply, so the ISO code
     * is derived from the mobile just stored.
     */
    public static void saveToPreferences(Context context, String email, String mobile,
                                         String token) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("user_email", email);
        editor.putString("session", token);
        editor.putString("user_mobile", mobile);
        editor.apply();
        saveISOCode(context,mobile);
    }

    public static void saveUserId(Context context, int id){
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("user_id", id);
        editor.apply();
    }

    /**
     * Derives the code from the given mobile through PhoneUtils.getISOCode; getISOCode later keeps
     * this stored value only if it equals "91".
     */
    public static void saveISOCode(Context context, String mobile){
        String isoCode = PhoneUtils.getISOCode(mobile);
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("iso_code", isoCode);
        editor.apply();
    }

    public static void saveVerifiedToPreferences(Context context, String code) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("verification_code_ph", code);
        editor.apply();
    }

    /**
     * Writes to "mobile", not "user_mobile", so userMobile and hasValidCredentials do not see this
     * number; getMobileNumber reads it back.
     */
    public static void saveMobileToPreferences(Context context, String mob, boolean isVerified) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("mobile", mob);
        editor.putBoolean("isMobVerified", isVerified);
        editor.apply();
    }

    public static void saveVerified(Context context, boolean isVerified) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("isMobVerified", isVerified);
        editor.apply();
    }

    public static void firstTime(Context context, boolean isFirst) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("first_time", isFirst);
        editor.apply();
    }

    /**
     * Defaults to true until firstTime stores a value; resetPreferences does not touch this flag.
     */
    public static boolean isFirstTime(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        return pref.getBoolean("first_time", true);
    }

    /**
     * Same two keys as saveToPreferences, but leaves the session and ISO code as they were.
     */
    public static void saveEmailOrMobile(Context context, String email, String mobile) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("user_email", email);
        editor.putString("user_mobile", mobile);
        editor.apply();
    }

    public static boolean isMobVerified(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return pref.getBoolean("isMobVerified", false);
    }

    public static String verifiedInfo(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return pref.getString("verification_code_ph", "");
    }

    /**
     * Blanks the session, then resetPreferences blanks it again along with the other keys it
     * clears, so the net result matches resetPreferences.
     */
    public static void resetSessionPreferences(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("session", "");
        editor.apply();
        resetPreferences(context);
    }

    /**
     * Saves the feedback flag and both ids in one apply; resetPreferences later zeroes the ids but
     * leaves the "feedback" flag as it was.
     */
    public static void saveFeedbackDataWithHCP(Context context, boolean needFeedback, int const_id, int hcpId){
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("feedback", needFeedback);
        editor.putInt("hcp_id", hcpId);
        editor.putInt("const_id", const_id);
        editor.apply();
    }

    public static boolean needFeedback(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        return pref.getBoolean("feedback", false);
    }

    /**
     * Returns 0 when nothing was saved or after resetPreferences.
     */
    public static int getHCPId(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        return pref.getInt("hcp_id", 0);
    }

    public static int getConstId(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        return pref.getInt("const_id", 0);
    }

    /**
     * Stored under "aapt_const_id", separate from "const_id"; only clearAppointmentDetails resets
     * it to 0.
     */
    public static void saveAppCare(Context context, int constId){
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("aapt_const_id", constId);
        editor.apply();
    }

    /**
     * Blanks the value read by getCareType and zeroes the appointment const id in one apply.
     */
    public static void clearAppointmentDetails(Context context){
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("what", "");
        editor.putInt("aapt_const_id", 0);
        editor.apply();
    }

    public static String getCareType(Context context){
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        return pref.getString("what","");
    }

    public static int getAaptConstId(Context context){
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        return pref.getInt("aapt_const_id",0);
    }

    public static String getMobileNumber(Context context){
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME,
               Context.MODE_PRIVATE);
        return pref.getString("mobile","");
    }

}
