/*
 * Handles Firebase Cloud Messaging pushes by reading their data payload. A "callrequested" type
 * opens the incoming video call screen. Any other type may save pending feedback data and shows a
 * system notification that reopens the app through SplashActivity. The data map is copied into a
 * JSONObject, and each field is read only when present, with a default otherwise. Any exception
 * while handling the payload is printed and the message is dropped. A notification payload is only
 * logged.
 */
package com.mimefen.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mimefen.model.ConsultChat;
import com.mimefen.patient.R;
import com.mimefen.splash.SplashActivity;
import com.mimefen.utils.Preference;
import com.mimefen.utils.Utils;
import com.mimefen.video.Call;
import com.mimefen.video.InVideoActivity;

import java.util.UUID;

import org.json.JSONObject;

public class MFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            try {
                JSONObject json = new JSONObject(remoteMessage.getData());
                String type = "";
                if(json.has("type")) {
                    // type stays empty when the key is missing, so such a message takes the
                    // notification branch.
                    type = Utils.properString(json.getString("type"));
                }
                // Call requests never show a notification. They go straight to callStart.
                if("callrequested".equalsIgnoreCase(type)) {
                    int constId = 0;
                    if(json.has("const_id")) {
                        constId = json.getInt("const_id");
                    }

                    // A fresh random id is used when the push carries no call_id.
                    String callId = UUID.randomUUID().toString();
                    if(json.has("call_id")) {
                        callId = json.getString("call_id");
                    }
                    callStart(constId,callId);
                } else {
                    String message = "";
                    if(json.has("message")) {
                        message = Utils.properString(json.getString("message"));
                    }


                    int constId = 0;
                    if(json.has("const_id")) {
                        constId = json.getInt("const_id");
                    }

                    int hcpId = 0;
                    if(json.has("hcp_id")) {
                        hcpId = json.getInt("hcp_id");
                    }


                    // Feedback data is saved only for an END_CONSULTS type, matched by name
                    // ignoring case, with a positive hcp_id. It is saved even when the message is
                    // empty.
                    if(ConsultChat.Action.END_CONSULTS.toString().equalsIgnoreCase(type) && hcpId > 0) {
                        Preference.saveFeedbackDataWithHCP(this,true,constId,hcpId);
                    }

                    // Nothing is shown when the message is empty.
                    if(!message.equalsIgnoreCase("")) {
                        sendNotification(message,type,constId);
                    }
                }



            } catch(Exception e) {
                e.printStackTrace();
            }

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody,String type,int constId) {
        // type and const_id go into the extras so that SplashActivity receives them when the
        // notification is tapped.
        Intent intent = new Intent(this, SplashActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        bundle.putInt("const_id",constId);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent. The extras of the latest message replace those of earlier ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_stat_push_notification)
                .setContentTitle("WayuMD")
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setColor(getResources().getColor(R.color.colorPrimaryDark))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Fixed id 0, so each new notification replaces the previous one instead of stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }


    /**
     * Opens the incoming-call screen only when the shared Call status name equals NONE, ignoring
     * case. During any other status the request is dropped without a notification.
     */
    private void callStart(int constId, String callId) {
        Call call = Call.getInstance();
        if(Call.Status.NONE.toString().equalsIgnoreCase(call.getStatus().toString())) {
            Bundle bundle = new Bundle();
            bundle.putInt("const_id",constId);
            bundle.putBoolean("is_out_going",false);
            bundle.putString("call_id",callId);
            Intent intent = new Intent(this, InVideoActivity.class);
            intent.putExtras(bundle);
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context, not from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            this.getApplicationContext().startActivity(intent);
        }
    }
}
