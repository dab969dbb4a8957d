package com.google.android.gms.common;

// Stand-in: a Glide disk-cache provider under a minified name.
public class i {
}
