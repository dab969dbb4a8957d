package com.google.firebase.installations;

// Stand-in: Firebase Installations under a minified name.
public class e {
}
