package com.google.firebase.remoteconfig.internal;

// Stand-in: Remote Config's realtime http client under a minified name.
import android.content.Context;

import com.google.firebase.FirebaseApp;
import java.util.LinkedHashSet;
import java.util.concurrent.ScheduledExecutorService;

public class m {
    /**
     * The body is empty, so every argument is ignored and nothing is stored or started.
     */
    public m(FirebaseApp app, com.google.firebase.installations.e installations, h fetch, c cache,
            Context context, LinkedHashSet listeners, k metadata, ScheduledExecutorService executor) {
    }
}
