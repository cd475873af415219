package com.mimefen.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.mimefen.feedback.FeedbackActivity;
import com.mimefen.model.ConsultChat;
import com.mimefen.model.HcpProfile;
import com.mimefen.patient.MainActivity;
import com.mimefen.patient.R;
import com.welvelix.Bridge;

import io.realm.Realm;

/**
 * Alert dialogs shared by the screens. Each must be called on the UI thread; nothing is shown
 * when the activity is already finishing.
 */
public class DialogUtils {

    private static boolean canShow(Context context) {
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    /**
     * One OK button that only dismisses.
     */
    public static void singleBtnDialog(Context context, String message) {
        if (!canShow(context)) return;
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }

    public static void singleBtnDialog(Context context, String title, String message) {
        if (!canShow(context)) return;
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * OK and Cancel; both only dismiss.
     */
    public static void doubleBtnDialog(Context context, String message) {
        if (!canShow(context)) return;
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }

    public static void showValidationDialog(Context context, String message) {
        singleBtnDialog(context, message);
    }

    public static void singleBtnDialogForEndConsult(Context context, String message) {
        singleBtnDialog(context, message);
    }

    /**
     * OK closes the activity as well as the dialog.
     */
    public static void singleDialogWithTitleFinish(Activity activity, String title, String message) {
        if (!canShow(activity)) return;
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                    activity.finish();
                })
                .show();
    }

    /**
     * The session is no longer valid. OK ends it the way the settings screen's log out does:
     * the stored login is cleared, the chat service logs off and the app restarts at MainActivity
     * with the back stack cleared.
     */
    public static void sessionExDialog(Activity activity, String message) {
        if (!canShow(activity)) return;
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                    Preference.resetPreferences(activity);
                    // BaseActivity.logOff and CallService.logOff both end in this call.
                    Bridge.getInstance().logOut();
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                })
                .show();
    }

    /**
     * Tells the user the consult has ended and offers feedback. The feedback request is stored
     * first (as the push handler does), so choosing Later leaves it for the dashboard to ask
     * again; a submitted feedback clears it.
     */
    public static void showEndConstDialog(Activity activity, ConsultChat chat) {
        if (chat == null || !canShow(activity)) return;
        final int constId = chat.getConstId();
        final int hcpId = chat.getHcpId();
        Preference.saveFeedbackDataWithHCP(activity, true, constId, hcpId);
        new AlertDialog.Builder(activity)
                .setMessage(String.format(activity.getString(R.string.end_const_msg_3), String.valueOf(constId)))
                .setPositiveButton("Feedback", (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(activity, FeedbackActivity.class);
                    intent.putExtra("const_id", constId);
                    intent.putExtra("hcp_id", hcpId);
                    intent.putExtra("hcp_name", getHcpName(hcpId));
                    activity.startActivity(intent);
                })
                .setNegativeButton("Later", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * "" when the doctor is not stored locally.
     */
    private static String getHcpName(int hcpId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            HcpProfile hcpProfile = realm.where(HcpProfile.class).equalTo("hcpId", hcpId).findFirst();
            if (hcpProfile != null) {
                // The realmGet$ accessors read a managed object without Realm's field-access rewriting.
                return hcpProfile.realmGet$firstName() + " " + hcpProfile.realmGet$lastName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
