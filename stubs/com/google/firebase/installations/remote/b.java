package com.google.firebase.installations.remote;

// Stand-in: Firebase Installations' TokenResult under a minified name.
public class b {
    public final String token;
    public final Long expiry;
    public final f code;

    public b(String token, Long expiry, f code) {
        this.token = token;
        this.expiry = expiry;
        this.code = code;
    }
}
