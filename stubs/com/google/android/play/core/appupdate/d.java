package com.google.android.play.core.appupdate;

// Stand-in: Play Core's AppUpdateManager under a minified name (no Play Store on this device).
// getAppUpdateInfo() reports no update unless a test sets available; c(...) starts the update flow
// for result; b(listener) registers an install-state listener.
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import java.util.ArrayList;
import java.util.List;

public class d {
    public static a_2 available;

    public final i a;
    public final c b;
    public final Context c;
    public final List<Object> listeners = new ArrayList<>();

    public d(i service, c infoFactory, Context context) {
        this.a = service;
        this.b = infoFactory;
        this.c = context;
    }

    public com.google.android.gms.tasks.q getAppUpdateInfo() {
        com.google.android.gms.tasks.q task = new com.google.android.gms.tasks.q();
        task.setResult(available != null ? available : new a_2(1, 0, null));
        return task;
    }

    public void b(Object listener) {
        listeners.add(listener);
    }

    public static void c(a_2 info, int type, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        if (info.flow != null) {
            activity.startIntentSenderForResult(info.flow.getIntentSender(), requestCode, null, 0, 0, 0);
        }
    }
}
