/*
 * Tops up the wallet in two server requests that share one onResponse. Tapping proceed validates
 * the amount and opens the UPI app chooser; startUpiPayment asks the server for an order
 * (currentRequest = orderRequest) and remembers the app's package; the reply's upi_link is
 * launched in that app for a result; on return the order's status is requested (currentRequest =
 * statusRequest) and shown in a dialog whose OK closes the screen. currentRequest is the only
 * thing that tells the two replies apart, so it must be set before each send.
 */
package com.garrilin.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilin.DrawableRes;
import com.garrilin.IdRes;
import com.garrilin.LayoutRes;
import com.garrilin.StringRes;
import com.garrilin.addmoney.ClickHandler;
import com.garrilin.data.ApiRequest;
import com.garrilin.data.AppUtils;
import com.garrilin.data.Endpoints;
import com.garrilin.data.ResponseCallback;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.math.BigDecimal;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Adds money to the wallet. The amount must lie between the operator's minimum and maximum (no
 * maximum when it is 0). It is paid by a UPI app chosen from those on the device (the app's order
 * is made on the server, and the app's answer is checked with the server), or through the payment
 * options (PayU).
 */
public class AddMoneyActivity extends AppCompatActivity implements ResponseCallback {
    /**
     * Request code matched in onActivityResult to recognise the return from the UPI app.
     */
    public static final int UPI_REQUEST = 4001;
    public EditText amountInput;
    /**
     * Used when the starting intent carries no operator_id.
     */
    public String operatorId = "668";
    public BigDecimal minAmount = BigDecimal.ZERO;
    /**
     * Zero means no upper limit, since validateAmount checks signum before comparing.
     */
    public BigDecimal maxAmount = BigDecimal.ZERO;
    /**
     * Set from the order reply; until then a return on UPI_REQUEST requests no status.
     */
    public String orderId;
    public String upiPackage;
    public Integer currentRequest = 0;
    public final Integer orderRequest = 1;
    public final Integer statusRequest = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_add_money);
        getSupportActionBar().setTitle(StringRes.add_money);
        amountInput = findViewById(IdRes.txtAmount);
        Intent intent = getIntent();
        // Limits are read only together with an operator; otherwise both stay zero, which allows
        // any positive amount.
        if (intent.hasExtra("operator_id")) {
            operatorId = intent.getStringExtra("operator_id");
            ((TextView) findViewById(IdRes.tvRemark)).setText(intent.getStringExtra("operator_remark"));
            minAmount = amount(intent.getStringExtra("min_amount"));
            maxAmount = amount(intent.getStringExtra("max_amount"));
        }
        findViewById(IdRes.btnProceed).setOnClickListener(this::onProceedClick);
        View options = findViewById(IdRes.btnContinue);
        options.setOnClickListener(new ClickHandler(this, 8, options));
    }

    /**
     * Text that fails to parse, or null, gives zero: " 150.50 " becomes 150.50 and "abc" becomes
     * 0, which validateAmount reports as no amount entered.
     */
    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    /** True when the amount lies within the limits; otherwise says which limit it breaks. */
    public boolean validateAmount() {
        BigDecimal value = amount(amountInput.getText().toString());
        // Checks run in order: with min 100 and max 0, an amount of 50 fails the minimum, 5000
        // passes because a zero max is skipped, and 0 or unparsable text asks for an amount.
        if (value.compareTo(BigDecimal.ZERO) <= 0) {
            AppUtils.showToast(this, getString(StringRes.please_enter_amount));
            return false;
        } else if (value.compareTo(minAmount) < 0) {
            AppUtils.showToast(this, getString(StringRes.min_amount_inst, minAmount.toPlainString()));
            return false;
        } else if (maxAmount.signum() > 0 && value.compareTo(maxAmount) > 0) {
            AppUtils.showToast(this, getString(StringRes.max_amount_inst, maxAmount.toPlainString()));
            return false;
        }
        return true;
    }

    public void onProceedClick(View view) {
        if (!validateAmount()) {
            return;
        }
        View chooser = LayoutInflater.from(this).inflate(LayoutRes.select_app_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(chooser);
        AlertDialog dialog = builder.create();
        String amountText = amountInput.getText().toString().trim();
        int[] rows = {IdRes.bhimLayout, IdRes.phonepeLayout, IdRes.paytmLayout, IdRes.gpayLayout};
        // Each row's listener gets its index, 0 to 3 in the order of rows, which matches the order
        // of AppChooserClickListener.PACKAGES.
        for (int option = 0; option < rows.length; option++) {
            chooser.findViewById(rows[option]).setOnClickListener(new UpiAppClickListener(this, dialog, amountText, option));
        }
        dialog.show();
    }

    /** Pays the amount with the UPI app, or opens the app's store page when it is missing. */
    public static void startUpiPayment(AddMoneyActivity activity, String amount, String packageName) {
        // Without the app installed no order is created; the store page for the package opens
        // instead.
        if (!AppUtils.isPackageInstalled(activity, packageName)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("operator_id", AppUtils.encrypt(activity.operatorId));
        params.put("amount", AppUtils.encrypt(amount));
        // Set before sending so onResponse treats the reply as an order; upiPackage is kept for
        // launching the payment link.
        activity.currentRequest = activity.orderRequest;
        activity.upiPackage = packageName;
        new ApiRequest(activity, activity, Endpoints.addMoneyUpiUrl, params, activity, true).send();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code and data are ignored: whatever the UPI app reports, the server's status
        // for orderId decides the outcome.
        if (requestCode == UPI_REQUEST && orderId != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("order_id", AppUtils.encrypt(orderId));
            currentRequest = statusRequest;
            new ApiRequest(this, this, Endpoints.addMoneyStatusUrl, params, this, true).send();
        }
    }

    @Override
    public void onResponse(String response, boolean failed) {
        if (failed) {
            return;
        }
        try {
            JSONObject reply = new JSONObject(response);
            // A status other than "1" only shows the message, for either request, so no payment
            // app is launched and no status dialog appears.
            if (!reply.getString("status").equals("1")) {
                AppUtils.showToast(this, reply.getString("message"));
            } else if (currentRequest.equals(orderRequest)) {
                JSONObject data = reply.getJSONObject("data");
                orderId = data.getString("order_id");
                // setPackage pins the link to the app the user chose instead of letting the system
                // pick one.
                Intent pay = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getString("upi_link"))).setPackage(upiPackage);
                startActivityForResult(pay, UPI_REQUEST);
            } else if (currentRequest.equals(statusRequest)) {
                // payment_status "1" shows the success text and icon; anything else shows the
                // server's message with the error icon.
                showStatus(reply.getJSONObject("data").getString("payment_status").equals("1"),
                        reply.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showStatus(boolean paid, String message) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(LayoutRes.add_money_status_dialog);
        ((ImageView) dialog.findViewById(IdRes.ivImage)).setImageResource(
                paid ? DrawableRes.ic_baseline_check_circle_24 : DrawableRes.ic_baseline_error_24);
        ((TextView) dialog.findViewById(IdRes.tvMessage)).setText(paid ? getString(StringRes.money_added_to_wallet_successfully) : message);
        dialog.findViewById(IdRes.btnOk).setOnClickListener(view -> {
            dialog.dismiss();
            finish();
        });
        dialog.show();
        // Stretches the dialog to the full screen width.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
