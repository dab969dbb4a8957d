/*
 * Handles both outcomes of a task for HomeActivity. A success hands the activity to
 * onUpdateDownloaded when the reported install status is 11. A failure reads a status code from
 * the exception and then starts the attached resolution intent, shows a toast for code 8502, or
 * does nothing.
 */
package com.garrilin;


import android.app.PendingIntent;
import android.content.IntentSender;

import com.garrilin.data.AppUtils;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class UpdateResultListener implements OnFailureListener, OnSuccessListener {
    public final HomeActivity activity;

    public UpdateResultListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        // Only an install status of 11 calls onUpdateDownloaded; other values are ignored.
        if (((AppUpdateInfo) obj).installStatus == 11) {
            HomeActivity.onUpdateDownloaded(this.activity);
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // The exception must be a com.google.android.gms.common.api.d for this cast. a.a_5 gives
        // the code checked below, and codes other than 6 and 8502 are ignored.
        int i = ((com.google.android.gms.common.api.d) exception).a.a_5;
        HomeActivity homeActivity = this.activity;
        if (i != 6) {
            if (i == 8502) {
                AppUtils.showToast(homeActivity, homeActivity.getResources().getString(StringRes.gps_not_enabled));
            }
        } else {
            // For code 6 the same exception is cast to j to reach its PendingIntent. The result
            // comes back to the activity under request code 100, and a null intent starts nothing.
            try {
                PendingIntent pendingIntent = ((com.google.android.gms.common.api.j) exception).a.c;
                if (pendingIntent != null) {
                    homeActivity.startIntentSenderForResult(pendingIntent.getIntentSender(), 100, null, 0, 0, 0);
                }
            } catch (IntentSender.SendIntentException e) {
                AppUtils.showToast(homeActivity, homeActivity.getResources().getString(StringRes.unable_to_execute_request));
            }
        }
    }
}
