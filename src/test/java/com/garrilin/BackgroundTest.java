/*
 * Each test signs in and launches HomeActivity, then checks what its background work produced:
 * location values, the device token uploaded to the server, and whether the update offer appears.
 * Changes to static or server state are undone in finally blocks.
 */
package com.garrilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;

import com.garrilin.data.AppUtils;
import com.google.android.gms.location.FusedLocationProviderClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BackgroundTest extends AppTest {
    @Test
    public void locationResultFillsTheHomeScreensCoordinatesAndTheTokenIsUploaded() {
        signIn();
        // Without the permission granted, location cannot be requested.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location("test");
        here.setLatitude(28.61);
        here.setLongitude(77.21);
        // This is the location handed to callers of the client, and it is reset in finally so
        // later tests get none.
        FusedLocationProviderClient.setLocation(here);
        try {
            launch(HomeActivity.class, new Intent());
            // The test expects the longitude in AppUtils.cachedValue and the latitude in
            // AppUtils.imageBaseUrl.
            waitFor(() -> "77.21".equals(AppUtils.cachedValue));
            assertEquals("28.61", AppUtils.imageBaseUrl);
            // The upload is checked on the server side by the token's prefix only.
            waitFor(() -> server.account(MOBILE).firebaseToken.startsWith("device-token-"));
        } finally {
            FusedLocationProviderClient.setLocation(null);
        }
    }

    @Test
    public void newerVersionOnTheStoreOffersTheUpdateDialog() {
        signIn();
        // A store version above the app's is what should trigger the offer. finally puts "1.0"
        // back for the other tests.
        server.storeVersion = "2.0";
        try {
            HomeActivity home = launch(HomeActivity.class, new Intent());
            String offer = home.getString(StringRes.app_update_available);
            Dialog[] update = new Dialog[1];
            // Each showing dialog is searched for the offer text, because the update dialog cannot
            // be told apart from the others any other way.
            waitFor(() -> (update[0] = ShadowDialog.getShownDialogs().stream()
                    .filter(dialog -> dialog.isShowing() && shows(dialog.getWindow().getDecorView(), offer))
                    .findFirst().orElse(null)) != null);
            update[0].findViewById(dev.shreyaspatil.MaterialDialog.R.id.button_positive).performClick();
            // The positive button should open the store page for the app's package.
            assertEquals("market://details?id=com.garrilin", shadowOf(home).getNextStartedActivity().getDataString());
        } finally {
            server.storeVersion = "1.0";
        }
    }

    @Test
    public void withoutAConnectionNoUpdateIsOffered() {
        signIn();
        // With no active network, the update check should not run.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        // Waiting for requests to settle first stops the absence check from passing just because a
        // dialog has not appeared yet.
        settled();
        String offer = home.getString(StringRes.app_update_available);
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> dialog.isShowing() && shows(dialog.getWindow().getDecorView(), offer)));
    }
}
