/*
 * Handles two HomeActivity callbacks. One is a dialog button that asks for the notification
 * permission. The other is the success result of an update check, which registers the activity's
 * install state listener and starts the update flow when an update is reported.
 */
package com.garrilin;

import android.Manifest;
import android.content.IntentSender;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

public final class HomePermissionListener implements OnSuccessListener, AbstractDialog.OnClickListener {
    public final HomeActivity activity;

    public HomePermissionListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        String[] permissions = new String[]{Manifest.permission.POST_NOTIFICATIONS};
        // The user's answer comes back to the activity's onRequestPermissionsResult with request
        // code 999.
        ActivityCompat.requestPermissions(activity, permissions, 999);
    }

    @Override
    public void onSuccess(Object o) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) o;
        if (appUpdateInfo.updateAvailability == 2) {
            if (appUpdateInfo.a(AppUpdateOptions.defaultOptions(0)) != null) {
                try {
                    // The install listener is registered before the flow starts so that state
                    // changes during the flow reach the activity; HomeUpdateListener skips this
                    // step.
                    activity.appUpdateManager.registerListener(activity.installStateListener);
                    activity.appUpdateManager.getClass();
                    AppUpdateManager.startUpdateFlowForResult(appUpdateInfo, 0, activity, 1);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
