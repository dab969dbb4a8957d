package com.google.firebase.installations.remote;

// Stand-in: Firebase Installations' token response code under a minified name.
public class f {
}
