/*
 * Turns ConnectivityManager network callbacks into Network.State events for one NetworkListener,
 * held by a process-wide singleton. When a network becomes available it sends WAITING_FOR_NETWORK
 * and then CONNECTED. When a network is lost it sends WAITING_FOR_NETWORK and then DISCONNECTED,
 * logging each event.
 */
package com.mimefen.network;

import android.net.ConnectivityManager;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class NetworkCallback extends ConnectivityManager.NetworkCallback {

    static final String TAG = "NetworkCallback";


    private NetworkListener networkListener;

    private static NetworkCallback ourInstance;

    /**
     * Only the listener from the first call is kept. Later calls return the same instance and
     * ignore their argument until Clean() clears it.
     */
    public static NetworkCallback getInstance(NetworkListener listener) {
        if(ourInstance == null){
            ourInstance = new NetworkCallback(listener);
        }
        Log.i(TAG, "Callback Instance: " + ourInstance.hashCode());
        return ourInstance;
    }

    /**
     * Drops the stored instance so that the next getInstance call builds a new one with a fresh
     * listener.
     */
    public static void Clean(){
        ourInstance = null;
    }

    private NetworkCallback(NetworkListener networkListener) {
        this.networkListener = networkListener;
    }

    @Override
    public void onAvailable(android.net.Network network) {
        super.onAvailable(network);
        List<Network.State> actions = new LinkedList<Network.State>();
        actions.add(Network.State.WAITING_FOR_NETWORK);
        actions.add(Network.State.CONNECTED);
        for (Network.State action : actions) {
            // A null listener is skipped, but the action is still logged.
            if (networkListener != null)
                networkListener.onNetworkStateChange(action);
            Log.i(TAG, "Sending action: " + action.toString());
        }
    }

    @Override
    public void onLost(android.net.Network network) {
        super.onLost(network);
        List<Network.State> actions = new LinkedList<Network.State>();
        actions.add(Network.State.WAITING_FOR_NETWORK);
        actions.add(Network.State.DISCONNECTED);
        for (Network.State action : actions) {
            if (networkListener != null)
                networkListener.onNetworkStateChange(action);
            Log.i(TAG, "Sending action: " + action.toString());
        }
    }

}
