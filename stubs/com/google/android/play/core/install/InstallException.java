package com.google.android.play.core.install;

// Stand-in: Play Core's InstallException under a minified name.
public class InstallException extends RuntimeException {
    public InstallException(int errorCode) {
        super("Install Error(" + errorCode + ")");
    }
}
