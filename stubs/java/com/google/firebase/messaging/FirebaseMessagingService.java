// Stand-in for Firebase's FirebaseMessagingService: a Service whose onMessageReceived a subclass overrides; nothing arrives from a push server, so tests call it directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
