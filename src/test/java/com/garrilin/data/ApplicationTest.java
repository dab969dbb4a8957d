/*
 * Runs under AppRunner, so the Application from the manifest exists before the test starts,
 * together with its crash handler and its tracking of activities.
 */
package com.garrilin.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.garrilin.AppRunner;
import com.garrilin.profile.AboutUs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(AppRunner.class)
public class ApplicationTest {
    @Test
    public void manifestStartsTheAppWithItsCrashHandlerAndCarriesTheSessionAcrossRecreation() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        // Once created, the Application must be the thread's default uncaught-exception handler.
        assertSame(app.crashHandler, Thread.getDefaultUncaughtExceptionHandler());

        Customer customer = new Customer();
        customer.firstName = "Asha";
        AppUtils.authToken = "101";
        AppUtils.currentUser = customer;
        ActivityController<AboutUs> controller = Robolectric.buildActivity(AboutUs.class).setup();
        // The Application should record the most recently created activity.
        assertSame(controller.get(), app.currentActivity);

        Bundle saved = new Bundle();
        // The session goes into the saved state, and the statics are then wiped to prove it comes
        // back from the bundle.
        controller.saveInstanceState(saved);
        AppUtils.authToken = "";
        AppUtils.currentUser = new Customer();
        // Creating a new activity from the bundle should restore the auth token and the customer.
        Robolectric.buildActivity(AboutUs.class).create(saved);
        assertEquals("101", AppUtils.authToken);
        assertEquals("Asha", AppUtils.currentUser.firstName);
        // The count of started activities should have risen during the test.
        assertTrue(app.startedCount > 0);
    }
}
