package com.garrilin;

import android.Manifest;
import android.content.IntentSender;

import androidx.core.app.ActivityCompat;
import com.google.android.gms.tasks.OnSuccessListener;

public final class HomePermissionListener implements OnSuccessListener, dev.shreyaspatil.MaterialDialog.b {
    public final HomeActivity activity;

    public HomePermissionListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void p(dev.shreyaspatil.MaterialDialog.e dialog) {
        dialog.c();
        String[] permissions = new String[]{Manifest.permission.POST_NOTIFICATIONS};
        ActivityCompat.requestPermissions(activity, permissions, 999);
    }

    @Override
    public void onSuccess(Object o) {
        com.google.android.play.core.appupdate.a_2 appUpdateInfo = (com.google.android.play.core.appupdate.a_2) o;
        if (appUpdateInfo.a == 2) {
            if (appUpdateInfo.a(com.google.android.play.core.appupdate.k.a(0)) != null) {
                try {
                    activity.appUpdateManager.b(activity.installStateListener);
                    activity.appUpdateManager.getClass();
                    com.google.android.play.core.appupdate.d.c(appUpdateInfo, 0, activity, 1);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
