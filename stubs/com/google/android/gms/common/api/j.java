package com.google.android.gms.common.api;

// Stand-in: Play services' ResolvableApiException under a minified name.
public class j extends d {
    public j(Status status) {
        super(status);
    }
}
