/*
 * Funnels all app access to the bound RemoteService through one shared ServiceConnection. plugWith
 * starts the bind, and onServiceConnected stores the binder interface and registers any callbacks
 * queued while unbound. The remaining public methods forward calls across the binder. Every
 * forwarding method does nothing while mRemoteService is null, and remote failures are only
 * printed, so callers get no error back.
 */
package com.welvelix;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.mimefen.config.Config;
import com.welvelix.connection.IRemoteCallback;
import com.welvelix.connection.IRemoteInterface;
import com.welvelix.connection.RemoteService;

import java.util.HashSet;
import java.util.Set;

import org.jivesoftware.smack.packet.Message;

/**
 *         Every activity wanted to establish connection to the service should
 *         bridge with this, so that that connection and removed
 *         RemoteConnection methods can be accessed in all other places. This
 *         class is singleton
 */
public class Bridge implements ServiceConnection {
    final String TAG = "Bridge";
    /**
     * Created eagerly at class load, and the private constructor allows no other instance, so bind
     * state and queued callbacks are shared by every caller.
     */
    private static final Bridge ourInstance = new Bridge();

    public static Bridge getInstance() {
        return ourInstance;
    }

    private IRemoteInterface mRemoteService;
    private boolean mBounded;
    private Context appContext;
    /**
     * Holds callbacks waiting for the binding to finish: subscribe fills it while unbound and
     * onServiceConnected empties it once they are registered. Being a HashSet, a callback
     * subscribed twice is queued once.
     */
    private final Set<IRemoteCallback> mCallbacks = new HashSet<>();

    private Bridge() {
    }

    /**
     * Rebinds with whatever context the last plugWith call stored.
     */
    private void tryPlug() {
        plugWith(appContext);
    }

    /**
     * Binding is asynchronous: this returns at once, and the interface becomes usable only when
     * onServiceConnected runs. BIND_AUTO_CREATE starts the service if it is not already running.
     */
    public Bridge plugWith(Context context) {
        appContext = context;
        Intent intent = new Intent(appContext, RemoteService.class);
        context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        return this;
    }

    /**
     * Does nothing unless onServiceConnected has marked the bridge bound.
     */
    public void unPlug() {
        if (mBounded) {
            appContext.unbindService(this);
            mBounded = false;
            mRemoteService = null;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.i(TAG, "onServiceConnected");
        mRemoteService = IRemoteInterface.Stub.asInterface(service);
        mBounded = true;
        try {
            // Queued callbacks are registered in one pass. If any registration throws, the clear
            // is skipped and the whole set stays queued for the next connect.
            if (!mCallbacks.isEmpty()) {
                for (IRemoteCallback callback : mCallbacks) {
                    if (callback != null) {
                        mRemoteService.registerCallback(callback);
                    }
                }
                mCallbacks.clear();
            }
        } catch (Exception remoteException) {
            remoteException.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.d(TAG, "onServiceDisconnected");
        mBounded = false;
        mRemoteService = null;
    }

    /**
     * When bound, this registers directly and then calls requestConnectionState. When unbound, it
     * starts a bind and queues the callback so that onServiceConnected registers it later.
     */
    public void subscribe(IRemoteCallback callback) {
        if (mBounded) {
            try {
                if (mRemoteService != null) {
                    mRemoteService.registerCallback(callback);
                    mRemoteService.requestConnectionState();
                }
            } catch (RemoteException remoteException) {
                remoteException.printStackTrace();
            }
        } else {
            tryPlug();
            if (callback != null) {
                mCallbacks.add(callback);
            }
        }
    }

    /**
     * Drops the callback from the pending queue as well as from the service, so a callback
     * unsubscribed before binding completes is never registered.
     */
    public void unSubscribe(IRemoteCallback callback) {
        try {
            if (callback != null) {
                mCallbacks.remove(callback);
            }
            if (mRemoteService != null) {
                mRemoteService.unRegisterCallback(callback);
            }
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
    }

    public void sendMessage(Message message) {
        try {
            if (mRemoteService != null) {
                // The Smack stanza is serialized to an XML string with the client namespace so it
                // can cross the binder as a plain String.
                mRemoteService.sendMessage(message.toXML("xmlns='jabber:client'").toString());
            }
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
    }

    public void connectWithConfig(Config config) {
        try {
            if (mRemoteService != null) {
                // The configuration crosses the binder as its JSON text.
                mRemoteService.connect(config.toJson().toString());
            }
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
    }

    public void logOut() {
        try {
            if (mRemoteService != null) {
                mRemoteService.logOff();
            }
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
    }
}
