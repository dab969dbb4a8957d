package com.google.android.play.core.appupdate;

import com.google.android.gms.tasks.TaskCompletionSource;

// Stand-in: Play Core's "complete update" remote task under a minified name; with no Play Store
// it fails its task when run.
public class e implements Runnable {
    public final TaskCompletionSource source;

    public e(i service, TaskCompletionSource source, TaskCompletionSource unused,
            String packageName, int kind) {
        this.source = source;
    }

    public e(com.google.android.play.core.appupdate.internal.o connection, TaskCompletionSource source, TaskCompletionSource unused,
            e inner, int kind) {
        this.source = source;
    }

    @Override
    public void run() {
        source.a.setException(new IllegalStateException("Play Store is not available"));
    }
}
