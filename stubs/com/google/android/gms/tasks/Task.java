package com.google.android.gms.tasks;

// Stand-in: Google Play services' Task (Play services are not on this device): getResult() is the
// result and isSuccessful() tells whether it succeeded.
public abstract class Task {
    public abstract Object getResult();

    public abstract boolean isSuccessful();
}
