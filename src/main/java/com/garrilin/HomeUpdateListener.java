package com.garrilin;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;

public final class HomeUpdateListener implements dev.shreyaspatil.MaterialDialog.b, OnSuccessListener {
    public final HomeActivity activity;

    public HomeUpdateListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void p(dev.shreyaspatil.MaterialDialog.e dialog) {
        dialog.c();
        if (activity.forceUpdate) {
            activity.finish();
        }
    }

    @Override
    public void onSuccess(Object o) {
        com.google.android.play.core.appupdate.a_2 appUpdateInfo = (com.google.android.play.core.appupdate.a_2) o;
        if (appUpdateInfo.a == 2) {
            if (appUpdateInfo.a(com.google.android.play.core.appupdate.k.a(1)) != null) {
                try {
                    activity.appUpdateManager.getClass();
                    com.google.android.play.core.appupdate.d.c(appUpdateInfo, 1, activity, 2);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
