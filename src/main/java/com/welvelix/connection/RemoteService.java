/*
 * Runs an XMPP chat connection inside an Android service and exposes it to bound clients through
 * the IRemoteInterface binder. Binder calls, startService intents, local broadcasts and network
 * changes are turned into Intents and posted to the ServiceHandler thread, which connects, logs
 * out, disconnects or passes network state on to Connection. Results going back to clients, such
 * as connection state, incoming messages, sent, delivered and read statuses, consult reload or end
 * and error codes, are posted as what-coded messages to the ServiceHandlerO thread, which
 * broadcasts them to every registered IRemoteCallback. onCreate must run first because it builds
 * both handlers, the Connection and the receivers, and the config field is rewritten by the
 * ServiceHandler thread and read again when a reconnect is requested.
 */
package com.welvelix.connection;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.crashlytics.android.Crashlytics;
import com.galmenix.monitor.DataMonitor;
import com.mimefen.config.Config;
import com.mimefen.config.ConfigBuilder;
import com.mimefen.config.ConfigUtils;
import com.mimefen.model.ConsultChat;
import com.mimefen.network.Network;
import com.mimefen.network.NetworkCallback;
import com.mimefen.network.NetworkListener;
import com.mimefen.network.NetworkReceiver;
import com.mimefen.utils.Preference;
import com.welvelix.provider.ReadReceiptManager;
import com.welvelix.provider.TimestampManager;

import io.realm.Realm;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.chat2.Chat;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension;
import org.jivesoftware.smackx.ping.android.ServerPingWithAlarmManager;
import org.jivesoftware.smackx.receipts.DeliveryReceiptManager;
import org.jivesoftware.smackx.receipts.DeliveryReceiptRequest;
import org.json.JSONException;
import org.json.JSONObject;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.impl.JidCreate;

public class RemoteService extends Service implements Connection.ConnectionStateListener, NetworkListener {

    public static final String SERVICE_THREAD_NAME = "WayuMD.Service";
    public static final String SERVICE_THREAD_NAME_O = "WayuMD_O.Service";

    /**
     * These message codes go in android.os.Message.what for ServiceHandlerO, and each one fixes
     * the type that sendMsgToOHandler must put in obj, because the handler casts obj by code.
     */
    public static final int MSG = 1;
    public static final int RELOAD_CONST = 2;
    public static final int CON_STATE = 3;
    public static final int ERROR = 4;
    public static final int MSG_SENT = 5;
    public static final int MSG_RECEIPT = 6;
    public static final int MSG_READ = 7;
    public static final int END_CONST = 8;
    final String TAG = "RemoteService";
    /**
     * Static, so the flag is shared by every instance; onBind and onRebind set it and onUnbind
     * clears it.
     */
    private static boolean isBound;
    /**
     * Registered with LocalBroadcastManager in setUpBroadcastReceiver and unregistered in
     * onDestroy, so it only hears broadcasts sent inside this process.
     */
    private static BroadcastReceiver broadcastReceiver;
    /**
     * RemoteCallbackList is keyed by the callback's binder and drops a client when its process
     * dies; every broadcast below also locks on it, because a second beginBroadcast before
     * finishBroadcast would throw.
     */
    private final RemoteCallbackList<IRemoteCallback> mCallbacks =
            new RemoteCallbackList<>();
    ///Handler
    private static volatile ServiceHandler sServiceHandler;
    private static volatile ServiceHandlerO oServiceHandler;
    private static PowerManager.WakeLock sWl;

    private ChatListener chatListener;
    /**
     * Created in onCreate and rebuilt by the CONNECT action if it is ever null; the binder methods
     * and both handler threads all read it.
     */
    private Connection connection = null;
    /**
     * Holds the last config used to connect: set by CONNECT, LOG_OUT, TOGGLE and network-connected
     * handling, and read again by requestConnectionState when it asks for a reconnect.
     */
    private Config config = null;

    /**
     * Binder methods run on binder pool threads. Connect, logOff and reconnect requests are queued
     * on the service thread, while chatWith, sendMessage and the chat-state calls use the
     * connection directly on the calling thread.
     */
    public final IRemoteInterface.Stub mBinder = new IRemoteInterface.Stub() {
        @Override
        public int getPid() throws RemoteException {
            return Process.myPid();
        }

        @Override
        public void chatWith(String toJid) throws RemoteException {
            // Throws IllegalArgumentException back across the binder when no Connection exists
            // yet.
            createChatFor(toJid);
        }

        @Override
        public void requestConnectionState() throws RemoteException {
            if (connection != null) {
                // The current state is reported to the callbacks first; then, if the connection is
                // down or going down, a reconnect is queued using the config held in the field.
                sendMsgToOHandler(connection.connectionState(), CON_STATE, 0);
                switch (connection.connectionState()) {
                    case DISCONNECTING:
                    case DISCONNECTED:
                        mayTryReconnect(config);
                        break;
                    default:
                        break;
                }
            } else {
                sendMsgToOHandler(Connection.State.DISCONNECTED, CON_STATE, 0);
            }
        }

        @Override
        public void connect(String configJson) throws RemoteException {
            // The raw JSON is only wrapped into a CONNECT intent here; parsing and saving it
            // happen on the service thread in ServiceHandler.
            Bundle bundle = new Bundle();
            bundle.putString("config", configJson);
            Intent intent = new Intent("com.mimefen.patient.action.CONNECT");
            intent.putExtras(bundle);
            sendMessageToHandler(intent);
        }

        @Override
        public void disconnect() throws RemoteException {
        }

        @Override
        public boolean isConnected() throws RemoteException {
            return true;
        }

        @Override
        public boolean isLoggedIn() throws RemoteException {
            return true;
        }

        @Override
        public void login() throws RemoteException {
        }

        @Override
        public void logOff() throws RemoteException {
            sendMessageToHandler(new Intent("com.mimefen.patient.action.LOG_OUT"));
        }

        @Override
        public boolean isUserAvailable(String s) throws RemoteException {
            return false;
        }

        @Override
        public void registerCallback(IRemoteCallback cb) throws RemoteException {
            // Null callbacks are ignored; registering the same binder again keeps a single entry.
            if (cb != null) mCallbacks.register(cb);
        }

        @Override
        public void unRegisterCallback(IRemoteCallback cb) throws RemoteException {
            if (cb != null) mCallbacks.unregister(cb);
        }

        @Override
        public void sendMessage(String msg) throws RemoteException {
            // The argument is a raw XML stanza; a parse failure or a stanza that is not a Message
            // is only logged, and the caller gets no error back.
            try {
                Log.i(TAG, "Message: " + msg);
                Message message = PacketParserUtils.parseStanza(msg);
                sendMessageTo(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void userActive(String toJid) throws RemoteException {
            // Each chat-state call sends a message with no body, carrying only a
            // ChatStateExtension to the bare JID's chat.
            setNewChatState(toJid, ChatState.active);
        }

        @Override
        public void userComposing(String toJid) throws RemoteException {
            setNewChatState(toJid, ChatState.composing);

        }

        @Override
        public void userPaused(String toJid) throws RemoteException {
            setNewChatState(toJid, ChatState.paused);
        }

        @Override
        public void userInActive(String toJid) throws RemoteException {
            setNewChatState(toJid, ChatState.inactive);
        }

        @Override
        public void userGone(String toJid) throws RemoteException {
            setNewChatState(toJid, ChatState.gone);
        }

        @Override
        public void sendMessageReadReceipt(String to) throws RemoteException {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate(): service thread created - IsRunning is set to true");

        PowerManager mgr =
                (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running with the screen off, but only while the lock
        // is held.
        sWl = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WayuMD:WakeLock");

        // Outgoing work and client callbacks run on two separate background threads, so a blocking
        // connect or logout on one does not hold up state and message broadcasts on the other.
        HandlerThread thread = new HandlerThread(SERVICE_THREAD_NAME, Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        sServiceHandler = new ServiceHandler(thread.getLooper());

        HandlerThread threadO = new HandlerThread(SERVICE_THREAD_NAME_O, Process.THREAD_PRIORITY_BACKGROUND);
        threadO.start();
        oServiceHandler = new ServiceHandlerO(threadO.getLooper());

        // Built here so that binder calls made right after binding find a non-null connection.
        connection = new Connection(this);
        connection.setConnectionStateListener(this);
        chatListener = new ChatListener(this);

        setUpBroadcastReceiver();
        setUpNetworkReceiver();
        // Sets up alarm-based server pings; it is paired with ServerPingWithAlarmManager.onDestroy
        // in onDestroy.
        ServerPingWithAlarmManager.onCreate(this);

        Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Wraps the existing default handler: each uncaught exception on any thread is logged to
        // Crashlytics and then passed on, and if there was no previous handler it is only logged.
        Thread.setDefaultUncaughtExceptionHandler((thread1, ex) -> {
            Crashlytics.log(ex.toString());
            if (previousHandler != null) previousHandler.uncaughtException(thread1, ex);
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand: StartID: " + startId);
        // The system restarts a START_STICKY service with a null intent after killing it, so a
        // connect is queued only when stored credentials exist.
        if (intent == null) {
            Log.w(TAG, "onStartCommand() null intent with Gingerbread or higher");
            Log.i(TAG, "HasValidCredentials: " + Preference.hasValidCredentials(this));
            if (Preference.hasValidCredentials(this)) {
                Intent startIntent = new Intent().setAction("com.mimefen.patient.action.CONNECT");
                sendMessageToHandler(startIntent);
            }
        } else {
            Log.i(TAG, "onStartCommand(): Intent " + (intent != null ? intent.getAction() : "null"));
            // Someone called startService() on us. Let's see what they want us to do.
            if (!TextUtils.isEmpty(intent.getAction())) {
                sendMessageToHandler(intent);
            }
        }
        // Make This service sticky
        return Service.START_STICKY;
    }

    /**
     * All control work goes through this one queue, so connect, logout and network events are
     * handled one at a time, in the order they were posted.
     */
    private void sendMessageToHandler(Intent intent) {
        android.os.Message message = sServiceHandler.obtainMessage();
        message.obj = intent;
        sServiceHandler.sendMessage(message);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.e(TAG, "onBind: ");
        isBound = true;
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.e(TAG, "onUnbind: ");
        isBound = false;
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        Log.e(TAG, "onRebind: ");
        isBound = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: ");
        // The steps share one try block, so an exception in an earlier step skips the later ones,
        // for example the network receiver removal.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
            ServerPingWithAlarmManager.onDestroy();
            // cleanupConnection runs on its own thread because onDestroy runs on the main thread
            // and cleanup may wait on the network.
            new Thread(() -> {
                if (connection != null) {
                    connection.cleanupConnection();
                }
            }).start();
            removerNetworkReceiver();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnected(XMPPConnection connection) {
        // Runs for each new XMPP connection, so the chat listener, delivery and read receipt
        // requests and timestamps are attached to that connection.
        ChatManager.getInstanceFor(connection).addIncomingListener(chatListener);
        ChatManager.getInstanceFor(connection).addOutgoingListener(chatListener);
        DeliveryReceiptManager.getInstanceFor(connection).autoAddDeliveryReceiptRequests();
        DeliveryReceiptManager.getInstanceFor(connection).addReceiptReceivedListener(chatListener);
        ReadReceiptManager.getInstanceFor(connection).autoAddReadReceiptRequests();
        ReadReceiptManager.getInstanceFor(connection).addReceiptReceivedListener(chatListener);
        TimestampManager.getInstanceFor(connection).autoAddTimestamp();
    }

    @Override
    public void mayTryReconnect(Config cfg) {
        // A null cfg falls back to the stored or default config; the config is serialized to JSON
        // so it takes the same CONNECT path as a binder connect call.
        if (cfg == null) {
            cfg = getConfig();
        }
        Bundle bundle = new Bundle();
        bundle.putString("config", cfg.toJson().toString());
        Intent intent = new Intent("com.mimefen.patient.action.CONNECT");
        intent.putExtras(bundle);
        sendMessageToHandler(intent);
    }

    private Config getConfig() {
        // Returns the stored config if there is one; otherwise it builds one from the saved
        // preferences, with the pass key set to the user id as a string (for example user id 42
        // gives "42"), and saves it, so later calls read it back from storage.
        Config cfg = ConfigUtils.getConfig(this);
        if (cfg == null) {
            cfg = new ConfigBuilder().
                    setDomain(Config.DOMAIN_NAME)
                    .setPort(Config.DEFAULT_PORT)
                    .setUserId(String.format(SettingManager.XMPP_PAT_USER_ID, Preference.userId(this)))
                    .setPassKey(String.valueOf(Preference.userId(this)))
                    .setUserName(Preference.userMobile(this))
                    .setUserToken(Preference.userToken(this))
                    .build();
            ConfigUtils.saveConfig(this, cfg);
        }
        return cfg;
    }

    @Override
    public void onConnectionStateChanged(Connection.State state) {
        // State changes are handed off to the callback thread, so whichever thread raised them
        // does not make the binder calls to clients.
        sendMsgToOHandler(state, CON_STATE, 0);
    }

    private void sendMsgToOHandler(Object obj, int what, int consultId) {
        // what selects the case in ServiceHandlerO, obj carries the payload and arg1 carries a
        // consult id; callers that send no consult pass 0.
        android.os.Message message = sServiceHandler.obtainMessage();
        message.obj = obj;
        message.what = what;
        message.arg1 = consultId;
        oServiceHandler.sendMessage(message);
    }

    private void updateConState(Connection.State state) {
        int N;
        synchronized (mCallbacks) {
            Log.i(TAG, "updateConnectionStatus: BroadCasting: " + state.toString());
            // beginBroadcast takes a snapshot count of live callbacks; a RemoteException from one
            // client is logged and the loop goes on to the rest, and finishBroadcast always runs.
            N = mCallbacks.beginBroadcast();
            for (int i = 0; i < N; i++) {
                try {
                    Log.i(TAG, "Callback: " + mCallbacks.getBroadcastItem(i).getClass().getName());
                    mCallbacks.getBroadcastItem(i).onConnectionStateChanged(state.toString());
                } catch (RemoteException ex) {
                    ex.printStackTrace();
                }
            }
            mCallbacks.finishBroadcast();
        }
    }

    protected void sendMessageTo(Message message) {
        try {
            String stanzaId = message.getStanzaId();
            // A message without an id gets a delivery receipt request, and addTo returns the
            // stanza id, so the ack listener and the saved row have an id to match on.
            if (TextUtils.isEmpty(stanzaId)) {
                stanzaId = DeliveryReceiptRequest.addTo(message);
            }
            Log.i(TAG, "Message To: " + message.toString());
            Log.i(TAG, "StanzaManagement : " + connection.isSMEnabled() + " hasServerSupport: " + connection.isSMEnabled());
            // With stream management on, the listener runs when the server acknowledges this
            // stanza id, and only then are clients told the message was SENT.
            if (connection.isSMEnabled()) {
                connection.getConnection().addStanzaIdAcknowledgedListener(stanzaId, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException {
                        Log.i(TAG, "Stanza: " + packet.toString());
                        DataMonitor.sendMessageNotification((Message) packet);
                        sendMsgToOHandler(packet.getStanzaId(), MSG_SENT, 0);
                    }
                });
            }
            // The message goes to the chat for the recipient's bare JID; if sending throws, the
            // catch skips saveMessage, so failed sends are not stored.
            EntityBareJid jid = message.getTo().asEntityBareJidIfPossible();
            connection.getChatManager().chatWith(jid).send(message);
            saveMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveMessage(Message msg) {
        // Inserts or updates a ConsultChat row by stanza id in an async Realm transaction, marking
        // it DRAFT whether the row already existed or not.
        Realm serviceRealm = Realm.getDefaultInstance();
        serviceRealm.executeTransactionAsync(realm -> {
            ConsultChat chat = realm.where(ConsultChat.class).equalTo("stanzaId", msg.getStanzaId()).findFirst();
            if (chat != null) {
                chat.setChatStatus(ConsultChat.Status.DRAFT.toString());
            } else {
                chat = new ConsultChat(msg);
                chat.setChatStatus(ConsultChat.Status.DRAFT.toString());
                realm.copyToRealm(chat);
            }
        });
        serviceRealm.close();
    }

    protected void createChatFor(String jid) {
        if (connection == null) throw new IllegalArgumentException("Need to connect first");
        EntityBareJid addressAsString = null;
        try {
            // An invalid JID string makes entityBareFrom throw; the exception is logged and
            // nothing reaches the caller.
            addressAsString = JidCreate.entityBareFrom(jid);
            if (connection.getChatManager().chatWith(addressAsString) != null) {
                Log.i(TAG, "Chat Created Successfully!");
            } else {
                Log.i(TAG, "Unable to create chat!");
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setNewChatState(String toJid, ChatState chatState) {
        try {
            Message message;
            // A bad JID or a missing connection ends in the catch below and is only logged.
            EntityBareJid addressAsString = JidCreate.entityBareFrom(toJid);
            Chat chat = connection.getChatManager().chatWith(addressAsString);
            message = new Message();
            message.addExtension(new ChatStateExtension(chatState));
            chat.send(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onMessageRead(String msgId) {
        // Read and delivery receipts are queued to the callback thread as message ids and are
        // broadcast there as READ or DELIVERED status.
        sendMsgToOHandler(msgId, MSG_READ, 0);
    }

    public void onMessageReceipt(String msgId) {
        sendMsgToOHandler(msgId, MSG_RECEIPT, 0);
    }

    private void onMessageStatus(String sId, String msgStatus) {
        synchronized (mCallbacks) {
            // Every registered client gets the stanza id and the status name; a failure for one
            // client is logged and the loop continues.
            final int N = mCallbacks.beginBroadcast();
            for (int i = 0; i < N; i++) {
                try {
                    Log.i(TAG, "Callback: " + mCallbacks.getBroadcastItem(i).getClass().getName());
                    mCallbacks.getBroadcastItem(i).onMessageStatus(sId, msgStatus);
                } catch (RemoteException ex) {
                    ex.printStackTrace();
                }
            }
            mCallbacks.finishBroadcast();
        }
    }

    /**
     * Queues an incoming message for broadcast to the registered callbacks.
     */
    public void iProcessMessage(Message message) {
        sendMsgToOHandler(message, MSG, 0);
    }

    private void processMessage(Message message) {
        int N;
        synchronized (mCallbacks) {
            Log.i(TAG, "iProcessMessage: BroadCasting");
            N = mCallbacks.beginBroadcast();
            for (int i = 0; i < N; i++) {
                try {
                    Log.i(TAG, "Callback: " + mCallbacks.getBroadcastItem(i).getClass().getName());
                    // Each message is sent across the binder as an XML string in the jabber:client
                    // namespace, so clients can parse it back into a stanza.
                    mCallbacks.getBroadcastItem(i).onNewMessage(message.toXML("xmlns='jabber:client'").toString());
                } catch (RemoteException ex) {
                    ex.printStackTrace();
                }
            }
            mCallbacks.finishBroadcast();
        }
    }

    private void setUpBroadcastReceiver() {
        // Each action is either redirected to the service or queued on the callback thread;
        // actions not in the switch are ignored.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context ctx, final Intent intent) {
                String action = intent.getAction();
                if (action == null) return;
                Log.i(TAG, "Got new ACTION " + action);
                switch (action) {
                    case "com.mimefen.patient.action.XMPP.CONNECTION_CHANGED":
                        // Sent back to this service with startService, so it arrives in
                        // onStartCommand and from there goes to the service thread.
                        intent.setClass(RemoteService.this, RemoteService.class);
                        Log.e(TAG, "setupXmppManagerAndCommands - trying to start service");
                        startService(intent);
                        break;
                    case "patient.intent.action.start_consult":
                        // A missing const_id extra gives 0, which is then broadcast as the consult
                        // id.
                        int startConsultId = intent.getIntExtra("const_id", 0);
                        sendMsgToOHandler(action, RELOAD_CONST, startConsultId);
                        break;
                    case "patient.intent.action.end_consult":
                        int endConsultId = intent.getIntExtra("const_id", 0);
                        sendMsgToOHandler(action, END_CONST, endConsultId);
                        break;
                    case "patient.intent.action.error":
                        Bundle bundle = intent.getExtras();
                        // A missing bundle or error_code reads as 0, and only codes above 0 are
                        // forwarded to clients.
                        int status = 0;
                        if (bundle != null) {
                            status = bundle.getInt("error_code");
                        }
                        if (status > 0) {
                            sendMsgToOHandler(status, ERROR, 0);
                        }
                        break;
                }
            }
        };
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.mimefen.patient.action.XMPP.CONNECTION_CHANGED");
        intentFilter.addAction("patient.intent.action.end_consult");
        intentFilter.addAction("patient.intent.action.error");
        intentFilter.addAction("patient.intent.action.start_consult");
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
    }

    private void onReloadConsultation(int consultId, String action) {
        int N;
        synchronized (mCallbacks) {
            Log.i(TAG, "onReloadConsultation: BroadCasting");
            // Each live client gets onReloadConsult with the consult id; the action string is
            // passed in here but not sent on.
            N = mCallbacks.beginBroadcast();
            for (int i = 0; i < N; i++) {
                try {
                    Log.i(TAG, "Callback: " + mCallbacks.getBroadcastItem(i).getClass().getName());
                    mCallbacks.getBroadcastItem(i).onReloadConsult(consultId);
                } catch (RemoteException ex) {
                    ex.printStackTrace();
                }
            }
            mCallbacks.finishBroadcast();
        }
    }

    private void onEndConsultation(int consultId, String action) {
        int N;
        synchronized (mCallbacks) {
            Log.i(TAG, "onEndConsultation: BroadCasting");
            // Same broadcast pattern as reload, calling onEndConsult with the consult id for each
            // live client.
            N = mCallbacks.beginBroadcast();
            for (int i = 0; i < N; i++) {
                try {
                    Log.i(TAG, "Callback: " + mCallbacks.getBroadcastItem(i).getClass().getName());
                    mCallbacks.getBroadcastItem(i).onEndConsult(consultId);
                } catch (RemoteException ex) {
                    ex.printStackTrace();
                }
            }
            mCallbacks.finishBroadcast();
        }
    }

    private void onErrorReceived(int status) {
        int N;
        synchronized (mCallbacks) {
            Log.i(TAG, "onErrorReceived: BroadCasting");
            N = mCallbacks.beginBroadcast();
            Log.i(TAG, "Callback Number: " + N);
            // Only one client gets the error: the item at the last broadcast index, for example
            // index 2 when N is 3. When N is 0 the target is -1, so the broadcast is closed and
            // the method returns.
            int target = N - 1; // targetCallback
            Log.i(TAG, "Callback targetCallback position: " + N);
            if (target < 0) {
                mCallbacks.finishBroadcast();
                return;
            }
            try {
                Log.i(TAG, "Callback: " + mCallbacks.getBroadcastItem(target).getClass().getName());
                mCallbacks.getBroadcastItem(target).onErrorReport(status);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
            mCallbacks.finishBroadcast();
        }
    }

    private void setUpNetworkReceiver() {
        // Before Lollipop, connectivity comes from system broadcasts; from Lollipop on, a network
        // callback with a default request is used. Both are got from getInstance(this), and
        // removerNetworkReceiver unregisters them through the same call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION");
            intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            intentFilter.addAction("android.net.conn.CONNECTIVITY_ACTION");
            registerReceiver(NetworkReceiver.getInstance(this), intentFilter);
        } else {
            final ConnectivityManager cm =
                    (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkRequest request = new NetworkRequest.Builder().build();
            cm.registerNetworkCallback(request, NetworkCallback.getInstance(this));
        }
    }

    private void removerNetworkReceiver() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            unregisterReceiver(NetworkReceiver.getInstance(this));
        } else {
            final ConnectivityManager cm =
                    (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            cm.unregisterNetworkCallback(NetworkCallback.getInstance(this));
        }
    }

    @Override
    public void onNetworkStateChange(Network.State state) {
        Log.i(TAG, "Network State: " + state.toString());
        // Connection states are mapped onto three intent actions: both down states become
        // DISCONNECTED, connecting and connected become CONNECTED, and both waiting states become
        // CHANGED.
        switch (state) {
            case DISCONNECTED:
            case DISCONNECTING:
                sendMessageToHandler(new Intent("com.mimefen.patient.action.NETWORK_STATUS_DISCONNECTED"));
                break;
            case CONNECTING:
            case CONNECTED:
                sendMessageToHandler(new Intent("com.mimefen.patient.action.NETWORK_STATUS_CONNECTED"));
                break;
            case WAITING_TO_CONNECT:
            case WAITING_FOR_NETWORK:
                sendMessageToHandler(new Intent("com.mimefen.patient.action.NETWORK_STATUS_CHANGED"));
                break;
        }
    }

    /**
     * Runs on the second background thread and turns each what-coded message into a broadcast to
     * clients; every cast relies on the type the sender put in obj, for example ERROR carries an
     * Integer boxed from the int status.
     */
    private final class ServiceHandlerO extends Handler {
        ServiceHandlerO(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG:
                    Message messsage = (Message) msg.obj;
                    processMessage(messsage);
                    break;
                case RELOAD_CONST:
                    String action = (String) msg.obj;
                    int const_id = msg.arg1;
                    onReloadConsultation(const_id, action);
                    break;
                case END_CONST:
                    String action1 = (String) msg.obj;
                    int const_id1 = msg.arg1;
                    onEndConsultation(const_id1, action1);
                    break;
                case CON_STATE:
                    Connection.State state = (Connection.State) msg.obj;
                    updateConState(state);
                    break;
                case ERROR:
                    int status = (Integer) msg.obj;
                    onErrorReceived(status);
                    break;
                case MSG_SENT:
                    String sId = (String) msg.obj;
                    onMessageStatus(sId, ConsultChat.Status.SENT.toString());
                    break;
                case MSG_RECEIPT:
                    String sId1 = (String) msg.obj;
                    onMessageStatus(sId1, ConsultChat.Status.DELIVERED.toString());
                    break;
                case MSG_READ:
                    String sId2 = (String) msg.obj;
                    onMessageStatus(sId2, ConsultChat.Status.READ.toString());
                    break;
            }
        }
    }

    /**
     * Runs on the service thread and does the connection work each intent action asks for; the
     * thread works through them one at a time, so connect and logout never overlap.
     */
    private final class ServiceHandler extends Handler {
        ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            Intent intent = (Intent) msg.obj;
            if (intent == null) return;
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            switch (action) {
                case "com.mimefen.patient.action.CONNECT":
                    Log.i(TAG, "Action: ACTION_CONNECT");
                    Bundle bundle = intent.getExtras();
                    // With no bundle or an empty config string, the stored or default config is
                    // used. A JSON string is parsed and saved, and if parsing fails the config
                    // from the last successful connect stays in place.
                    if (bundle == null) {
                        config = getConfig();
                    } else {
                        String cfgJson = bundle.getString("config");
                        if (TextUtils.isEmpty(cfgJson)) {
                            config = getConfig();
                        } else {
                            try {
                                JSONObject json = new JSONObject(cfgJson);
                                config = new Config(json);
                                ConfigUtils.saveConfig(RemoteService.this, config);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Rebuilds the connection and its state listener if it is missing, then
                    // connects with the config resolved above.
                    if (connection == null) {
                        connection = new Connection(RemoteService.this);
                        connection.setConnectionStateListener(RemoteService.this);
                    }
                    connection.connectToServer(config);
                    break;
                case "com.mimefen.patient.action.LOG_OUT":
                    // The session is cleared from storage first and the config field is set to
                    // what removeUserSession returns, before the server logout.
                    config = ConfigUtils.removeUserSession(RemoteService.this);

                    if (connection != null) {
                        connection.logOut();
                    }
                    break;
                case "com.mimefen.patient.action.DISCONNECT":
                    Log.i(TAG, "Action: ACTION_DISCONNECT");
                    if (connection != null) {
                        connection.disconnectFromServer();
                    }
                    break;
                case "com.mimefen.patient.action.TOGGLE":
                    Log.i(TAG, "Action: ACTION_TOGGLE");
                    // Toggle always reloads the stored or default config before passing it to the
                    // connection.
                    config = getConfig();
                    if (connection != null) {
                        connection.toggle(config);
                    }
                    break;
                case "com.mimefen.patient.action.NETWORK_STATUS_CONNECTED":
                    Log.i(TAG, "Action: ACTION_NETWORK_CONNECTED");
                    // Network recovery is acted on only when a valid config is stored, so a user
                    // who has logged out is not reconnected.
                    if (ConfigUtils.hasValidConfig(RemoteService.this)) {
                        if (connection != null) {
                            connection.onNetworkStateChanged(Network.State.CONNECTED);
                        } else {
                            config = getConfig();
                            connection.connectToServer(config);
                        }
                    }
                    break;
                case "com.mimefen.patient.action.NETWORK_STATUS_DISCONNECTED":
                    Log.i(TAG, "Action: ACTION_NETWORK_DISCONNECTED");
                    if (connection != null) {
                        connection.onNetworkStateChanged(Network.State.DISCONNECTED);
                    }
                    break;
                case "com.mimefen.patient.action.NETWORK_STATUS_CHANGED":
                    Log.i(TAG, "Action: ACTION_NETWORK_STATUS_CHANGED");
                    if (connection != null) {
                        connection.onNetworkStateChanged(Network.State.WAITING_FOR_NETWORK);
                    }
                    break;
            }
        }
    }
}
