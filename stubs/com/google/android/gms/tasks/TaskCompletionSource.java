package com.google.android.gms.tasks;

// Stand-in: Play services' TaskCompletionSource under a minified name; a is its task.
public class TaskCompletionSource {
    public final q a = new q();
}
