package com.garrilin.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.garrilin.AppTest;
import com.garrilin.profile.AboutUs;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Scanner;

public class RequestPathTest extends AppTest {
    private final String[] reply = new String[1];
    private final boolean[] failed = new boolean[1];

    private void send(String url, HashMap<String, String> params) {
        AboutUs activity = Robolectric.buildActivity(AboutUs.class).setup().get();
        reply[0] = null;
        new androidx.work.impl.w(activity, activity, url, params, (response, error) -> {
            reply[0] = response;
            failed[0] = error;
        }, false).d();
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
        params.put("pin", AppUtils.encrypt("0000"));
        send(Endpoints.VERIFY_PIN_URL, params);
        assertTrue(failed[0]);
        assertEquals("Invalid PIN", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void replyThatCannotBeDecryptedShowsTheErrorDialog() {
        signIn();
        send(Endpoints.base + "pay/unknown", new HashMap<>());
        assertTrue(failed[0]);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void serverRefusesATamperedHash() throws Exception {
        String json = new JSONObject().put("securityToken", com.garrilin.AppConfig.securityToken).toString();
        String body = "data=" + URLEncoder.encode(AppUtils.encrypt(json), "UTF-8") + "&hash="
                + URLEncoder.encode(okhttp3.internal.platform.l.g(json + " "), "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(Endpoints.supportUrl).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        String answer = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        assertEquals("-1", new JSONObject(AppUtils.decrypt(answer)).getString("status"));
    }
}
