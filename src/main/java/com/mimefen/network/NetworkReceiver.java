/*
 * A broadcast receiver that logs every network's details and then turns the active connection into
 * a sequence of Network.State events for one listener. It keeps the last active network's type
 * name in default shared preferences. A change of type, or a drop from a named network to none,
 * adds WAITING_FOR_NETWORK before CONNECTED or DISCONNECTED. Nothing is sent unless both
 * Preference credential checks pass.
 */
package com.mimefen.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.Log;

import com.mimefen.utils.Preference;

import java.util.LinkedList;
import java.util.List;

public class NetworkReceiver extends BroadcastReceiver {

    final String TAG = "NetworkReceiver";

    /**
     * Shared-preferences key for the last active network's type name; an empty string means no
     * network was active.
     */
    static final String LAST_NETWORK_NAME = "last_network_name";

    static private NetworkReceiver ourInstance;

    private NetworkListener networkListener;


    /**
     * Each call builds a new receiver and overwrites the stored instance.
     */
    static public NetworkReceiver getInstance(NetworkListener networkListener) {
        ourInstance = new NetworkReceiver(networkListener);
        return ourInstance;
    }

    private NetworkReceiver(NetworkListener networkListener) {
        this.networkListener = networkListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "onReceive; intent=" + intent.getAction());

        boolean networkConnected = false;
        boolean networkChanged = false;
        List<Network.State> actions = new LinkedList<Network.State>();

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
        for (NetworkInfo networkInfo : allNetworkInfo) {
            log(networkInfo);
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetworkInfo != null) {
            Log.i(TAG, "ActiveNetworkInfo follows:");
            log(activeNetworkInfo);
        }

        // These checks run after the logging but before the stored name is read or written, so a
        // broadcast that stops here leaves the last network unchanged for the next one.
        if(!Preference.hasValidCredentials(context)){
            Log.i(TAG, "No valid credentials Email/Token, aborting");
            return;
        }

        if(!Preference.hasValidXMPPCredentials(context)){
            Log.i(TAG, "No valid credentials hcpID, aborting");
            return;
        }

        String lastNetwork = getLastActiveNetwork(context);

        if (activeNetworkInfo != null) {
            networkConnected = true;
            String currentNetworkType = activeNetworkInfo.getTypeName();
            // Only type names are compared, so a switch between two networks of the same type is
            // not a change. For example, WIFI after WIFI sends only CONNECTED, while MOBILE after
            // WIFI sends WAITING_FOR_NETWORK and then CONNECTED.
            if (!currentNetworkType.equals(lastNetwork)) {
                networkChanged = true;
                Log.i(TAG, "networkTypeChanged current=" + currentNetworkType + " last=" + lastNetwork);
                setLastActiveNetwork(context, currentNetworkType);
            }
        } else {
            // Clearing the name makes the next connection count as a change. With no network and
            // an empty stored name, only DISCONNECTED is sent, so repeated disconnect broadcasts
            // don't repeat WAITING_FOR_NETWORK.
            setLastActiveNetwork(context, "");
            if (lastNetwork.length() > 0) {
                networkChanged = true;
            }
        }

        if (networkChanged) {
            actions.add(Network.State.WAITING_FOR_NETWORK);
        }
        if (networkConnected) {
            actions.add(Network.State.CONNECTED);
        } else {
            actions.add(Network.State.DISCONNECTED);
        }

        // Actions go out in list order, so WAITING_FOR_NETWORK, when it is present, always comes
        // before the connection state.
        for (Network.State action : actions) {
            networkListener.onNetworkStateChange(action);
            Log.i(TAG, "Sending action: " + action.toString());
        }

    }

    private void log(NetworkInfo networkInfo) {
        Log.i(TAG, "networkName=" + networkInfo.getTypeName() +
                " available=" + networkInfo.isAvailable() +
                ", connected=" + networkInfo.isConnected() +
                ", connectedOrConnecting=" + networkInfo.isConnectedOrConnecting() +
                ", failover=" + networkInfo.isFailover() +
                ", roaming=" + networkInfo.isRoaming());
    }

    /**
     * apply() makes the new value readable at once and writes it to disk later.
     */
    static public void setLastActiveNetwork(Context context, String networkName) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        shared.edit().putString(LAST_NETWORK_NAME, networkName).apply();
    }

    static public String getLastActiveNetwork(Context context) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        return shared.getString(LAST_NETWORK_NAME, "");
    }
}
