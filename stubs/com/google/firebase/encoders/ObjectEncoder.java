/*
 * A class here, whereas Firebase's ObjectEncoder is an interface.
 */
package com.google.firebase.encoders;

// Stand-in: Firebase's ObjectEncoder.
public class ObjectEncoder {
    public void a(Object value, com.google.firebase.encoders.proto.g context) {
    }
}
