package com.google.android.gms.common.api;

// Stand-in: Play services' ApiException under a minified name; a.a_5 is its status code.
public class d extends Exception {
    public final Status a;

    public d(Status status) {
        super(String.valueOf(status.a_5));
        this.a = status;
    }

    /** The status: a_5 is the code, c its resolution. */
    public static class Status {
        public final int a_5;
        public final android.app.PendingIntent c;

        public Status(int code, android.app.PendingIntent resolution) {
            this.a_5 = code;
            this.c = resolution;
        }
    }
}
