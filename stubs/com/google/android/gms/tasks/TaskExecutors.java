package com.google.android.gms.tasks;

// Stand-in: Play services' TaskExecutors (Play services are not on this device); MAIN_THREAD runs
// on the main thread.
public final class TaskExecutors {
    public static final androidx.work.impl.utils.taskexecutor.a_2 MAIN_THREAD = new androidx.work.impl.utils.taskexecutor.a_2();
}
