package com.google.firebase.encoders;

// Stand-in: Firebase's EncodingException under a minified name.
public class b extends RuntimeException {
    public b(String message) {
        super(message);
    }
}
