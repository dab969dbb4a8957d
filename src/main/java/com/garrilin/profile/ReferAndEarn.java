/*
 * Shows the referral code and shares it: onResponse stores refer_code, share_link and image from
 * the server, and both share buttons load that image through Picasso into shareTarget, the
 * PicassoTarget built with this activity. share records the WhatsApp choice in whatsAppEnabled
 * before loading, so it is already set however soon the target receives the bitmap.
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
import com.garrilin.data.PicassoTarget;
import com.garrilin.data.ResponseCallback;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Refer and earn: the customer's referral code and link from the server, shared with the referral
 * picture (to WhatsApp or any app), and the list of friends referred.
 */
public class ReferAndEarn extends AppCompatActivity implements ResponseCallback {
    public TextView referralCodeView;
    public String shareLink = "";
    public String shareImage = "";
    public boolean whatsAppEnabled;
    /**
     * Kept in a final field so the target has a strong reference; Picasso holds Target objects
     * only weakly, so a local one could be collected before the image arrives.
     */
    public final PicassoTarget shareTarget = new PicassoTarget(2, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_refer_and_earn);
        referralCodeView = findViewById(IdRes.tvReferCode);
        findViewById(IdRes.btnShareApp).setOnClickListener(view -> share(false));
        findViewById(IdRes.action_whatsapp).setOnClickListener(view -> share(true));
        // Tapping the title, not a separate button, opens ReferralList.
        findViewById(IdRes.tvTitle).setOnClickListener(
                view -> startActivity(new android.content.Intent(this, ReferralList.class)));
        new ApiRequest(this, this, Endpoints.referUrl, new HashMap<String, String>(), this, true).send();
    }

    public void share(boolean toWhatsApp) {
        whatsAppEnabled = toWhatsApp;
        Picasso.get().load(Endpoints.imageBaseUrl + shareImage).into(shareTarget);
    }

    @Override
    public void onResponse(String response, boolean failed) {
        if (failed) {
            return;
        }
        try {
            JSONObject reply = new JSONObject(response);
            // On any other status the share fields keep their previous values and the server's
            // message is shown.
            if (reply.getString("status").equals("1")) {
                JSONObject data = reply.getJSONObject("data");
                referralCodeView.setText(data.getString("refer_code"));
                shareLink = data.getString("share_link");
                shareImage = data.getString("image");
            } else {
                AppUtils.showToast(this, reply.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
