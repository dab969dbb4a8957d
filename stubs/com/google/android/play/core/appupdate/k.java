package com.google.android.play.core.appupdate;

// Stand-in: Play Core's AppUpdateOptions under a minified name; a(type) is defaultOptions(type).
public class k {
    public final int type;

    private k(int type) {
        this.type = type;
    }

    public static k a(int type) {
        return new k(type);
    }
}
