/*
 * Drives the PIN-change and profile screens against AppTest's test server and checks both the
 * screen and what the server stores. change() types the new PIN into both the new and confirm
 * fields, clicks update and returns at once, so each caller waits or asserts afterwards. Tests
 * start signed in with PIN 1234 and put it back in finally.
 */
package com.garrilin.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.garrilin.AppTest;
import com.garrilin.EnterPIN;
import com.garrilin.HomeActivity;
import com.garrilin.Profile;
import com.garrilin.StringRes;
import com.garrilin.data.AppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class ProfileTest extends AppTest {
    private UpdateMPIN change(String current, String next) {
        UpdateMPIN screen = launch(UpdateMPIN.class, new Intent());
        screen.currentPin.setText(current);
        screen.newPin.setText(next);
        screen.confirmPin.setText(next);
        screen.findViewById(com.garrilin.IdRes.btnUpdate).performClick();
        return screen;
    }

    @Test
    public void changedPinIsTheOneThePinScreenAccepts() {
        signIn();
        try {
            UpdateMPIN screen = change("1234", "5678");
            // Waits for UpdateMPIN to finish so the new PIN is in effect before the PIN screen is
            // tried with it.
            waitFor(screen::isFinishing);
            EnterPIN pin = launch(EnterPIN.class, new Intent().putExtra("isLogin", true));
            pin.pinView.setText("5678");
            started(pin, HomeActivity.class);
        } finally {
            // Restored even when the test fails, because the other tests expect the account's PIN
            // to be 1234.
            server.account(MOBILE).pin = "1234";
        }
    }

    @Test
    public void pinThatIsNotFourDigitsIsRefused() {
        signIn();
        // Taken after sign-in settles, so only requests caused by the click below would change the
        // count compared at the end.
        int before = settled();
        // 56 has only two digits, so the screen must refuse it with a toast and send nothing to
        // the server.
        UpdateMPIN screen = change("1234", "56");
        assertEquals(screen.getString(StringRes.please_enter_new_PIN), ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests);
        assertEquals("1234", server.account(MOBILE).pin);
    }

    @Test
    public void uploadedPhotoIsStoredAndTheProfileRefreshes() {
        signIn();
        Profile profile = launch(Profile.class, new Intent());
        waitFor(() -> AppUtils.currentUser.mobile.equals(MOBILE));
        // A real 40x40 JPEG, so the app has decodable bytes to read from the picked uri.
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri uri = Uri.parse("content://media/photo/1");
        shadowOf(profile.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg.toByteArray()));
        profile.onEditPhotoClick(null);
        // The picker intent is answered as a gallery would: RESULT_OK with the registered uri as
        // data.
        Intent pick = shadowOf(profile).getNextStartedActivity();
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // photoFile becomes non-empty only once the profile has refreshed after the upload.
        waitFor(() -> !AppUtils.currentUser.photoFile.isEmpty());
        assertNotNull(server.account(MOBILE).photo);
        assertEquals(server.account(MOBILE).photoFile, AppUtils.currentUser.photoFile);
        assertTrue(server.account(MOBILE).photo.length > 0);
    }
}
