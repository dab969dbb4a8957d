package com.google.android.gms.tasks;

// Stand-in: Play services' TaskExecutors (Play services are not on this device); MAIN_THREAD runs
// on the main thread.
public final class TaskExecutors {
    public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();
}
