package com.google.android.play.core.appupdate;

import android.app.PendingIntent;
// Stand-in: Play Core's AppUpdateInfo (no Play Store on this device): updateAvailability (2 =
// available), installStatus (11 = downloaded); a(options) gives the flow's intent, or null when
// that update type is not allowed.

public class AppUpdateInfo {
    public final int updateAvailability;
    public final int installStatus;
    public final PendingIntent flow;

    public AppUpdateInfo(int availability, int installStatus, PendingIntent flow) {
        this.updateAvailability = availability;
        this.installStatus = installStatus;
        this.flow = flow;
    }

    public PendingIntent a(AppUpdateOptions options) {
        // The options are ignored here and the one intent is returned, where Play Core gives null
        // for an update type that is not allowed.
        return flow;
    }
}
