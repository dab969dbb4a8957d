package com.google.android.gms.tasks;

// Stand-in: Play services' TaskExecutors under a minified name; a runs on the main thread.
public final class k {
    public static final androidx.work.impl.utils.taskexecutor.a_2 a = new androidx.work.impl.utils.taskexecutor.a_2();
}
