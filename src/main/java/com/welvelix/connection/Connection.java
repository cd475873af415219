/*
 * Owns one Smack XMPP TCP connection: it builds the connection from a Config, connects and logs
 * in, and reports each state change to a single ConnectionStateListener. connectToServer is the
 * entry point and leads to initConnection, which either reuses a live connection or builds one
 * with createNewConnection. initConnection then runs connectAndAuth and finally
 * onConnectionEstablished, which attaches this object as the Smack ConnectionListener. Smack
 * callbacks, network changes and the disconnect and logout calls all report through
 * updateConnectionState. cleanupConnection tears down the connection and its reconnection manager
 * before a new connection is built.
 */
package com.welvelix.connection;

import android.content.Context;
import android.util.Log;

import com.mimefen.config.Config;
import com.mimefen.network.Network;
import com.welvelix.provider.ReadReceipt;
import com.welvelix.provider.ReadReceiptManager;
import com.welvelix.provider.ReadReceiptRequest;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Map;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.SASLAuthentication;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.StreamError;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.sm.StreamManagementException;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smack.util.dns.HostAddress;
import org.jivesoftware.smackx.delay.provider.DelayInformationProvider;
import org.jivesoftware.smackx.disco.ServiceDiscoveryManager;
import org.jivesoftware.smackx.disco.packet.DiscoverInfo;
import org.jivesoftware.smackx.disco.provider.DiscoverInfoProvider;
import org.jivesoftware.smackx.disco.provider.DiscoverItemsProvider;
import org.jivesoftware.smackx.ping.android.ServerPingWithAlarmManager;
import org.jivesoftware.smackx.receipts.DeliveryReceipt;
import org.jivesoftware.smackx.receipts.DeliveryReceiptManager;
import org.jivesoftware.smackx.receipts.DeliveryReceiptRequest;
import org.jivesoftware.smackx.xhtmlim.XHTMLManager;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 *         Core logic of connection to the XMPP Server.
 */
public class Connection implements ConnectionListener{

    public static final String SERVICE_THREAD_NAME = "Clinic.Service";

    /**
     * Lifecycle values pushed to the listener. toString gives the constant's own name, so logs and
     * listeners see text such as AUTHENTICATED.
     */
    public enum State {
        CONNECTING("CONNECTING"),
        CONNECTED("CONNECTED"),
        AUTHENTICATED("AUTHENTICATED"),
        DISCONNECTING("DISCONNECTING"),
        DISCONNECTED("DISCONNECTED");

        final String state;
        State(String state) {
            this.state = state;
        }

        @Override
        public String toString() {
            return state;
        }
    }

    static final String TAG = "Connection";
    /**
     * Identity advertised through service discovery, installed as the process-wide default in
     * init.
     */
    static final DiscoverInfo.Identity IDENTITY = new
            DiscoverInfo.Identity("client", "clinic", "phone");

    static {
        Log.i(TAG, "Static block called.");
        // Runs once per class load and changes process-wide Smack defaults. Stream management and
        // resumption are on for new TCP connections, the reply timeout is 5000 ms, delivery
        // receipts are always sent on request, and read receipts use the ifIsSubscribed mode.
        XMPPTCPConnection.setUseStreamManagementDefault(true);
        XMPPTCPConnection.setUseStreamManagementResumptionDefault(true);
        SmackConfiguration.setDefaultReplyTimeout(5000);

        DeliveryReceiptManager.setDefaultAutoReceiptMode(DeliveryReceiptManager.AutoReceiptMode.always);

        ReadReceiptManager.setDefaultAutoReceiptMode(ReadReceiptManager.AutoReceiptMode.ifIsSubscribed);
    }
    private State cState = State.DISCONNECTED;
    /**
     * Last known network state, seeded from the device in the constructor and updated by
     * onNetworkStateChanged. restartConnection and mayRetryConnect act only while it is CONNECTED.
     */
    private Network.State mNetworkState = Network.State.DISCONNECTED;
    private Context mContext;
    private XMPPTCPConnection mConnection = null;
    /**
     * Static, so it is shared by all instances. It is set when a connection is built and cleared
     * in cleanupConnection.
     */
    private static ConnectionConfiguration sConnectionConfiguration = null;
    private Config config;

    private ConnectionStateListener connectionStateListener = null;

    /**
     * Kept so that cleanupConnection and onNetworkStateChanged can switch automatic reconnection
     * of the current connection off and on.
     */
    private ReconnectionManager reconnectionManager;
    private ServerPingWithAlarmManager pingWithAlarmManager;

    /**
     * Listener to outer world of any connection state change
     */
    public interface ConnectionStateListener {

        void onConnected(XMPPConnection connection);

        /**
         * Called on every updateConnectionState call, including repeats of the current state.
         */
        void onConnectionStateChanged(State state);

        /**
         * Called from mayRetryConnect after the old connection has been torn down, with the last
         * config passed to connectToServer.
         */
        void mayTryReconnect(Config config);
    }

    /**
     * Runs init on every construction. The providers and defaults it installs are static, so a
     * second instance registers them again.
     */
    public Connection(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        // Subscription requests are left for the app to accept or reject instead of being answered
        // automatically.
        Roster.setDefaultSubscriptionMode(Roster.SubscriptionMode.manual);
        ProviderManager.addIQProvider("query", "http://jabber.org/protocol/disco#info", new DiscoverInfoProvider());
        ProviderManager.addIQProvider("query", "http://jabber.org/protocol/disco#items", new DiscoverItemsProvider());


        // Delayed-delivery timestamps are parsed whichever of the two namespaces the sender uses.
        ProviderManager.addExtensionProvider("delay", "urn:xmpp:delay", new DelayInformationProvider());
        ProviderManager.addExtensionProvider("x", "jabber:x:delay", new DelayInformationProvider());


        // Read and delivery receipt extensions and their request elements get parsers here, so
        // incoming stanzas carry them as typed extensions.
        ProviderManager.addExtensionProvider("read", "urn:xmpp:read", new ReadReceipt.Provider());
        ProviderManager.addExtensionProvider("request", "urn:xmpp:read", new ReadReceiptRequest.Provider());

        ProviderManager.addExtensionProvider("received", "urn:xmpp:receipts", new DeliveryReceipt.Provider());
        ProviderManager.addExtensionProvider("request", "urn:xmpp:receipts", new DeliveryReceiptRequest.Provider());

        // set agent identity.
        ServiceDiscoveryManager.setDefaultIdentity(IDENTITY);

        // Takes one network snapshot at construction; later changes arrive only through
        // onNetworkStateChanged.
        currentNetworkStatus();
    }

    @Override
    public void connectionClosedOnError(Exception e) {
        // A listener sees DISCONNECTING and then DISCONNECTED in immediate succession.
        Log.i(TAG, "connectionClosedOnError");
        updateConnectionState(State.DISCONNECTING);
        Log.d(TAG, "Connection disconnected due to error: " + e.toString());
        updateConnectionState(State.DISCONNECTED);
        if (e instanceof XMPPException.StreamErrorException) {
            StreamError streamError = ((XMPPException.StreamErrorException) e).getStreamError();
            if (StreamError.Condition.conflict == streamError.getCondition() ||
                    StreamError.Condition.connection_timeout == streamError.getCondition()) {
                // Maybe a dup of this same client has registered on Server  or because of network timed out.
            } else if (StreamError.Condition.not_authorized == streamError.getCondition()) {
                // password changed? // account disabled?
            }
        }
    }

    @Override
    public void connectionClosed() {
        Log.i(TAG, "connectionClosed");
        updateConnectionState(State.DISCONNECTED);
    }

    @Override
    public void connected(XMPPConnection connection) {
        Log.i(TAG, "connected");

        // Fires only for connects made while this object is registered. onConnectionEstablished
        // reports CONNECTED itself because the listener is attached only after the first connect
        // has returned.
        updateConnectionState(State.CONNECTED);
        if (connectionStateListener != null) {
            connectionStateListener.onConnected(connection);
        }
    }

    @Override
    public void authenticated(XMPPConnection connection, boolean resumed) {
        Log.i(TAG, "authenticated");
        // Set here for logins and resumptions that Smack reports after the listener is attached.
        updateConnectionState(State.AUTHENTICATED);
    }

    public void setConnectionStateListener(ConnectionStateListener connectionStateListener) {
        this.connectionStateListener = connectionStateListener;
    }

    public XMPPTCPConnection getConnection() {
        return mConnection;
    }

    public State connectionState() {
        return cState;
    }

    public ChatManager getChatManager() {
        // Returns Smack's per-connection ChatManager, so mConnection must already be set.
        return ChatManager.getInstanceFor(mConnection);
    }

    /**
     * Broadcast any changes of the connection states to all the registered components.
     */
    private void updateConnectionState(State currentState) {
        /* Condition Check for very first broadcast or state transition */
        State oldState = cState;
        // The field and the log change only on a real transition, but the listener is notified on
        // every call. For example, a second logOut while already DISCONNECTED still sends
        // DISCONNECTING and DISCONNECTED again.
        if (oldState != currentState) {
            cState = currentState;
            Log.i(TAG, "broadcasting state transition from " + oldState.toString() + " to " + cState.toString());
        }
        if (connectionStateListener != null) {
            connectionStateListener.onConnectionStateChanged(currentState);
        }
        if (connectionStateListener == null) {
            Log.e(TAG, "Connection Listener Somehow become NULL.");
        }
    }

    /**
     * Connects with the given configuration.
     *
     * @throws IllegalArgumentException when config is null.
     *                                  Disconnect here if configuration is invalid.
     */
    public void connectToServer(Config config) {
        if (config == null) {
            throw new IllegalArgumentException("Please provide valid configuration.");
        }
        // An invalid config tears down any existing connection and returns without storing the
        // config or reporting a state.
        if (!config.isValid()) {
            cleanupConnection();
            return;
        }

        // Stored before any connect, so createNewConnection, connectAndAuth and mayRetryConnect
        // all use this latest config.
        this.config = config;
        /* Main Entry Point */
        if (!isConnected()) {
            initConnection();
        } else {
            /* May be configuration for user account has been updated, hence connection should be restarted */
            if (mConnection.getUser().asEntityBareJidString().equals(config.getUserId())
                    || mConnection.getUser().getLocalpart().toString().equals(config.getUserId())) {
                // The user matches when the config id equals either the bare JID or just its
                // localpart; for example, id "alice" matches a session as alice@host/res. A match
                // re-runs initConnection on the live connection, which skips login and repeats the
                // post-connect setup. A different user restarts from scratch, but only while the
                // network is CONNECTED.
                initConnection();
            } else {
                restartConnection();
            }
        }
    }

    /**
     * Disconnects when connected and otherwise connects with the given config, so the config
     * matters only in the connect branch.
     */
    public void toggle(Config config) {
        if (isConnected()) {
            disconnectFromServer();
        } else {
            connectToServer(config);
        }
    }

    /**
     * Restart the connection from scratch when network connection is available.
     */
    private void restartConnection() {
        Log.i(TAG, "restartConnection");
        // Without network the restart is dropped entirely and the current connection is left in
        // place.
        if (mNetworkState == Network.State.CONNECTED) {
            cleanupConnection();
            initConnection();
        }
    }

    private void mayRetryConnect() {
        Log.i(TAG, "try reconnecting");
        // Does not reconnect itself: it tears the connection down and leaves the reconnect to the
        // listener, handing it the last config.
        if (mNetworkState == Network.State.CONNECTED) {
            cleanupConnection();
            if (connectionStateListener != null) {
                connectionStateListener.mayTryReconnect(config);
            }
        }
    }

    /**
     * Synchronized, so two teardowns cannot run at once; the other methods are not synchronized
     * and can still overlap it.
     */
    public synchronized void cleanupConnection() {
        sConnectionConfiguration = null;

        if (reconnectionManager != null) {
            // Automatic reconnection is switched off first; onNetworkStateChanged turns it back on
            // when the network returns.
            reconnectionManager.disableAutomaticReconnection();
        }

        if (mConnection != null) {
            // The listener is removed before disconnect, so the resulting close is not reported
            // through connectionClosed. The reference is dropped only if the connection was still
            // connected, so a connection that is already closed stays in mConnection: isConnected
            // returns false, but getConnection still returns it.
            mConnection.removeConnectionListener(this);
            if (mConnection.isConnected()) {
                mConnection.disconnect();
                mConnection = null;
                pingWithAlarmManager = null;
            }
        }
    }

    public boolean isConnected() {
        return mConnection != null ? mConnection.isConnected() : false;
    }

    private void initConnection() {

        // CONNECTING is reported before any network work, and each failure path below reports
        // DISCONNECTED.
        updateConnectionState(State.CONNECTING);

        XMPPTCPConnection connection = null;
        if (mConnection != null && mConnection.isConnected()) {
            Log.i(TAG, "Reusing old connection");
            /* Reuse old connection */
            connection = mConnection;
            // A live connection makes connectAndAuth return true at once, so this branch never
            // logs in again.
            if (!connectAndAuth(connection)) {
                updateConnectionState(State.DISCONNECTED);
                Log.e(TAG, "Old Connection authentication failure.");
                return;
            }
        } else {
            /* Creating new connection */
            cleanupConnection();
            try {
                connection = createNewConnection();
            } catch (Exception e) {
                updateConnectionState(State.DISCONNECTED);
                Log.e(TAG, "Exception creating new XMPP Connection " + e.toString());
                return;
            }
            if (!connectAndAuth(connection)) {
                // A connection that opened but failed to log in is closed here before returning.
                if (connection.isConnected()) connection.disconnect();
                updateConnectionState(State.DISCONNECTED);
                Log.e(TAG, "New Connection authentication failure.");
                return;
            }
        }
        onConnectionEstablished(connection);
    }

    private void onConnectionEstablished(XMPPTCPConnection connection) {
        // Only a connection that passed connectAndAuth is stored; from here on this object
        // receives its Smack callbacks.
        mConnection = connection;

        mConnection.addConnectionListener(this);

        try {
            if (mConnection.isConnected()) {
                // Reported directly because the listener was attached after connect returned; this
                // also replaces AUTHENTICATED if connectAndAuth set it. If the server has not
                // enabled stream management, requestSmAcknowledgement throws and the available
                // presence with priority 24 is not sent, because the catch covers the whole block.
                updateConnectionState(State.CONNECTED);
                if (connectionStateListener != null) {
                    connectionStateListener.onConnected(mConnection);
                }
                enablePingManager();
                mConnection.setUseStreamManagement(true);
                mConnection.setUseStreamManagementResumption(true);
                mConnection.requestSmAcknowledgement();

                Presence presence = new Presence(Presence.Type.available);
                presence.setPriority(24);
                mConnection.sendStanza(presence);
            }
        } catch (SmackException.NotConnectedException |
         StreamManagementException.StreamManagementNotEnabledException
                | InterruptedException e) {
            e.printStackTrace();
        }
    }

    private XMPPTCPConnection createNewConnection() throws XmppStringprepException, UnknownHostException {
        Log.i(TAG, "Creating new XMPP connection configuration");
        // A new connection can only be built after connectToServer has stored a config.
        if (config == null) {
            throw new IllegalArgumentException("Must provide user configuration");
        }
        XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration.builder();
        // The host address comes from a DNS lookup of the domain itself, so an unknown domain
        // fails here with UnknownHostException, which initConnection catches and reports as
        // DISCONNECTED. TLS is required, the connect timeout is 5000 ms, and Smack's default
        // debugger is enabled.
        builder.setXmppDomain(config.getDomain())
                .setHostAddress(InetAddress.getByName(config.getDomain()))
                .setPort(config.getPort())
                .setResource(config.getResource())
                .setConnectTimeout(5000)
                .setCompressionEnabled(true)
                .setSendPresence(true)
                .enableDefaultDebugger()
                .allowEmptyOrNullUsernames()
                .setSecurityMode(ConnectionConfiguration.SecurityMode.required);

        /* Only PLAIN SASL mechanism is allowed */
        Map<String, String> saslMap = SASLAuthentication.getRegisterdSASLMechanisms();
        // The SASL blacklist is static in Smack, so this applies to every connection in the
        // process: each registered mechanism is blacklisted, then PLAIN alone is re-enabled.
        for (String name : saslMap.values()) {
            SASLAuthentication.blacklistSASLMechanism(name);
        }

        SASLAuthentication.unBlacklistSASLMechanism("PLAIN");


        XMPPTCPConnectionConfiguration connectionConfiguration = builder.build();
        // Kept in the static field until cleanupConnection clears it.
        sConnectionConfiguration = connectionConfiguration;
        XMPPTCPConnection connection = new XMPPTCPConnection(connectionConfiguration);
        // The roster is not fetched during login.
        Roster.getInstanceFor(connection).setRosterLoadedAtLogin(false);

        reconnectionManager = ReconnectionManager.getInstanceFor(connection);
        // New connections start with automatic reconnection off by default, while this
        // connection's own manager gets a random increasing delay policy and is switched on.
        ReconnectionManager.setEnabledPerDefault(false);
        reconnectionManager.setReconnectionPolicy(ReconnectionManager.ReconnectionPolicy.RANDOM_INCREASING_DELAY);
        reconnectionManager.enableAutomaticReconnection();

        return connection;
    }

    /**
     * Connects and logs in (blocking).
     *
     * @return {@code true} when successfully connected and authenticated. Otherwise
     * {@code false}
     */

    private boolean connectAndAuth(AbstractXMPPConnection connection) {
        /* Connect to the server */
        try {
            Log.i(TAG, "Connecting to " + connection.getHost());
            // A connection that is already open counts as success at once, without checking or
            // performing login.
            if (connection.isConnected()) {
                /* Seems like there is an established connection, just proceed to check authentication */
                return true;
            }

            connection.connect();
        } catch (Exception e) {
            // Every connect failure returns false after logging. The branches differ only in what
            // they log, and the ConnectionException branch lists each failed host and port.
            if (e instanceof XMPPException) {
                Log.w(TAG, "XMPP connection failed because of stream error: " + e.getMessage());
            } else if (e instanceof SmackException.ConnectionException) {
                SmackException.ConnectionException sce = (SmackException.ConnectionException) e;
                StringBuilder tidyFailedAddresses = new StringBuilder(" ");
                for (HostAddress al : sce.getFailedAddresses()) {
                    tidyFailedAddresses.append("\t");
                    tidyFailedAddresses.append(al.getFQDN());
                    tidyFailedAddresses.append(":");
                    tidyFailedAddresses.append(al.getPort());
                }
                Log.w(TAG, "Server " + tidyFailedAddresses.toString() + " unreachable\n");
            } else {
                Log.w("XMPP connection failed", e);
            }
            return false;
        }

        // An already logged-in connection reports AUTHENTICATED and skips login.
        if (connection.isAuthenticated()) {
            updateConnectionState(State.AUTHENTICATED);
            return true;
        }
        /* Authenticate against server */
        try {
            // XHTML-IM support is turned off before login. If that fails, the method gives up only
            // when the exception has no message; otherwise it goes on to log in.
            XHTMLManager.setServiceEnabled(connection, false);
        } catch(Exception e) {
            Log.e(TAG, "Failed to set ServiceEnabled flag for XHTMLManager" + e.getMessage());
            if (e.getMessage() == null) return false;
        }

        try {
            Log.i(TAG, "user: " + config.getUserId() + " port: " + config.getPort());
            // Logs in with the config's user id and pass key. Any failure returns false, and a
            // SASL not-authorized error is recognised only from the exception text, for the log.
            connection.login(config.getUserId(), config.getPassKey());
            return true;
        } catch (IOException | SmackException | XMPPException | InterruptedException e) {
            Log.e(TAG, "Xmpp login failed" + e);
            if (e.getMessage() != null &&
                    e.getMessage().startsWith("SASLError") && e.getMessage().endsWith("not-authorized")) {
                Log.i(TAG, "Invalid username or password.");
            }
            return false;
        }
    }

    /**
     * Initial network connectivity status check
     */
    private void currentNetworkStatus() {
        // CONNECTED when Network reports availability and DISCONNECTED otherwise; no intermediate
        // state is derived here.
        mNetworkState = Network.isNetworkAvailable(mContext) ?
                Network.State.CONNECTED : Network.State.DISCONNECTED;
    }

    public boolean isSMEnabled() {
        // Dereferences mConnection directly, so call this only while a connection object exists.
        return mConnection.isSmEnabled();
    }

    public void onNetworkStateChanged(Network.State networkState) {
        Log.i(TAG, "Got New Network Status " + networkState.toString()
                + " for connection status " + networkState.toString());

        // Stored first because mayRetryConnect checks this field. With CONNECTED, it tears down
        // and asks the listener to reconnect; with CONNECTING, only automatic reconnection is
        // re-enabled. Every other state disables automatic reconnection on the existing manager
        // and leaves the connection as it is.
        mNetworkState = networkState;

        switch (networkState) {
            case CONNECTED:
            case CONNECTING:
                if (reconnectionManager != null) {
                    reconnectionManager.enableAutomaticReconnection();
                }
                mayRetryConnect();
                break;
            case DISCONNECTING:
            case DISCONNECTED:
            case WAITING_FOR_NETWORK:
            case WAITING_TO_CONNECT:
                if (reconnectionManager != null) {
                    reconnectionManager.disableAutomaticReconnection();
                }
                break;
        }
    }

    void disconnectFromServer() {
        Log.i(TAG, "DisConnection ENGAGE.");
        updateConnectionState(State.DISCONNECTING);

        // The listener is removed before disconnect, so Smack's close callback does not report a
        // second DISCONNECTED. Unlike logOut, this keeps mConnection and the reconnection manager.
        if (mConnection != null && mConnection.isConnected()) {
            mConnection.removeConnectionListener(this);
            mConnection.disconnect();
        }

        updateConnectionState(State.DISCONNECTED);
    }

    void logOut() {
        Log.i(TAG, "DisConnection ENGAGE.");
        updateConnectionState(State.DISCONNECTING);
        // Full teardown through cleanupConnection, framed by DISCONNECTING and DISCONNECTED
        // reports.
        cleanupConnection();
        updateConnectionState(State.DISCONNECTED);
    }

    void enablePingManager() {
        // Uses mConnection, so it must run after onConnectionEstablished has stored the
        // connection; while enabled, the manager keeps pinging the server.
        pingWithAlarmManager = ServerPingWithAlarmManager.getInstanceFor(mConnection);
        pingWithAlarmManager.setEnabled(true);
    }
}
