package com.google.android.play.core.appupdate;

// Stand-in: Play Core's AppUpdateInfo under a minified name: a is the update availability (2 =
// available), b the install status (11 = downloaded); a(options) gives the flow's intent, or null
// when that update type is not allowed.
import android.app.PendingIntent;

public class a_2 {
    public final int a;
    public final int b;
    public final PendingIntent flow;

    public a_2(int availability, int installStatus, PendingIntent flow) {
        this.a = availability;
        this.b = installStatus;
        this.flow = flow;
    }

    public PendingIntent a(k options) {
        return flow;
    }
}
