/*
 * Checks the worker that the app enqueues at start under its class name as tag. With
 * FirebaseRemoteConfig.fetched set to TRUE, the run must succeed. Left null, the worker must be
 * back in ENQUEUED after exactly one attempt, which means it is retried. Because fetched is
 * static, it is reset after each test so no outcome carries over.
 */
package com.garrilin.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.garrilin.AppRunner;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(AppRunner.class)
public class RemoteConfigFetcherWorkerTest {
    /**
     * The worker that the app's start enqueued, once a run leaves it in the given state. WorkManager
     * starts a worker from the main thread, so it runs only once the test lets that thread go on.
     */
    private static WorkInfo afterRun(WorkInfo.State state) throws Exception {
        // Polls for up to ten seconds and needs exactly one tagged item in the asked state with at
        // least one attempt; without the attempt check, ENQUEUED would match before any run.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            List<WorkInfo> work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                    .getWorkInfosByTag(RemoteConfigFetcherWorker.class.getName()).get();
            if (work.size() == 1 && work.get(0).getState() == state && work.get(0).getRunAttemptCount() > 0) {
                return work.get(0);
            }
            // Idling the main looper lets WorkManager start the worker there; the sleep gives its
            // background thread time to run.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        throw new AssertionError("the worker did not reach " + state);
    }

    @After
    public void reset() {
        // Put back to null so the next test starts with the fetch failing.
        FirebaseRemoteConfig.fetched = null;
    }

    @Test
    public void theAppsStartFetchesTheConfig() throws Exception {
        FirebaseRemoteConfig.fetched = Boolean.TRUE;
        afterRun(WorkInfo.State.SUCCEEDED);
    }

    @Test
    public void aFailedFetchAtTheAppsStartIsRetried() throws Exception {
        // ENQUEUED after one attempt means the first run failed and was scheduled again.
        assertEquals(1, afterRun(WorkInfo.State.ENQUEUED).getRunAttemptCount());
    }
}
