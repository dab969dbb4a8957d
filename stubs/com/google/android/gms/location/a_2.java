package com.google.android.gms.location;

// Stand-in: a Play services location listener under a minified name; a(result) delivers a result.
public class a_2 {
    public void a(LocationResult result) {
    }
}
