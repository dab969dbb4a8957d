/*
 * WorkManager job that fetches and activates Firebase Remote Config, blocking up to 60 seconds,
 * then maps the outcome to success, retry or failure.
 */
package com.garrilin.data;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RemoteConfigFetcherWorker extends Worker {

    public RemoteConfigFetcherWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public final Result doWork() {
        try {
            // Blocks the worker thread on the task; success is returned whenever the task
            // completes, whether the returned Boolean is true or false.
            Boolean fetched = (Boolean) Tasks.await(FirebaseRemoteConfig.getInstance().fetchAndActivate(), 60L, TimeUnit.SECONDS);
            return Result.success();
        } catch (ExecutionException e) {
            e.printStackTrace();
            // Only a FirebaseRemoteConfigException caused by an IOException is retried. Any other
            // cause is a permanent failure for this run.
            if (e.getCause() instanceof FirebaseRemoteConfigException && e.getCause().getCause() instanceof IOException) {
                return Result.retry();
            }
            return Result.failure();
        } catch (InterruptedException e) {
            e.printStackTrace();
            return Result.retry();
        } catch (TimeoutException e) {
            e.printStackTrace();
            return Result.retry();
        }
    }
}
