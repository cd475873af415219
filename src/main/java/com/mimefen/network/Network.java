package com.mimefen.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

/**
 * Connectivity helpers. Named like android.net.Network, which this package therefore writes in
 * full.
 */
public class Network {

    /**
     * Connection states reported to NetworkListener and used by the chat connection.
     */
    public enum State {
        CONNECTED, CONNECTING, DISCONNECTED, DISCONNECTING, WAITING_FOR_NETWORK, WAITING_TO_CONNECT
    }

    /**
     * True when the active network is connected. Any failure counts as no network.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Shows an alert and returns at once; OK only dismisses it. Must be called on the UI thread
     * with an activity context.
     */
    public static void noInternetDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("No Internet Connection")
                .setMessage("Please check your internet connection and try again.")
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
