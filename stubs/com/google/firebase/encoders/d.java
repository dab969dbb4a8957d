package com.google.firebase.encoders;

// Stand-in: Firebase's encoder under a minified name.
public class d extends ObjectEncoder {
}
