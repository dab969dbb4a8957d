package com.google.android.gms.tasks;

// Stand-in: Play services' OnCompleteListener under a minified name.
public interface OnCompleteListener {
    void onComplete(Task task);
}
