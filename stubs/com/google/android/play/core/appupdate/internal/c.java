package com.google.android.play.core.appupdate.internal;

// Stand-in: Play Core's internal Provider under a minified name; a() gives the provided object.
public interface c {
    Object a();
}
