package com.garrilin;


import android.content.IntentSender;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;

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
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) o;
        if (appUpdateInfo.updateAvailability == 2) {
            if (appUpdateInfo.a(AppUpdateOptions.defaultOptions(1)) != null) {
                try {
                    activity.appUpdateManager.getClass();
                    AppUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, activity, 2);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
