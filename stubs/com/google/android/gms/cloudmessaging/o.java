package com.google.android.gms.cloudmessaging;

// Stand-in: a Play services cloud-messaging request under a minified name.
public class o {
}
