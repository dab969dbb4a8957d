package com.google.firebase;

// Stand-in: FirebaseApp under a minified name (Firebase is not on this device); c() is the default
// app.
public class g {
    private static final g DEFAULT = new g();

    public static g c() {
        return DEFAULT;
    }
}
