package com.google.android.play.core.appupdate;

import java.util.List;
import java.util.ArrayList;
import android.content.IntentSender;
import android.content.Context;
import android.app.Activity;
// Stand-in: Play Core's AppUpdateManager (no Play Store on this device). getAppUpdateInfo() reports
// no update unless a test sets available; startUpdateFlowForResult(...) starts the update flow for
// result; registerListener(listener) registers an install-state listener.


public class AppUpdateManager {
    public static AppUpdateInfo available;

    public final i updateService;
    public final c infoFactory;
    public final Context context;
    public final List<Object> listeners = new ArrayList<>();

    public AppUpdateManager(i service, c infoFactory, Context context) {
        this.updateService = service;
        this.infoFactory = infoFactory;
        this.context = context;
    }

    public com.google.android.gms.tasks.q getAppUpdateInfo() {
        com.google.android.gms.tasks.q task = new com.google.android.gms.tasks.q();
        task.setResult(available != null ? available : new AppUpdateInfo(1, 0, null));
        return task;
    }

    public void registerListener(Object listener) {
        listeners.add(listener);
    }

    public static void startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        // The update type is ignored, and a missing intent silently does nothing, where Play Core
        // returns false.
        if (info.flow != null) {
            activity.startIntentSenderForResult(info.flow.getIntentSender(), requestCode, null, 0, 0, 0);
        }
    }
}
