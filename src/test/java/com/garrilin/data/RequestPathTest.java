/*
 * Sends ApiRequest over its full path from a real activity and records what the callback reports,
 * as a response string and an error flag. A signed request must come back decrypted. A refused one
 * must show the server's message as a toast and report an error. A reply that cannot be decrypted
 * must open an error dialog.
 */
package com.garrilin.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.garrilin.AppTest;
import com.garrilin.profile.AboutUs;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RequestPathTest extends AppTest {
    /**
     * Single-element arrays so the callback lambda can write results the test reads.
     */
    private final String[] reply = new String[1];
    private final boolean[] failed = new boolean[1];

    private void send(String url, HashMap<String, String> params) {
        AboutUs activity = Robolectric.buildActivity(AboutUs.class).setup().get();
        // Reset so the wait below ends only on this request's reply.
        reply[0] = null;
        new ApiRequest(activity, activity, url, params, (response, error) -> {
            reply[0] = response;
            failed[0] = error;
        }, false).send();
        // Ends once the callback has stored a non-null response.
        waitFor(() -> reply[0] != null);
    }

    @Test
    public void signedRequestReturnsTheDecryptedReply() throws Exception {
        signIn();
        send(Endpoints.supportUrl, new HashMap<>());
        JSONObject json = new JSONObject(reply[0]);
        assertEquals("1", json.getString("status"));
        assertEquals("9000000001", json.getJSONObject("data").getString("whatsapp_support"));
    }

    @Test
    public void refusedRequestShowsTheServersMessageAndReportsAnError() {
        signIn();
        HashMap<String, String> params = new HashMap<>();
        // The PIN goes out encrypted with AppUtils.encrypt; "0000" is not the signed-in account's
        // PIN, so the server refuses it.
        params.put("pin", AppUtils.encrypt("0000"));
        send(Endpoints.VERIFY_PIN_URL, params);
        assertTrue(failed[0]);
        assertEquals("Invalid PIN", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void replyThatCannotBeDecryptedShowsTheErrorDialog() {
        signIn();
        // A path the server does not know, whose reply cannot be decrypted.
        send(Endpoints.base + "pay/unknown", new HashMap<>());
        assertTrue(failed[0]);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }
}
