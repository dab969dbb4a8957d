package com.google.firebase.remoteconfig;

import java.io.IOException;
import com.google.android.gms.tasks.q;
// Stand-in: Firebase Remote Config (Firebase is not on this device): getInstance() is the
// instance, fetchAndActivate() fetches and activates. With no config server here, the fetch fails with an
// IOException unless a test sets fetched.


public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    public static Boolean fetched;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public q fetchAndActivate() {
        // The task completes here before any listener can be added, where Firebase completes it
        // later, after a server round trip.
        q task = new q();
        if (fetched != null) {
            task.setResult(fetched);
        } else {
            task.setException(new FirebaseRemoteConfigException("Fetch failed", new IOException("No remote config server")));
        }
        return task;
    }
}
