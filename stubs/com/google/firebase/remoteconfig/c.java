package com.google.firebase.remoteconfig;

// Stand-in: Firebase Remote Config under a minified name (Firebase is not on this device): c() is
// the instance, a() fetches and activates. With no config server here, the fetch fails with an
// IOException unless a test sets fetched.
import com.google.android.gms.tasks.q;

import java.io.IOException;

public class c {
    private static final c INSTANCE = new c();
    public static Boolean fetched;

    public static c c() {
        return INSTANCE;
    }

    public q a() {
        q task = new q();
        if (fetched != null) {
            task.setResult(fetched);
        } else {
            task.setException(new d("Fetch failed", new IOException("No remote config server")));
        }
        return task;
    }
}
