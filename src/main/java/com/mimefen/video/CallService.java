/*
 * Runs an Android service that follows the Call returned by Call.getInstance() and shows each of
 * its status changes as one ongoing foreground notification. Start intents (CALL, ACCEPT, DECLINE,
 * END) and chat stanzas arriving through the Bridge callback change that Call through
 * Call.CallBuilder. The service observes the Call, and update() then posts the notification on the
 * main looper, starts or stops the ringtone and a 60 s ring timeout, and sends accept, decline or
 * end chat actions to the consult's doctor. A Chronometer started on ENGAGE measures the call;
 * ending statuses dispose the Call and remove the notification two seconds later.
 */
package com.mimefen.video;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Chronometer;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.NotificationTarget;
import com.mimefen.model.Consult;
import com.mimefen.model.ConsultChat;
import com.mimefen.model.HcpProfile;
import com.mimefen.patient.R;
import com.mimefen.utils.Utils;
import com.welvelix.Bridge;
import com.welvelix.connection.Connection;
import com.welvelix.connection.IRemoteCallback;
import com.welvelix.connection.SettingManager;

import io.realm.Realm;

import java.util.Observable;
import java.util.Observer;

import org.apache.commons.lang3.StringEscapeUtils;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.PacketParserUtils;

public class CallService extends Service implements Observer {
    /**
     * Actions a start intent can carry. The notification buttons send ACCEPT, DECLINE and END back
     * to this service through getPendingSelfIntent; CALL opens the video call screen.
     */
    public static final String CALL = "com.mimefen.call.call";
    public static final String ACCEPT = "com.mimefen.call.accept";
    public static final String DECLINE = "com.mimefen.call.decline";
    public static final String END = "com.mimefen.call.end";

    final String TAG = "CallService";
    /**
     * Every notification, startForeground call and Glide target uses this one id, so each status
     * replaces the previous notification instead of adding another.
     */
    private static final int ONGOING_NOTIFICATION = 1;
    /**
     * Set and cleared only by mConnection's callbacks; onDestroy unbinds only while it is true.
     */
    protected boolean mBounded;

    /**
     * Ring timeout in milliseconds: 60000 ms is 60 s, which is 60 one-second ticks of the
     * CountDownTimer before a still-ringing call becomes IGNORE.
     */
    final long RING_TIME = 60000;

    /**
     * Glide target for the latest notification's profile image, replaced each time a notification
     * is built.
     */
    private NotificationTarget notificationTargetBig;
    private static volatile NotificationHandler handler;
    private TimerHandler timerHandler;
    ICommunicateListener communicateListener;
    Chronometer chronometer;
    /**
     * Milliseconds of the last engaged call, stored as chronometer base minus now, so it is
     * negative. A call engaged for 90 s gives -90000. showEndNotification consumes it and resets
     * it to 0.
     */
    long timeDifference = 0;

    private final CallBinder mBinder = new CallBinder();

    /**
     * Returns START_STICKY on every path, including a null intent and an empty action. Unknown
     * actions are ignored.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        Log.i(TAG, "onStartCommand: - " + startId);

        if (intent == null) {
            Log.i(TAG, "Got null intent: ");
        } else {
            final String action = intent.getAction();
            Log.i(TAG, "Got action: - " + action);
            if (TextUtils.isEmpty(action))
                return START_STICKY;

            switch (action) {
                case CALL:
                    Bundle bundle = intent.getExtras();
                    // CALL requires extras with "const_id" and "call_id"; the Call is built as
                    // START from local consult data before the call screen opens with the same
                    // extras.
                    Call call = createCallFromConst(bundle.getInt("const_id"), bundle.getString("call_id"));
                    Intent callIntent = new Intent(CallService.this, OutVideoCallActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
                    // Service context, which has no task of its own.
                    callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                    callIntent.putExtras(bundle);
                    CallService.this.startActivity(callIntent);
                    break;
                case ACCEPT:
                    updateCall(Call.Status.ACCEPT);
                    break;
                case DECLINE:
                    updateCall(Call.Status.DECLINE);
                    break;
                case END:
                    updateEndCall();
                    break;
            }
        }
        return START_STICKY;
    }

    /**
     * Changes only the status, through the builder; ACCEPT and DECLINE from notification buttons
     * arrive here.
     */
    private void updateCall(Call.Status status) {
        Call.CallBuilder.newBuilder()
                .setStatus(status)
                .build();
    }

    private void updateEndCall() {
        // Elapsed time is read from the base before stopping. With base 1,000,000 and now
        // 1,090,000 this is -90000, and the same value is passed to the builder as duration.
        timeDifference = (chronometer.getBase() - SystemClock.elapsedRealtime());
        chronometer.stop();
        Call.CallBuilder.newBuilder()
                .setStatus(Call.Status.END)
                .setDuration(timeDifference)
                .build();
    }

    /**
     * Builds a START Call for a consult id. If the consult exists, the display name joins the
     * formatted title, first name and last name of its HCP profile, falling back to a fixed label
     * and no image when the profile is missing. If the consult is missing, name and image are left
     * unset.
     */
    static Call createCallFromConst(int constID, String callID) {
        Call.CallBuilder builder = Call.CallBuilder.newBuilder()
                .setStatus(Call.Status.START)
                .setCallId(callID)
                .setCallFor(constID);

        // The default Realm instance must be closed; every field needed from the managed objects
        // is read into the builder before close, since managed objects cannot be read afterwards.
        Realm db = Realm.getDefaultInstance();
        Consult consult = db.where(Consult.class).equalTo("constId", constID).findFirst();
        if (consult != null) {
            HcpProfile hcpProfile = db.where(HcpProfile.class).equalTo("hcpId", consult.getHcpId()).findFirst();
            if (hcpProfile != null) {
                builder.setCallWith(Utils.drProperTitle(hcpProfile.getTitle()) + " " + Utils.removeDrFormName(hcpProfile.getFirstName()) + " " + hcpProfile.getLastName());
                builder.setProfileImageURL(hcpProfile.getServingUrl());
            } else {
                builder.setCallWith("WayuMD");
                builder.setProfileImageURL(null);
            }
        }
        db.close();
        return builder.build();
    }

    /**
     * Remote callback registered with Bridge. Each event is forwarded to communicateListener only
     * when one is attached; network, message status, reload and end-consult events are ignored
     * here.
     */
    private final IRemoteCallback.Stub iRemoteCallback = new IRemoteCallback.Stub() {
        @Override
        public void onNetworkStateChange(String state) throws RemoteException {

        }

        @Override
        public void onConnectionStateChanged(String state) throws RemoteException {
            // valueOf throws IllegalArgumentException for a name that is not a Connection.State
            // constant.
            Connection.State s = Connection.State.valueOf(state);
            if (null != communicateListener)
                communicateListener.onConnectionStateChanged(s);
        }

        @Override
        public void onNewMessage(String stanza) throws RemoteException {
            try {
                // The stanza is parsed here for the listener and again inside handleMessage; a
                // parse failure here skips both and is only printed.
                final Message message = PacketParserUtils.parseStanza(stanza);
                if (null != communicateListener) {
                    communicateListener.onNewMessage(message);
                }
                handleMessage(stanza);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onMessageStatus(String messageId, String status) throws RemoteException {

        }

        @Override
        public void onErrorReport(int errorType) throws RemoteException {
            if (null != communicateListener)
                communicateListener.onError(errorType);
        }

        @Override
        public void onReloadConsult(int consultId) throws RemoteException {

        }

        @Override
        public void onEndConsult(int consultId) throws RemoteException {

        }
    };

    /**
     * copyFromRealm returns a detached copy, so the Consult stays readable after the Realm is
     * closed below.
     */
    private Consult getConsult(int constId) {
        Realm db = Realm.getDefaultInstance();
        Consult consult = db.copyFromRealm(db.where(Consult.class)
                .equalTo("constId", constId)
                .findFirst());
        db.close();
        return consult;
    }

    /**
     * Reacts to the chat action in a stanza: CALL_CANCELLED sets CANCEL, CALL_TIMEOUT sets IGNORE
     * with the doctor-end flag, and any other action changes nothing. Exceptions are printed and
     * swallowed.
     */
    public void handleMessage(String message) {
        try {
            final Message msg = PacketParserUtils.parseStanza(message);
            final ConsultChat consultChat = new ConsultChat(msg);
            // check chat actions
            switch (consultChat.getAction()) {
                case CALL_CANCELLED:
                    Call.CallBuilder.newBuilder()
                            .setStatus(Call.Status.CANCEL)
                            .build();
                    break;
                case CALL_TIMEOUT:
                    Call.CallBuilder.newBuilder()
                            .setStatus(Call.Status.IGNORE)
                            .setDoctorEnd(true)
                            .build();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subscribes the remote callback when the connection comes up and unsubscribes when it drops,
     * tracking the result in mBounded.
     */
    protected final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Bridge.getInstance().subscribe(iRemoteCallback);
            mBounded = true;
            Log.d(TAG, "onServiceConnected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Bridge.getInstance().unSubscribe(iRemoteCallback);
            mBounded = false;
            Log.d(TAG, "onServiceDisconnected");
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate");

        // The callback is subscribed here regardless of binding, which is why onDestroy
        // unsubscribes it unconditionally.
        Bridge.getInstance().subscribe(iRemoteCallback);
        // Registers this service as observer of the Call, so its changes reach update().
        Call.getInstance().subscribe(this);
        chronometer = new Chronometer(this);
        // Both handlers run on the main looper, so notifications are built and the CountDownTimer
        // is created on the main thread whatever thread reports the change.
        handler = new NotificationHandler(Looper.getMainLooper());
        timerHandler = new TimerHandler(Looper.getMainLooper());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Notification channels are required from Android O; every builder below uses this
            // same channel id, and high importance lets call notifications alert as heads-up.
            NotificationChannel mChannel = new NotificationChannel(getResources().getString(R.string.default_notification_channel_id),
                    "PsyCare: Call", NotificationManager.IMPORTANCE_HIGH);
            // Configure the notification channel.
            mChannel.enableLights(true);
            // Public visibility shows the full call notification on the lock screen.
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    /**
     * Bound clients get a CallBinder whose getService returns this instance; this works only
     * within the same process.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "onBind");
        return mBinder;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        Log.i(TAG, "onRebind");
    }

    @Override
    public void onDestroy() {
        // Teardown undoes onCreate: unsubscribe from Bridge and Call, unbind if bound, cancel the
        // ring timer, then release the sound pool.
        Bridge.getInstance().unSubscribe(iRemoteCallback);
        if (mBounded) {
            unbindService(mConnection);
        }
        Call.getInstance().unSubscribe(this);
        timerHandler.sendEmptyMessage(TimerHandler.CANCEL);
        SoundPoolManager.getInstance(this).release();
        super.onDestroy();
    }

    /**
     * Local binder giving same-process clients direct access to this service.
     */
    class CallBinder extends Binder {
        public CallService getService() {
            return CallService.this;
        }
    }

    /**
     * Logs out through the Bridge.
     */
    public final void logOff() {
        Log.i(TAG, "Log off");
        Bridge.getInstance().logOut();
    }

    /**
     * Logs the stanza and hands it to the Bridge for sending.
     */
    public final void sendMessage(Message message) {
        Log.i("Message", message.toString());
        Bridge.getInstance().sendMessage(message);
    }

    /**
     * Starts and cancels the ring timeout on the main looper, so both requests are handled one
     * after another.
     */
    protected class TimerHandler extends Handler {

        private final static int START = 1;
        private final static int CANCEL = 2;

        /**
         * Non-null while a timeout is pending; only CANCEL clears it.
         */
        CountDownTimer countDownTimer;

        TimerHandler(Looper looper) {
            super(looper);
        }


        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START:
                    // A timer is created only when none exists, so repeated RINGING updates do not
                    // restart the 60 s window.
                    if (countDownTimer == null)
                        countDownTimer = new CountDownTimer(RING_TIME, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                Log.i("CallService", "seconds remaining: " + millisUntilFinished / 1000);
                            }

                            @Override
                            public void onFinish() {
                                // Only a call still RINGING becomes IGNORE; a call already
                                // accepted or ended is left unchanged.
                                if (Call.getInstance().getStatus() == Call.Status.RINGING)
                                    Call.CallBuilder.newBuilder()
                                            .setStatus(Call.Status.IGNORE)
                                            .build();
                            }
                        }.start();
                    break;
                // Cancelling clears the field, so the next START creates a fresh timer.
                case CANCEL:
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    break;
            }
        }
    }

    /**
     * Holds a single listener; attaching replaces any previous one and detachListener sets it back
     * to null.
     */
    public void attachListener(ICommunicateListener listener) {
        communicateListener = listener;
    }

    public void detachListener() {
        communicateListener = null;
    }

    /**
     * Posts the Call object itself, so the handler reads its type and status when the message is
     * handled, not when it is posted.
     */
    public void showCallNotification(Call call) {
        Log.i(TAG, "showCallNotification");
        android.os.Message msg = handler.obtainMessage();
        msg.obj = call;
        handler.sendMessage(msg);
    }

    private final class NotificationHandler extends Handler {
        public NotificationHandler(Looper looper) {
            super(looper);
        }

        /**
         * Dispatches on call type; a type other than OUT or IN shows nothing.
         */
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            final Call call = (Call) msg.obj;
            switch (call.getType()) {
                case OUT:
                    outGoingCall(call);
                    break;
                case IN:
                    inComingCall(call);
                    break;
            }
        }
    }

    /**
     * START and RINGING show accept and decline buttons, ACCEPT a plain notification, ENGAGE the
     * running timer with hang up, and DECLINE, CANCEL, END and IGNORE the end notification, which
     * also disposes the Call. Any other status leaves the notification unchanged.
     */
    private void inComingCall(Call call) {

        switch (call.getStatus()) {
            case START:
                showStartNotification(call);
                break;
            case RINGING:
                showRingingNotification(call);
                break;
            case DECLINE:
            case CANCEL:
            case END:
                showEndNotification(call);
                break;
            case IGNORE:
                showEndNotification(call);
                break;
            case ENGAGE:
                showEngageNotification(call);
                break;
            case ACCEPT:
                showAcceptNotification(call);
                break;
        }
    }

    /**
     * Same status mapping as inComingCall.
     */
    private void outGoingCall(Call call) {

        switch (call.getStatus()) {
            case START:
                showStartNotification(call);
                break;
            case RINGING:
                showRingingNotification(call);
                break;
            case DECLINE:
            case CANCEL:
            case END:
                showEndNotification(call);
                break;
            case IGNORE:
                showEndNotification(call);
                break;
            case ENGAGE:
                showEngageNotification(call);
                break;
            case ACCEPT:
                showAcceptNotification(call);
                break;

        }
    }

    /**
     * Builds the call layout with the launcher icon as a placeholder image and the status message
     * in the timer field; Glide replaces the image once loaded.
     */
    private void showStartNotification(Call call) {
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_call);
        remoteViews.setImageViewResource(R.id.profileImageView, R.mipmap.ic_launcher);
        remoteViews.setTextViewText(R.id.nameTv, call.getCallWith());
        remoteViews.setTextViewText(R.id.descTv, "Consult # " + call.getCallFor());
        remoteViews.setTextViewText(R.id.timerTv, call.getStatus().getMessage());

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, getResources().getString(R.string.default_notification_channel_id))
                        .setSmallIcon(R.drawable.ic_action_phone_white)
                        .setAutoCancel(false)
                        .setContent(remoteViews)
                        .setContentIntent(getCallIntent(call))
                        .setGroup("call")
                        .setOngoing(true)
                        .setCategory(NotificationCompat.CATEGORY_CALL)
                        .setStyle(new NotificationCompat.DecoratedCustomViewStyle());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // setOnlyAlertOnce keeps later updates under the same id from alerting again.
            mBuilder.setOnlyAlertOnce(true);
        }
        // The buttons start this service with ACCEPT or DECLINE, which updateCall turns into
        // status changes.
        PendingIntent actionIntent = getPendingSelfIntent(CallService.this, CallService.ACCEPT);
        mBuilder.addAction(R.drawable.ic_call_green,
                getString(R.string.accept), actionIntent);
        PendingIntent decIntent = getPendingSelfIntent(CallService.this, CallService.DECLINE);
        mBuilder.addAction(R.drawable.ic_call_end_red,
                getString(R.string.decline), decIntent);

        Notification notification = mBuilder.build();
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // mId allows you to update the notification later on.
        mNotificationManager.notify(ONGOING_NOTIFICATION, notification);
        // startForeground with the same id and notification keeps the service in the foreground
        // for the call.
        startForeground(ONGOING_NOTIFICATION, notification);

        // When the bitmap loads, the target sets it into these remote views and reposts the
        // notification under the same id.
        notificationTargetBig = new NotificationTarget(
                this,
                R.id.profileImageView,
                remoteViews,
                notification,
                ONGOING_NOTIFICATION);

        Glide.with(this)
                .asBitmap()
                .load(call.getProfileImageURL())
                .into(notificationTargetBig);

    }

    /**
     * Same content and buttons as the start notification, shown for RINGING; the ringtone itself
     * is started by ring().
     */
    private void showRingingNotification(Call call) {
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_call);
        remoteViews.setImageViewResource(R.id.profileImageView, R.mipmap.ic_launcher);
        remoteViews.setTextViewText(R.id.nameTv, call.getCallWith());
        remoteViews.setTextViewText(R.id.descTv, "Consult # " + call.getCallFor());
        remoteViews.setTextViewText(R.id.timerTv, call.getStatus().getMessage());

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, getResources().getString(R.string.default_notification_channel_id))
                        .setSmallIcon(R.drawable.ic_action_phone_white)
                        .setAutoCancel(false)
                        .setContent(remoteViews)
                        .setContentIntent(getCallIntent(call))
                        .setGroup("call")
                        .setOngoing(true)
                        .setCategory(NotificationCompat.CATEGORY_CALL)
                        .setStyle(new NotificationCompat.DecoratedCustomViewStyle());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setOnlyAlertOnce(true);
        }

        PendingIntent actionIntent = getPendingSelfIntent(CallService.this, CallService.ACCEPT);
        mBuilder.addAction(R.drawable.ic_call_green,
                getString(R.string.accept), actionIntent);

        PendingIntent decIntent = getPendingSelfIntent(CallService.this, CallService.DECLINE);
        mBuilder.addAction(R.drawable.ic_call_end_red,
                getString(R.string.decline), decIntent);

        Notification notification = mBuilder.build();
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // mId allows you to update the notification later on.
        mNotificationManager.notify(ONGOING_NOTIFICATION, notification);
        startForeground(ONGOING_NOTIFICATION, notification);

        notificationTargetBig = new NotificationTarget(
                this,
                R.id.profileImageView,
                remoteViews,
                notification,
                ONGOING_NOTIFICATION);

        Glide.with(this)
                .asBitmap()
                .load(call.getProfileImageURL())
                .into(notificationTargetBig);
    }

    /**
     * Shows the accepted state with no action buttons.
     */
    private void showAcceptNotification(Call call) {
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_call);
        remoteViews.setImageViewResource(R.id.profileImageView, R.mipmap.ic_launcher);
        remoteViews.setTextViewText(R.id.nameTv, call.getCallWith());
        remoteViews.setTextViewText(R.id.descTv, "Consult # " + call.getCallFor());
        remoteViews.setTextViewText(R.id.timerTv, call.getStatus().getMessage());

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, getResources().getString(R.string.default_notification_channel_id))
                        .setSmallIcon(R.drawable.ic_action_phone_white)
                        .setAutoCancel(false)
                        .setContent(remoteViews)
                        .setContentIntent(getCallIntent(call))
                        .setGroup("call")
                        .setOngoing(true)
                        .setCategory(NotificationCompat.CATEGORY_CALL)
                        .setStyle(new NotificationCompat.DecoratedCustomViewStyle());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setOnlyAlertOnce(true);
        }

        Notification notification = mBuilder.build();
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // mId allows you to update the notification later on.
        mNotificationManager.notify(ONGOING_NOTIFICATION, notification);
        startForeground(ONGOING_NOTIFICATION, notification);

        notificationTargetBig = new NotificationTarget(
                this,
                R.id.profileImageView,
                remoteViews,
                notification,
                ONGOING_NOTIFICATION);

        Glide.with(this)
                .asBitmap()
                .load(call.getProfileImageURL())
                .into(notificationTargetBig);
    }

    /**
     * Uses the in-progress layout with a counting timer and a single hang-up button that sends
     * END.
     */
    private void showEngageNotification(Call call) {
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_call_in_progress);
        remoteViews.setImageViewResource(R.id.profileImageView, R.mipmap.ic_launcher);
        remoteViews.setTextViewText(R.id.nameTv, call.getCallWith());
        remoteViews.setTextViewText(R.id.descTv, "Consult # " + call.getCallFor());
        // The notification chronometer counts up from now; the local chronometer gets the same
        // base so updateEndCall can measure the elapsed time.
        remoteViews.setChronometer(R.id.timerTv, SystemClock.elapsedRealtime(), null, true);

        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, getResources().getString(R.string.default_notification_channel_id))
                        .setSmallIcon(R.drawable.ic_action_phone_white)
                        .setAutoCancel(false)
                        .setContent(remoteViews)
                        .setContentIntent(getCallIntent(call))
                        .setGroup("call")
                        .setOngoing(true)
                        .setCategory(NotificationCompat.CATEGORY_CALL)
                        .setStyle(new NotificationCompat.DecoratedCustomViewStyle());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setOnlyAlertOnce(true);
        }

        PendingIntent actionIntent = getPendingSelfIntent(CallService.this, CallService.END);
        mBuilder.addAction(R.drawable.ic_call_end_red,
                getString(R.string.hang_up), actionIntent);

        Notification notification = mBuilder.build();
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // mId allows you to update the notification later on.
        mNotificationManager.notify(ONGOING_NOTIFICATION, notification);
        startForeground(ONGOING_NOTIFICATION, notification);

        notificationTargetBig = new NotificationTarget(
                this,
                R.id.profileImageView,
                remoteViews,
                notification,
                ONGOING_NOTIFICATION);

        Glide.with(this)
                .asBitmap()
                .load(call.getProfileImageURL())
                .into(notificationTargetBig);
    }

    /**
     * Shows the final duration frozen, then disposes the Call.
     */
    private void showEndNotification(Call call) {
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_call_in_progress);
        remoteViews.setImageViewResource(R.id.profileImageView, R.mipmap.ic_launcher);
        remoteViews.setTextViewText(R.id.nameTv, call.getCallWith());
        remoteViews.setTextViewText(R.id.descTv, "Consult # " + call.getCallFor());
        // Adding the negative timeDifference moves the base back: with -90000 the stopped
        // chronometer shows 01:30. A call never engaged has 0 and shows 00:00. The reset keeps the
        // next call from starting with an old duration.
        remoteViews.setChronometer(R.id.timerTv, SystemClock.elapsedRealtime() + timeDifference, null, false);
        timeDifference = 0;

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, getResources().getString(R.string.default_notification_channel_id))
                        .setSmallIcon(R.drawable.ic_action_phone_white)
                        .setAutoCancel(false)
                        .setContent(remoteViews)
                        .setContentIntent(getCallIntent(call))
                        .setGroup("call")
                        .setOngoing(true)
                        .setCategory(NotificationCompat.CATEGORY_CALL)
                        .setStyle(new NotificationCompat.DecoratedCustomViewStyle());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setOnlyAlertOnce(true);
        }
        Notification notification = mBuilder.build();
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // mId allows you to update the notification later on.
        mNotificationManager.notify(ONGOING_NOTIFICATION, notification);
        startForeground(ONGOING_NOTIFICATION, notification);

        notificationTargetBig = new NotificationTarget(
                this,
                R.id.profileImageView,
                remoteViews,
                notification,
                ONGOING_NOTIFICATION);

        Glide.with(this)
                .asBitmap()
                .load(call.getProfileImageURL())
                .into(notificationTargetBig);

        dispose();
    }

    /**
     * Opens the call screen with the call's consult id and call id and "is_out_going" always
     * false. Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
     * extras with the latest call's.
     */
    private PendingIntent getCallIntent(Call call) {
        Bundle bundle = new Bundle();
        bundle.putInt("const_id", call.getCallFor());
        bundle.putBoolean("is_out_going", false);
        bundle.putString("call_id", call.getCallId());

        Intent intent = new Intent(CallService.this, OutVideoCallActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtras(bundle);
        PendingIntent pending = PendingIntent.getActivity(CallService.this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pending;
    }

    //region Helpers

    protected PendingIntent getPendingSelfIntent(Context context, String action) {
        // Intents differing only in action are still distinct PendingIntents, so ACCEPT, DECLINE
        // and END each get their own even with request code 0.
        Intent intent = new Intent(context, CallService.class);
        intent.setAction(action);
        return PendingIntent.getService(context, 0, intent, 0);
    }

    //endregion

    @Override
    public void update(Observable o, Object arg) {
        // Ignores both arguments and reads the current Call. The notification is only posted to
        // the handler, so ring() and handleStatusChanged() run before it is built.
        Log.i(TAG, "Got call update");
        showCallNotification(Call.getInstance());
        ring(Call.getInstance());
        handleStatusChanged(Call.getInstance());
    }

    /**
     * Resubscribes to what Call.getInstance() returns after dispose so later calls still reach
     * update(). The 2000 ms delay keeps the end notification visible for two seconds before
     * foreground state and notification are removed.
     */
    private void dispose() {
        Call.dispose();
        Call.getInstance().subscribe(this);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            stopForeground(true);
            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.cancel(ONGOING_NOTIFICATION);
        }, 2000);
    }

    /**
     * RINGING plays the ringtone and starts the 60 s timeout; ACCEPT and every ending status stop
     * both. START and ENGAGE change neither.
     */
    private void ring(Call call) {
        switch (call.getStatus()) {
            case RINGING:
                SoundPoolManager.getInstance(this).playRinging();
                timerHandler.sendEmptyMessage(TimerHandler.START);
                break;
            case DECLINE:
            case CANCEL:
            case END:
            case IGNORE:
                SoundPoolManager.getInstance(this).stopRinging();
                timerHandler.sendEmptyMessage(TimerHandler.CANCEL);
                break;
            case ACCEPT:
                SoundPoolManager.getInstance(this).stopRinging();
                timerHandler.sendEmptyMessage(TimerHandler.CANCEL);
                break;
        }
    }

    /**
     * Only DECLINE, END and ACCEPT are reported to the doctor; CANCEL and IGNORE, which come from
     * the doctor's messages or the ring timeout, send nothing.
     */
    private void handleStatusChanged(final Call call) {
        switch (call.getStatus()) {
            case DECLINE:
                sendMessage(call.getCallFor(), ConsultChat.Action.CALL_DECLINED);
                break;

            case END:
                sendMessage(call.getCallFor(), ConsultChat.Action.CALL_END);
                break;

            case ACCEPT:
                sendMessage(call.getCallFor(), ConsultChat.Action.CALL_ACCEPTED);
                break;
        }
    }

    private void sendMessage(final int consultConstId, ConsultChat.Action action) {
        // Loads a detached copy of the consult and sends the action's text and name with an empty
        // blob key.
        final Consult consult = getConsult(consultConstId);
        // The recipient JID is the consult's doctor, built from its hcp id with the XMPP_DOC_JABER_ID format.
        String doctorJid = String.format(SettingManager.XMPP_DOC_JABER_ID, consult.getHcpId());
        String message = action.getMessage();
        sendMessage(createChatMessage(consult, message, action.toString(), "")
                .composeMessage(doctorJid));
    }

    /**
     * Builds a DRAFT chat from the patient for the consult's ids. The text is Java-escaped, so a
     * newline becomes backslash-n. Call id, duration and timestamp come from the current Call, not
     * from the arguments.
     */
    public ConsultChat createChatMessage(Consult consult, String message, String action, String blobKey) {
        return new ConsultChat()
                .setSender("patient")
                .setHcpId(consult.getHcpId())
                .setConstId(consult.getConstId())
                .setMemId(consult.getMemId())
                .setUserId(consult.getUserId())
                .setChatAction(action)
                .setBlobKey(blobKey)
                .setChatStatus(ConsultChat.Status.DRAFT.toString())
                .setMessage(StringEscapeUtils.escapeJava(message))
                .setSentTime(System.currentTimeMillis())
                .setCallId(Call.getInstance().getCallId())
                .setCallDurationInSecond(Call.getInstance().getDuration())
                .setCallTimeStamp(Call.getInstance().getTimeStamp());
    }
}
