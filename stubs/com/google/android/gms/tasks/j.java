package com.google.android.gms.tasks;

// Stand-in: Play services' TaskCompletionSource under a minified name; a is its task.
public class j {
    public final q a = new q();
}
