package com.google.firebase.remoteconfig.internal;

// Stand-in: Remote Config's fetch handler under a minified name.
public class h {
}
