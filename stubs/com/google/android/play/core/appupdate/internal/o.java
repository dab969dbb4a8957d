package com.google.android.play.core.appupdate.internal;

// Stand-in: Play Core's service connection under a minified name; a() is its handler. The stand-in
// has no Play Store to bind to, so nothing creates one.
import android.os.Handler;

public class o {
    public Handler a() {
        return new Handler();
    }
}
