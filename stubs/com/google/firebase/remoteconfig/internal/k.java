package com.google.firebase.remoteconfig.internal;

// Stand-in: Remote Config's metadata client under a minified name.
public class k {
}
