/*
 * Shows the details of one recharge: on creation it posts the recharge id and auth token, each
 * passed through AppUtils.encrypt, to the recharge-status endpoint, and onResponse fills the text
 * views and operator icon from the first item of the reply's data array. The same activity can
 * also ask the support endpoint for a chat number and open a messaging link with it. Both requests
 * report back through the single onResponse callback, so requestType must be set before each send
 * to tell the two replies apart. The share and copy buttons read whatever the views currently
 * hold, so before the status reply arrives they work on the layout's initial text.
 */
package com.garrilin.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilin.DrawableRes;
import com.garrilin.IdRes;
import com.garrilin.LayoutRes;
import com.garrilin.StringRes;
import com.garrilin.data.ApiRequest;
import com.garrilin.data.AppUtils;
import com.garrilin.data.Endpoints;
import com.garrilin.data.ResponseCallback;
import com.garrilin.profile.ContactUs;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecentRechargeDetails extends AppCompatActivity implements ResponseCallback {

    /**
     * Filled only by onCreate through findViewById; every click handler and onResponse assumes
     * onCreate has already run.
     */
    public TextView
            serviceText, amountText, numberText, txnIdText, orderDateText, orderStatusText, referCodeText;
    public ImageView operatorIcon;

    // Tells which request the next response belongs to
    public Integer requestType = 0;
    /**
     * Compared against requestType with compareTo, so the two values only need to differ;
     * requestType is never reset after a reply, so it keeps the last value set.
     */
    public final Integer
            WHATSAPP_REQUEST = 1, RECHARGE_STATUS_REQUEST = 2;

    /**
     * Builds a plain-text summary from the views' current text, each value trimmed, and hands it
     * to the system share chooser; nothing is sent to the server. The amount line puts the rupee
     * string resource and a space before the shown amount.
     */
    public void onShareClick(View view) {

        String message = "Number: " + numberText.getText().toString().trim() + "\n" +
                serviceText.getText().toString().trim() + "\n" +
                "Order Status: " + orderStatusText.getText().toString().trim() + "\n" +
                "Amount: " + getResources().getString(StringRes.rupee) + " " + amountText.getText().toString().trim() + "\n" +
                "Op. Ref.: " + referCodeText.getText().toString().trim() + "\n" +
                "Tx. ID.: " + txnIdText.getText().toString().trim();

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        // createChooser makes the system show the app picker each time instead of going straight
        // to a default app.
        startActivity(Intent.createChooser(sendIntent, getResources().getString(StringRes.share_to)));
    }

    /**
     * Copies the reference exactly as shown, without trimming, under the clip label Operator
     * Reference; only a truly empty view gets the nothing-to-copy toast, so a reference of only
     * spaces would still be copied.
     */
    public void onCopyReferCodeClick(View view) {

        String referCode = referCodeText.getText().toString();

        if (!referCode.isEmpty()) {

            ClipboardManager ClipMan = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Operator Reference", referCode);
            ClipMan.setPrimaryClip(clip);

            Toast.makeText(this, "Operator Reference copied to clipboard", Toast.LENGTH_SHORT).show();
        } else Toast.makeText(this, "No Operator Reference to copy", Toast.LENGTH_SHORT).show();
    }

    /**
     * Switches requestType before sending so that onResponse reads the reply as a support-number
     * reply; the request carries no parameters.
     */
    public void onWhatsappClick(View view) {
        requestType = WHATSAPP_REQUEST;
        ApiRequest request = new ApiRequest(
                this,
                this,
                Endpoints.whatsapp,
                new HashMap<String, String>(),
                this,
                true
        );
        request.send();


    }

    public void onSupportClick(View view) {
        startActivity(new Intent(this, ContactUs.class));
    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Binds the views, then sends the status request only when the launching intent carries a
     * recharge_id extra; without it the screen keeps the layout's initial content.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_recent_recharge_details);

        getSupportActionBar().setTitle(StringRes.recharge_status);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        operatorIcon = findViewById(IdRes.ivOperator);
        serviceText = findViewById(IdRes.tvService);
        amountText = findViewById(IdRes.tvAmount);
        numberText = findViewById(IdRes.tvNumber);
        txnIdText = findViewById(IdRes.tvTxnID);
        orderDateText = findViewById(IdRes.tvOrderDate);
        orderStatusText = findViewById(IdRes.tvOrderStatus);
        referCodeText = findViewById(IdRes.tvReferCode);


        Intent intent = getIntent();
        if (intent.hasExtra("recharge_id")) {
            String rechargeId = intent.getStringExtra("recharge_id");

            HashMap<String, String> loginParams = new HashMap<>();
            // Both values go through AppUtils.encrypt before entering the request map; the token
            // comes from the shared AppUtils.authToken field, so it must be set before this screen
            // opens.
            loginParams.put("id", AppUtils.encrypt(AppUtils.authToken));
            loginParams.put("recharge_id", AppUtils.encrypt(rechargeId));

            // Set before the request so the reply is parsed as recharge details. The progress
            // dialog keeps the chat button from changing it before the reply arrives.
            requestType = RECHARGE_STATUS_REQUEST;
            ApiRequest request = new ApiRequest(
                    this,
                    this,
                    Endpoints.rechargeStatus,
                    loginParams,
                    this,
                    true
            );
            request.send();


        }
    }

    /**
     * Handles the action bar's up arrow the same way as the back button.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Ignores any reply flagged as errored, without a message. Otherwise the reply is read as a
     * JSON object whose status field equal to the string 1 means success; any other status shows
     * the server's message field as a toast. A malformed reply or a missing key is only logged.
     */
    @Override
    public final void onResponse(String response, boolean isErrored) {

        if (!isErrored) {

            if (requestType.compareTo(WHATSAPP_REQUEST) == 0) {

                try {
                    JSONObject jObject = new JSONObject(response);
                    String status = jObject.getString("status");

                    if (status.equals("1")) {

                        JSONObject jData = jObject.getJSONObject("data");
                        String whatsappNumber = jData.getString("whatsapp_support");

                        // The support number from the data object is appended after a fixed prefix
                        // in the link, and the chooser gets an empty title.
                        Intent whatsappIntent = new Intent(Intent.ACTION_VIEW
                                , Uri.parse("https://api.whatsapp.com/send?phone=91" + whatsappNumber));
                        startActivity(Intent.createChooser(whatsappIntent, ""));
                    } else {
                        String message = jObject.getString("message");
                        AppUtils.showToast(this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (requestType.compareTo(RECHARGE_STATUS_REQUEST) == 0) {
                try {
                    JSONObject jObject = new JSONObject(response);
                    String status = jObject.getString("status");

                    if (status.equals("1")) {

                        // Only the first element of data is used; an empty array leaves every view
                        // unchanged.
                        JSONArray jArray = jObject.getJSONArray("data");
                        if (jArray.length() > 0) {
                            JSONObject jData = jArray.getJSONObject(0);

                            // All required fields are read with getString before any view is
                            // touched, so a missing key throws JSONException and leaves the screen
                            // as it was.
                            String operatorId = jData.getString("operator_id");
                            String operatorName = jData.getString("operator_name");
                            String number = jData.getString("number");
                            String statusString = jData.getString("status");
                            String amountStr = jData.getString("recharge_amount");

                            BigDecimal amount;
                            // A value BigDecimal cannot parse, such as an empty string, falls back
                            // to zero, so the screen shows 0 instead of failing.
                            try {
                                amount = new BigDecimal(amountStr);
                            } catch (Exception e) {
                                amount = BigDecimal.ZERO;
                            }

                            String txnId = jData.getString("txn_id");
                            String date = jData.getString("recharge_date");

                            // Defaults to the current time; if the server date does not match
                            // yyyy-MM-dd HH:mm:ss the parse exception is logged and this default
                            // is shown.
                            Date rechargeDate = new Date();

                            try {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                rechargeDate = simpleDateFormat.parse(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // Re-formats as day/month/year with a 12-hour clock and an AM/PM
                            // marker; both formatters use the device's default locale and time
                            // zone.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa");
                            String orderdate = simpleDateFormat.format(rechargeDate);

                            String referCode = jData.getString("operator_reference");
                            String circleCode = jData.getString("circle_id");
                            String circleName = jData.getString("circle_name");
                            String service = jData.getString("service");
                            String message = jData.getString("api_message");
                            String icon = jData.getString("icon");
                            String customer_name = "";
                            String optional1 = "";
                            String optional2 = "";
                            String optional3 = "";
                            String optional4 = "";

                            if (jData.has("customer_name")) {
                                customer_name = jData.getString("customer_name");
                            }
                            if (jData.has("optional1")) {
                                optional1 = jData.getString("optional1");
                            }
                            if (jData.has("optional2")) {
                                optional2 = jData.getString("optional2");
                            }
                            if (jData.has("optional3")) {
                                optional3 = jData.getString("optional3");
                            }
                            if (jData.has("optional4")) {
                                optional4 = jData.getString("optional4");
                            }

                            // The icon field is a path joined onto Endpoints.imageBaseUrl.
                            AppUtils.loadImage(this, operatorIcon, Endpoints.imageBaseUrl + icon);

                            serviceText.setText(service);
                            // Drops trailing zeros for display: 150.00 becomes 150 and 12.50
                            // becomes 12.5. Zero takes its own branch and always prints 0,
                            // including the parse fallback.
                            amountText.setText((amount.signum() == 0 ? new BigDecimal(BigInteger.ZERO,
                                    0) : amount.stripTrailingZeros()).toPlainString());
                            numberText.setText(number);
                            txnIdText.setText(txnId);
                            orderDateText.setText(orderdate);
                            referCodeText.setText(referCode);

                            // Maps status codes 1 to 5 onto a background and label: success green,
                            // failed red, pending yellow, refund blue, request gray. Any other
                            // value leaves the status view's previous text and background in
                            // place.
                            if (statusString.equals(Integer.valueOf(1).toString())) {
                                orderStatusText.setBackground(getResources().getDrawable(DrawableRes.green_background));
                                orderStatusText.setText(StringRes.success);
                            } else if (statusString.equals(Integer.valueOf(2).toString())) {
                                orderStatusText.setBackground(getResources().getDrawable(DrawableRes.red_background));
                                orderStatusText.setText(StringRes.failed);
                            } else if (statusString.equals(Integer.valueOf(3).toString())) {
                                orderStatusText.setBackground(getResources().getDrawable(DrawableRes.yellow_background));
                                orderStatusText.setText(StringRes.pending);
                            } else if (statusString.equals(Integer.valueOf(4).toString())) {
                                orderStatusText.setBackground(getResources().getDrawable(DrawableRes.blue_background));
                                orderStatusText.setText(StringRes.refund);
                            } else if (statusString.equals(Integer.valueOf(5).toString())) {
                                orderStatusText.setBackground(getResources().getDrawable(DrawableRes.gray_background));
                                orderStatusText.setText(StringRes.request);
                            }

                        }
                    } else {
                        String message = jObject.getString("message");
                        AppUtils.showToast(this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
