package com.google.android.play.core.appupdate;

// Stand-in: Play Core's "complete update" remote task under a minified name; with no Play Store
// it fails its task when run.
public class e implements Runnable {
    public final com.google.android.gms.tasks.j source;

    public e(i service, com.google.android.gms.tasks.j source, com.google.android.gms.tasks.j unused,
            String packageName, int kind) {
        this.source = source;
    }

    public e(com.google.android.play.core.appupdate.internal.o connection, com.google.android.gms.tasks.j source, com.google.android.gms.tasks.j unused,
            e inner, int kind) {
        this.source = source;
    }

    @Override
    public void run() {
        source.a.setException(new IllegalStateException("Play Store is not available"));
    }
}
