/*
 * Static helpers for the patient app: parsing server strings where empty text or the text "null"
 * means absent, an age check in months on MM-dd-yyyy dates, file-name lookup from a Uri, keyboard
 * hiding, and toasts and dialogs. The helpers that touch the UI post to a Handler on the context's
 * main looper, so they may be called from background threads. The end-of-consult dialog reads the
 * consult and its provider from Realm on a worker thread. It then builds the provider's name with
 * drProperTitle and removeDrFormName.
 */
package com.mimefen.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.mimefen.cloud.AppConstants;
import com.mimefen.model.Consult;
import com.mimefen.model.ConsultChat;
import com.mimefen.model.HcpProfile;
import com.mimefen.patient.R;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Months;

public class Utils {

    public static final String APP_DIR = "HealthApp";
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 22;
    public static final int RESULT_CODE_DATA = 1010;
    public static final String VERIFICATION_CODE_PH = "verification_code_ph";
    public static final String SENDER = "patient";
    public static final String SENDER_DOC = "hcp";

    public static final String ACTION_INTENT_CHAT_UPDATE = "patient.intent.action.chat_update";
    public static final String ACTION_INTENT_NEW_MEMBER = "patient.intent.action.new.member";
    public static final String ACTION_INTENT_NEW_CARE_TEAM = "patient.intent.action.new.care.team";
    public static final String ACTION_INTENT_NEW_CHAT = "patient.intent.action.new_chat";
    public static final String ACTION_INTENT_NEW_CONSULT = "patient.intent.action.new_consult";
    public static final String ACTION_INTENT_RELOAD_CONSULT = "patient.intent.action.reload_consult";
    public static final String ACTION_INTENT_START_CONSULT = "patient.intent.action.start_consult";
    public static final String ACTION_INTENT_CANCEL_CONSULT = "patient.intent.action.cancel_consult";
    public static final String ACTION_INTENT_END_CONSULT = "patient.intent.action.end_consult";
    public static final String ACTION_NEW_RX = "patient.intent.action.new.rx";
    public static final String ACTION_LAB_TEST = "patient.intent.action.labtest";
    public static final String ACTION_MARK_UPDATE = "patient.intent.action.markread";
    public static final String ACTION_NEW_NOTIFICATION = "patient.intent.action.receive_new.notification";
    public static final String ACTION_UPDATE_NOTIFICATION = "patient.intent.action.update.notification";
    public static final String ACTION_IPV_CONSULT = "patient.intent.action.consult.ipv";

    public static int DRAFT_CONSULT_ID = 9999;

    /**
     * A single %s takes the blob key. The templates below use positional %1$s specifiers, so
     * format arguments must follow their numbers, for example const id, hcp id, user id and member
     * id for PAST_PDF_URL.
     */
    public static final String URL_FORM = AppConstants.BASE_URL + "servefiles?blob_key=%s";
    public static final String ARTICLE_URL = "http://www.portal.example/viewarticles.html#/viewarticles?art_id=%s";
    public static final String FAQ_WEB_VIEW = AppConstants.BASE_URL + "support/faq.html";
    public static final String TERMS_WEB_VIEW = AppConstants.BASE_URL + "support/terms.html";
    public static final String POLICY_WEB_VIEW = AppConstants.BASE_URL + "support/privacy-policy.html";
    public static final String PAST_PDF_URL = AppConstants.BASE_URL + "prescriptionPDF?const_id=%1$s&hcp_id=%2$s&user_id=%3$s&mem_id=%4$s";
    public static final String PAST_INVOICE_URL = AppConstants.BASE_URL + "hcogenerateinvoice?const_id=%1$s&hco_id=%2$s&inv_id=%3$s";
    public static final String OPEN_PDF_URL = AppConstants.BASE_URL + "prescriptionPDF?const_id=%1$s&otp=%2$s";
    public static final String DEVICE_TYPE = "android";

    public static final String ERROR_BC = "patient.intent.action.error";

    /**
     * Uses the same MM-dd-yyyy pattern that getMonthDifference parses, so both ends of the
     * comparison share one format.
     */
    private static String getCurrentDatemmDDyyy() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy");
        String formattedDate = df.format(c.getTime());
        return formattedDate;
    }

    /**
     * Counts whole months from birthDate to today, and 60 or fewer counts as five or under. A
     * birth 59 months and 30 days back gives 59 and true, exactly 60 gives true, and 61 gives
     * false. A birth date in the future gives a negative count and also true.
     */
    public static boolean is5YearsChild(String birthDate) {

        if (TextUtils.isEmpty(birthDate))
            return false;

        int monthDifference = getMonthDifference(birthDate, getCurrentDatemmDDyyy());

        return monthDifference <= 60;
    }

    /**
     * @return an integer as month.
     */
    private static int getMonthDifference(String date1, String date2) {

        Date date3 = new Date();
        Date date4 = new Date();

        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");

        // Stays 0 if either string fails to parse, because the ParseException is only printed.
        // SimpleDateFormat is lenient by default, so a month such as 13 rolls into the next year
        // instead of failing.
        int monthBetween = 0;

        try {
            date3 = sdf.parse(date1);
            date4 = sdf.parse(date2);

            DateTime dt1 = new DateTime(date3.getTime());
            DateTime dt2 = new DateTime(date4.getTime());

            //months between two dates
            Months months = Months.monthsBetween(dt1, dt2);
            // Joda counts only complete months and drops the partial one, and it returns a
            // negative count when date2 comes before date1.
            monthBetween = months.getMonths();

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return monthBetween;
    }

    /**
     * Null, empty and the text "null" in any case all become an empty string, and any other value
     * comes back unchanged.
     */
    public static String properString(String str) {
        return (!TextUtils.isEmpty(str) && !str.equalsIgnoreCase("null")) ? str : "";
    }

    /**
     * Returns 0 for null, empty or "null", and for anything Integer.valueOf rejects, such as "5.5"
     * or " 5" with a leading space.
     */
    public static int properInt(String height) {
        int feet = 0;
        try {
            if (!TextUtils.isEmpty(height) && !height.equalsIgnoreCase("null"))
                feet = Integer.valueOf(height);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return feet;
    }

    /**
     * Long counterpart of properInt with the same fallback to 0, so "120" gives 120 and "12a"
     * gives 0.
     */
    public static long properLong(String bloodSugar) {
        long val = 0;
        try {
            if (bloodSugar != null && !bloodSugar.equalsIgnoreCase("null") && !bloodSugar.equalsIgnoreCase(""))
                val = Long.valueOf(bloodSugar);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * Returns null only when uri is null. A uri with no scheme or the file scheme uses its last
     * path segment, and a content uri takes the "title" column of the first row. Any other scheme
     * gives an empty string, and a null from either lookup becomes "fileName".
     */
    public static String getFileName(Context context, Uri uri) {
        if (uri == null) return null;
        String result = "";
        String uriString = uri.getScheme();
        if (uriString == null) {
            result = uri.getLastPathSegment();
        } else if ("file".equals(uriString)) {
            result = uri.getLastPathSegment();
        } else if ("content".equals(uriString)) {
            String[] projection = {"title"};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.getCount() != 0) {
                int columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
                cursor.moveToFirst();
                result = cursor.getString(columnIndex);
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return (result == null) ? "fileName" : result;
    }

    /**
     * Any exception, such as one from a null view or context, is printed and swallowed.
     */
    public static void hideKeyBoard(Context context, View view) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks a localized message from the chat's action and formats in the consult id where the
     * string takes one. Actions with no case leave msg empty, so no toast appears.
     */
    public static void showToast(final ConsultChat consultChat, final Context mContext) {
        Handler handler = new Handler(mContext.getMainLooper());
        handler.post(() -> {
            String msg = "";
            // case labels are ConsultChat.Action ordinals
            switch (consultChat.getAction().ordinal()) {
                case 3:
                    msg = String.format(mContext.getString(R.string.new_rx_toast), consultChat.getConstId());
                    break;
                case 6:
                    msg = String.format(mContext.getString(R.string.new_consult_note_toast), consultChat.getConstId());
                    break;
                case 17:
                    msg = String.format(mContext.getString(R.string.end_const_msg_3), String.valueOf(consultChat.getConstId()));
                    break;
                case 5:
                    msg = String.format(mContext.getString(R.string.new_labs_toast), consultChat.getConstId());
                    break;
                case 11:
                    msg = mContext.getString(R.string.appointment_scheduled_msg);
                    break;
                case 16:
                    msg = mContext.getString(R.string.appointment_discharge_msg);
                    break;
                case 13:
                    msg = mContext.getString(R.string.appointment_cancel_msg);
                    break;
                case 14:
                    msg = mContext.getString(R.string.appointment_confirmed_msg);
                    break;
                case 0:
                    msg = String.format(mContext.getString(R.string.new_msg_toast), consultChat.getConstId());
                    break;
                case 2:
                    msg = String.format(mContext.getString(R.string.in_progress_const_toast), consultChat.getConstId());
                    break;
                case 8:
                    msg = mContext.getString(R.string.receive_ipv);
                    break;
            }
            if (!TextUtils.isEmpty(msg))
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * The Realm opened on the new thread is closed on that same thread by try-with-resources. Only
     * plain strings pass to the main thread, because Realm objects are tied to the thread that
     * loaded them. Nothing is shown when no consult has this constId.
     */
    public static void showEndConstDialog(final Activity context, final int constId) {

        new Thread(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {

                Consult consult = realm.where(Consult.class).equalTo("constId", constId).findFirst();

                if (consult != null) {
                    HcpProfile hcpProfile = realm.where(HcpProfile.class)
                            .equalTo("hcpId", consult.getHcpId()).findFirst();
                    String name = "";
                    if (hcpProfile != null)
                        name = Utils.drProperTitle(hcpProfile.title) + " " + Utils.removeDrFormName(hcpProfile.firstName + " " + hcpProfile.lastName);

                    // The lambda below needs an effectively final variable, and name is reassigned
                    // above.
                    String finalName = name;
                    new Handler(context.getMainLooper()).post(() -> {
                        String msg = String.format(context.getString(R.string.end_const_msg_2), finalName, String.valueOf(constId));
                        DialogUtils.singleBtnDialogForEndConsult(context, msg);
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Strips a leading Dr, dr, Dr. or dr. plus the spaces after it, and leaves other casings such
     * as "DR" alone. Without a dot the prefix stays when a letter follows it, so "Drake Lee" is
     * unchanged while "Dr Lee" and "Dr. Lee" both become "Lee".
     */
    public static String removeDrFormName(String drName) {

        if (TextUtils.isEmpty(drName))
            return "";

        String prefix = "Dr";

        if (drName.startsWith("Dr"))
            prefix = "Dr";
        else
            prefix = "dr";

        if (drName.startsWith("Dr."))
            prefix = "Dr.";

        if (drName.startsWith("dr."))
            prefix = "dr.";

        if (!drName.startsWith(prefix) || (!prefix.endsWith(".") && drName.length() > prefix.length()
                && Character.isLetter(drName.charAt(prefix.length()))))
            return drName;

        drName = drName.substring(prefix.length()).trim();
        // Handles a space before the dot: "Dr .J.R. Lee" trims to ".J.R. Lee". replace then
        // removes every dot, not just the first one, which gives "JR Lee".
        drName = drName.startsWith(".") ? drName.replace(".", "") : drName;

        return drName;
    }

    /**
     * "N/A" in any case becomes no title, null or empty becomes "dr.", and any other title passes
     * through unchanged.
     */
    public static String drProperTitle(String title) {
        if ("N/A".equalsIgnoreCase(title))
            return "";

        return TextUtils.isEmpty(title) ? "dr." : title;
    }

    public static void showToast(Context context, String msg) {
        Handler handler = new Handler(context.getMainLooper());
        handler.post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
    }
}
