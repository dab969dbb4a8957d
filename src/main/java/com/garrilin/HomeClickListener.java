/*
 * A home-screen click listener whose type picks the action: 0 opens BrandVoucher, 1 asks the
 * activity's AppUpdateManager to complete an update, and any other value opens Profile. The update
 * path reads the manager's update service and its connection. With no connection it only logs an
 * error. Otherwise it logs completeUpdate with the package name and posts a task through the
 * connection.
 */
package com.garrilin;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallException;

public final class HomeClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int type;

    public HomeClickListener(HomeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                activity.startActivity(new Intent(activity, BrandVoucher.class));
                break;

            case 1:
                // Ask Play Core to install the already downloaded update
                AppUpdateManager appUpdateManager = activity.appUpdateManager;
                String packageName = appUpdateManager.context.getPackageName();
                com.google.android.play.core.appupdate.i updateService = appUpdateManager.updateService;
                com.google.android.play.core.appupdate.internal.o serviceConnection = updateService.a;
                // With a null connection nothing is posted; the -9 code is written only when the
                // PlayCore tag allows error-level logging.
                if (serviceConnection == null) {
                    Object[] errorArgs = {-9};
                    androidx.appcompat.app.w logger = com.google.android.play.core.appupdate.i.e;
                    logger.getClass();
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        Log.e("PlayCore", androidx.appcompat.app.w.H((String) logger.target, "onError(%d)", errorArgs));
                    }
                    Tasks.forException(new InstallException(-9));
                } else {
                    Object[] logArgs = {packageName};
                    com.google.android.play.core.appupdate.i.e.G("completeUpdate(%s)", logArgs);
                    // One TaskCompletionSource is shared by both tasks. The inner task carries the
                    // package name and is wrapped by the outer task, which is the one posted
                    // through the connection.
                    TaskCompletionSource taskSource = new TaskCompletionSource();
                    com.google.android.play.core.appupdate.e completeTask = new com.google.android.play.core.appupdate.e(updateService,
                            taskSource, taskSource, packageName, 1);
                    com.google.android.play.core.appupdate.e postedTask = new com.google.android.play.core.appupdate.e(serviceConnection,
                            taskSource, taskSource, completeTask, 2);
                    serviceConnection.a().post(postedTask);
                }
                break;

            default:
                activity.startActivity(new Intent(activity, Profile.class));
                break;
        }
    }


}
