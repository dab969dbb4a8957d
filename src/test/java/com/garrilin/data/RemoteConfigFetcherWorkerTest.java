package com.garrilin.data;

import static org.junit.Assert.assertEquals;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigFetcherWorkerTest {
    private ListenableWorker.Result run() {
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        return new RemoteConfigFetcherWorker(RuntimeEnvironment.getApplication(), parameters).doWork();
    }

    @After
    public void reset() {
        com.google.firebase.remoteconfig.c.fetched = null;
    }

    @Test
    public void fetchedConfigSucceedsAndAFailedFetchIsRetried() {
        com.google.firebase.remoteconfig.c.fetched = Boolean.TRUE;
        assertEquals(ListenableWorker.Result.success(), run());
        com.google.firebase.remoteconfig.c.fetched = null;
        assertEquals(ListenableWorker.Result.retry(), run());
    }
}
