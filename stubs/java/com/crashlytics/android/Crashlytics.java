// Stand-in for Crashlytics' Crashlytics: log(String) writes the message to the Android log; nothing is sent anywhere.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    private Crashlytics() {
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }
}
