package com.google.firebase.remoteconfig.internal;

// Stand-in: Remote Config's realtime http client under a minified name.
import android.content.Context;

import java.util.LinkedHashSet;
import java.util.concurrent.ScheduledExecutorService;

public class m {
    public m(com.google.firebase.g app, com.google.firebase.installations.e installations, h fetch, c cache,
            Context context, LinkedHashSet listeners, k metadata, ScheduledExecutorService executor) {
    }
}
