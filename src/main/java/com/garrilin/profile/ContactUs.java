/*
 * Shows the support contacts: onCreate asks the server for them with an empty parameter map, and
 * onResponse, the request's callback, fills the phone, e-mail and WhatsApp text views from the
 * reply's data object.
 */
package com.garrilin.profile;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilin.IdRes;
import com.garrilin.LayoutRes;
import com.garrilin.data.ApiRequest;
import com.garrilin.data.AppUtils;
import com.garrilin.data.Endpoints;
import com.garrilin.data.ResponseCallback;

import java.util.HashMap;

import org.json.JSONObject;

/** The support contacts: phone, e-mail and WhatsApp, from the server. */
public class ContactUs extends AppCompatActivity implements ResponseCallback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_contact_us);
        new ApiRequest(this, this, Endpoints.supportUrl, new HashMap<String, String>(), this, true).send();
    }

    @Override
    public void onResponse(String response, boolean failed) {
        // On a failed request the screen stays as laid out, with no message shown here.
        if (failed) {
            return;
        }
        try {
            JSONObject reply = new JSONObject(response);
            // Status "1" means success; any other status shows the server's message instead. A
            // missing key throws JSONException, caught below, which leaves the views filled only
            // up to that key.
            if (reply.getString("status").equals("1")) {
                JSONObject data = reply.getJSONObject("data");
                ((TextView) findViewById(IdRes.text1)).setText(data.getString("support_number"));
                ((TextView) findViewById(IdRes.text2)).setText(data.getString("support_email"));
                ((TextView) findViewById(IdRes.tvMessage)).setText(data.getString("whatsapp_support"));
            } else {
                AppUtils.showToast(this, reply.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
