package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ObjectEncoder;

// Stand-in: Firebase's fallback encoder under a minified name.
public class a_2 extends ObjectEncoder {
}
