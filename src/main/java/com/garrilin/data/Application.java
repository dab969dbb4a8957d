/*
 * Sets up the process and tracks its activities. onCreate saves the previous default
 * uncaught-exception handler, installs the CrashReporter, registers this object for every
 * activity's lifecycle callbacks and enqueues RemoteConfigFetcherWorker. The callbacks then keep
 * AppUtils.authToken and currentUser across saved instance state. They also register
 * rechargeReceiver only while an activity is resumed, hide the keyboard on pause and count started
 * activities.
 */
package com.garrilin.data;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public class Application extends android.app.Application
        implements android.app.Application.ActivityLifecycleCallbacks, ResponseCallback {
    /**
     * Activities started and not yet stopped; reaching 1 on a start marks a return to the
     * foreground.
     */
    public int startedCount = 0;
    /**
     * Set on each stop, so a stop and restart caused by a configuration change such as rotation is
     * not counted as a new foreground entry.
     */
    public boolean changingConfig = false;
    public Thread.UncaughtExceptionHandler defaultHandler;
    public Activity currentActivity;

    public final Boolean disabled = Boolean.FALSE;
    public final CrashReporter crashHandler = new CrashReporter(this);
    public final RechargePopupReceiver rechargeReceiver = new RechargePopupReceiver(5, this);
    public final Integer stateIdle = 0, stateReady = 1, stateError = 2;

    @Override
    public final void onResponse(String response, boolean hasError) {
        if (stateIdle.compareTo(stateReady) != 0) {
            stateIdle.compareTo(stateError);
        }
    }

    @Override
    public final void onActivityCreated(
            @NonNull Activity activity, Bundle bundle)
    {
        // The bundle is null on a fresh launch; on recreation it holds the values saved by
        // onActivitySaveInstanceState, which restore static fields that a process restart would
        // have reset.
        if (bundle != null) {
            AppUtils.authToken = bundle.getString("USER_ID");
            AppUtils.currentUser = (Customer) bundle.getSerializable("USER");
        }
    }
    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {}
    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
        // Pairs with the registration in onActivityResumed, so the single receiver instance is
        // registered only while some activity is in front.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(rechargeReceiver);

        View focus = activity.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
        // Registers the receiver for the "RechargePopup" action while this activity is in front.
        LocalBroadcastManager.getInstance(activity).registerReceiver(rechargeReceiver, new IntentFilter("RechargePopup"));
    }
    @Override
    public final void onActivitySaveInstanceState(
            @NonNull Activity activity, @NonNull Bundle bundle)
    {
        // These keys must match the ones read in onActivityCreated.
        bundle.putString("USER_ID", AppUtils.authToken);
        bundle.putSerializable("USER", AppUtils.currentUser);
    }
    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        // The increment runs on every start. Example: first launch goes from 0 to 1 with
        // changingConfig false; on rotation the stop sets changingConfig true and drops the count
        // to 0, so the restart that reaches 1 is skipped.
        if (++startedCount == 1 && !changingConfig) {
            if (disabled) {
            }
        }
    }
    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
        changingConfig = activity.isChangingConfigurations();
        --startedCount;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Read before the replacement, since afterwards the default handler is the CrashReporter.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);

        registerActivityLifecycleCallbacks(this);

        // Fetches and activates the remote config once per start, retried by WorkManager.
        WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.from(RemoteConfigFetcherWorker.class));
    }
}
