package com.google.android.play.core.install;

// Stand-in: Play Core's InstallException under a minified name.
public class a_2 extends RuntimeException {
    public a_2(int errorCode) {
        super("Install Error(" + errorCode + ")");
    }
}
