package com.google.firebase.messaging;

// Stand-in: Firebase Messaging (not on this device). h_3 is the task of the topic subscriber, which
// this instance is; subscribed topics are kept here, and getToken() answers with this device's
// token.

import com.google.android.gms.tasks.q;
import com.google.firebase.FirebaseApp;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    public final q h_3 = new q();
    public final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging() {
        h_3.setResult(this);
    }

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public static FirebaseMessaging getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public q subscribeToTopic(String topic) {
        synchronized (topics) {
            topics.add(topic);
        }
        q done = new q();
        done.setResult(null);
        return done;
    }

    public q getToken() {
        q token = new q();
        // The token is made up from this instance's identity hash, where Firebase gets a
        // registration token from its servers.
        token.setResult("device-token-" + Integer.toHexString(System.identityHashCode(this)));
        return token;
    }
}
