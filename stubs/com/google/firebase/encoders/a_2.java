package com.google.firebase.encoders;

// Stand-in: Firebase's ObjectEncoder under a minified name.
public class a_2 {
    public void a(Object value, com.google.firebase.encoders.proto.g context) {
    }
}
