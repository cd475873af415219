/*
 * Binds to CallService and passes it one listener, outgoing messages and log-off requests once it
 * is connected. plugWith must run first so that a context is stored. subscribe either attaches the
 * listener to the connected service or starts binding and keeps the listener until
 * onServiceConnected attaches it. unPlug detaches the listener and unbinds, and calls made while
 * no service is connected are dropped.
 */
package com.mimefen.video;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import org.jivesoftware.smack.packet.Message;

public class CallBridge implements ServiceConnection {
    private static final CallBridge ourInstance = new CallBridge();
    final String TAG = "Bridge";
    protected CallService mCallService;
    private Context appContext;
    private boolean mBounded;
    /**
     * Set only when bindService returned true, so unPlug calls unbindService only for a binding
     * that was accepted.
     */
    private boolean mBindRequested;
    private ICommunicateListener mCallbacks;

    private CallBridge() {
    }

    public static CallBridge getInstance() {
        return ourInstance;
    }

    private void tryPlug() {
        plugWith(appContext);
    }

    public CallBridge plugWith(Context context) {
        appContext = context;
        Intent intent = new Intent(appContext, CallService.class);
        if (context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
            mBindRequested = true;
        }
        return this;
    }

    public void unPlug() {
        unSubscribe(mCallbacks);
        if (mBindRequested) {
            appContext.unbindService(this);
            mBindRequested = false;
        }
        mBounded = false;
        mCallService = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.i(TAG, "onServiceConnected");
        mCallService = ((CallService.CallBinder) service).getService();
        mBounded = true;
        if (mCallbacks != null) {
            mCallService.attachListener(mCallbacks);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.d(TAG, "onServiceDisconnected");
        mBounded = false;
        mCallService = null;
    }

    /**
     * While unbound this rebinds with the stored context, so plugWith must have been called first.
     */
    public void subscribe(ICommunicateListener listener) {
        if (mBounded) {
            if (mCallService != null) {
                mCallService.attachListener(listener);
            }
        } else {
            tryPlug();
            this.mCallbacks = listener;
        }
    }

    /**
     * Any non-null argument clears the stored listener, whichever listener that is, and the
     * service's listener is detached either way.
     */
    public void unSubscribe(ICommunicateListener listener) {
        if (listener != null) {
            this.mCallbacks = null;
        }
        if (mCallService != null) {
            mCallService.detachListener();
        }
    }

    public void sendMessage(Message message) {
        if (mCallService != null) {
            mCallService.sendMessage(message);
        }
    }

    public void logOut() {
        if (mCallService != null) {
            mCallService.logOff();
        }
    }
}
