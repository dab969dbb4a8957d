package com.google.android.play.core.appupdate;

// Stand-in: Play Core's AppUpdateService under a minified name. There is no Play Store on this
// device, so a (its service connection) stays null; e is its logger.
import androidx.appcompat.app.w;

public class i {
    public static final w e = new w(0, "AppUpdateService");
    public final com.google.android.play.core.appupdate.internal.o a = null;
}
