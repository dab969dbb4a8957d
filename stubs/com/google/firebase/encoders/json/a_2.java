package com.google.firebase.encoders.json;

// Stand-in: Firebase's fallback encoder under a minified name.
public class a_2 extends com.google.firebase.encoders.a_2 {
}
