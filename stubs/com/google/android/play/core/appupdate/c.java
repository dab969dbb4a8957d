package com.google.android.play.core.appupdate;

// Stand-in: Play Core's AppUpdateInfo factory under a minified name, bound to the app's context.
import android.content.Context;

public class c {
    public final Context context;

    public c(Context context) {
        this.context = context;
    }
}
