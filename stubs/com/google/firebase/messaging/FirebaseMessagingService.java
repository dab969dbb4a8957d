package com.google.firebase.messaging;

// Stand-in: Firebase Messaging's service (Firebase is not on this device): the app's subclass
// receives each message through onMessageReceived and each new token through onNewToken.
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
