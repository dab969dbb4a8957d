package com.google.android.gms.tasks;

// Stand-in: Play services' OnCompleteListener under a minified name.
public interface d {
    void onComplete(i task);
}
