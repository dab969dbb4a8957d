/*
 * Pairs an update dialog button with the success callback of an update check on HomeActivity.
 * Dismissing the dialog closes the activity only when forceUpdate is set. A successful check
 * starts the update flow with type 1 and request code 2, while HomePermissionListener uses 0 and
 * 1.
 */
package com.garrilin;


import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

public final class HomeUpdateListener implements AbstractDialog.OnClickListener, OnSuccessListener {
    public final HomeActivity activity;

    public HomeUpdateListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (activity.forceUpdate) {
            activity.finish();
        }
    }

    @Override
    public void onSuccess(Object o) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) o;
        // Nothing happens unless updateAvailability is 2 and the info returns non-null for the
        // chosen options.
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
