package com.google.firebase.remoteconfig.internal;

// Stand-in: Remote Config's cache client under a minified name.
public class c {
}
