/*
 * Changes the MPIN in one round trip: onUpdateClick checks the three entries locally and only then
 * sends the current and new PIN, each through AppUtils.encrypt. onResponse shows the server's
 * message whatever the status, and closes the screen only on status "1".
 */
package com.garrilin.profile;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilin.IdRes;
import com.garrilin.LayoutRes;
import com.garrilin.StringRes;
import com.garrilin.data.ApiRequest;
import com.garrilin.data.AppUtils;
import com.garrilin.data.Endpoints;
import com.garrilin.data.ResponseCallback;
import com.mukeshsolanki.OtpView;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Changes the MPIN: the current one, the new one and its confirmation must each be four digits,
 * the new one must differ from the current one and match its confirmation.
 */
public class UpdateMPIN extends AppCompatActivity implements ResponseCallback {
    public OtpView currentPin;
    public OtpView newPin;
    public OtpView confirmPin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_update_mpin);
        getSupportActionBar().setTitle(StringRes.update_mpin);
        currentPin = findViewById(IdRes.currentMPIN);
        newPin = findViewById(IdRes.newMPIN);
        confirmPin = findViewById(IdRes.confirmMPIN);
        findViewById(IdRes.btnUpdate).setOnClickListener(this::onUpdateClick);
    }

    public void onUpdateClick(View view) {
        String current = currentPin.getText().toString().trim();
        String next = newPin.getText().toString().trim();
        String confirm = confirmPin.getText().toString().trim();
        // Checks run in order and stop at the first failure, so only one toast shows: an invalid
        // current PIN is reported before anything about the new one.
        if (!current.matches("[0-9]{4}")) {
            AppUtils.showToast(this, getString(StringRes.please_enter_existing_PIN));
        } else if (!next.matches("[0-9]{4}") || !next.equals(confirm)) {
            AppUtils.showToast(this, getString(StringRes.please_enter_new_PIN));
        } else if (next.equals(current)) {
            AppUtils.showToast(this, getString(StringRes.old_and_new_security_access_pin_cannot_be_same));
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("current_pin", AppUtils.encrypt(current));
            params.put("pin", AppUtils.encrypt(next));
            new ApiRequest(this, this, Endpoints.updatePinUrl, params, this, true).send();
        }
    }

    @Override
    public void onResponse(String response, boolean failed) {
        // Nothing is shown on failure, and the entered PINs stay in place for another attempt.
        if (failed) {
            return;
        }
        try {
            JSONObject reply = new JSONObject(response);
            AppUtils.showToast(this, reply.getString("message"));
            if (reply.getString("status").equals("1")) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
