package com.google.android.gms.tasks;

// Stand-in: Play services' OnFailureListener under a minified name; r(exception) is onFailure.
public interface e {
    void r(Exception exception);
}
