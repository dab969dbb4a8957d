package com.google.firebase.remoteconfig;

// Stand-in: Remote Config's exception under a minified name.
public class d extends Exception {
    public d(String message, Throwable cause) {
        super(message, cause);
    }
}
