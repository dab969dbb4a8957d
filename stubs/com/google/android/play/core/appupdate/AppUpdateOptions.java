package com.google.android.play.core.appupdate;

// Stand-in: Play Core's AppUpdateOptions (no Play Store on this device).
public class AppUpdateOptions {
    public final int type;

    private AppUpdateOptions(int type) {
        this.type = type;
    }

    public static AppUpdateOptions defaultOptions(int type) {
        return new AppUpdateOptions(type);
    }
}
