/*
 * Shows a gift card brand and lets the user pick an amount. onCreate sends the encrypted BrandId
 * to the brand details endpoint. onResponse fills the title, description and image, and stores the
 * amount limits, the terms and the terms URL. onOrderClick checks the typed amount against those
 * limits, then passes Amount, BrandId and OperatorID to PlaceCardOrder and closes this screen.
 * ViewBrandClickHandler reads termsList and tncUrl from here when the terms card or the know-more
 * text is tapped.
 */
package com.garrilin.brandvoucher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.garrilin.data.ApiRequest;
import com.garrilin.data.AppUtils;
import com.garrilin.data.Endpoints;
import com.garrilin.data.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewBrandActivity extends AppCompatActivity implements ResponseCallback {
    // Views
    public ImageView brandImage;
    public TextView titleText;
    public TextView descriptionText;
    public TextView knowMoreText;
    public EditText amountInput;
    public CardView termsCard;

    // Helper Variables
    public String operatorId;
    /**
     * Kept as the server's strings so the limit messages show them exactly. They are empty until
     * loaded, and onOrderClick then parses them as 0.
     */
    public String minAmount = "";
    public String maxAmount = "";
    public String brandId = "";
    /**
     * Cleared and refilled on each successful reply, and read by ViewBrandClickHandler at click
     * time.
     */
    public final ArrayList termsList = new ArrayList();
    public String tncUrl = "";

    // State constants
    public final Integer STATE_LOADING_BRAND = 1;
    /**
     * Set to STATE_LOADING_BRAND before the request, and replies under any other state are
     * ignored.
     */
    public Integer state = 0;

    /**
     * Parses the brand reply in order. operator_id is taken before the status check, so it is set
     * even when the lookup fails. A missing key throws, and the fields read before it keep their
     * new values while the later ones stay unchanged.
     */
    @Override
    public final void onResponse(String response, boolean hasError) {
        if (!hasError && state.compareTo(STATE_LOADING_BRAND) == 0) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.getString("status");
                operatorId = jsonObject.getString("operator_id");

                if (status.equals("1")) {
                    JSONObject data = jsonObject.getJSONObject("data");

                    data.getString("id");
                    String brandName = data.getString("title");
                    String brandDescription = data.getString("description");
                    String brandImage = data.getString("thumbnailUrl");
                    tncUrl = data.getString("tncUrl");

                    titleText.setText(brandName);
                    descriptionText.setText(brandDescription);
                    AppUtils.loadImage(ViewBrandActivity.this, this.brandImage, brandImage);

                    minAmount = data.getString("minAmount");
                    maxAmount = data.getString("maxAmount");

                    JSONArray termsArray = data.getJSONArray("termsAndConditions");

                    termsList.clear();
                    for (int i = 0; i < termsArray.length(); i++) {
                        String terms = termsArray.getString(i);
                        termsList.add(terms);
                    }
                } else {
                    String message = jsonObject.getString("message");
                    AppUtils.showToast(this, message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The preset handlers only replace the field text; validation waits for onOrderClick.
     */
    public void on100Click(View view) {
        amountInput.setText("100");
    }

    public void on500Click(View view) {
        amountInput.setText("500");
    }

    public void on1000Click(View view) {
        amountInput.setText("1000");
    }

    public void on1500Click(View view) {
        amountInput.setText("1500");
    }

    public void on2000Click(View view) {
        amountInput.setText("2000");
    }

    public void on5000Click(View view) {
        amountInput.setText("5000");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.garrilin.LayoutRes.activity_view_brand);
        getSupportActionBar().setTitle(com.garrilin.StringRes.gift_card);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        brandImage = (ImageView) findViewById(com.garrilin.IdRes.ivImageView);
        titleText = (TextView) findViewById(com.garrilin.IdRes.tvTitle);
        descriptionText = (TextView) findViewById(com.garrilin.IdRes.tvDescription);
        amountInput = (EditText) findViewById(com.garrilin.IdRes.txtAmount);
        termsCard = (CardView) findViewById(com.garrilin.IdRes.cvTermsAndCondition);
        knowMoreText = (TextView) findViewById(com.garrilin.IdRes.tvKnowMore);

        Intent intent = getIntent();

        if (intent.hasExtra("BrandId")) {
            brandId = intent.getStringExtra("BrandId");
        }

        state = STATE_LOADING_BRAND;

        HashMap input = new HashMap();
        input.put("brand_id", AppUtils.encrypt(brandId));

        ApiRequest networkRequest = new ApiRequest(ViewBrandActivity.this, this, Endpoints.BRAND_DETAILS, input, this, Boolean.TRUE);
        networkRequest.send();

        termsCard.setOnClickListener(new ViewBrandClickHandler(this, 0));
        knowMoreText.setOnClickListener(new ViewBrandClickHandler(this, 1));
    }

    /**
     * Unparsable input counts as 0 and fails the first check, and unparsable limits count as 0
     * too. While maxAmount is still empty, max is 0, so any positive amount is rejected as too
     * large. The checks run in order: positive, at least min, at most max. For example, min 100
     * and max 10000 accept 500 and reject 50 with min_amount_inst.
     */
    public void onOrderClick(View view) {
        Double amount;
        try {
            amount = Double.parseDouble(amountInput.getText().toString().trim());
        } catch (Exception ignored) {
            amount = 0.0;
        }

        Double min;
        try {
            min = Double.parseDouble(minAmount);
        } catch (Exception ignored) {
            min = 0.0;
        }


        Double max;
        try {
            max = Double.parseDouble(maxAmount);
        } catch (Exception ignored) {
            max = 0.0;
        }

        Boolean valid = true;
        if (amount.compareTo(0.0) <= 0) {
            valid = false;
            amountInput.setError(getResources().getString(com.garrilin.StringRes.please_enter_amount));
            amountInput.requestFocus();
        } else if (amount.compareTo(min) < 0) {
            valid = false;
            amountInput.setError(getResources().getString(com.garrilin.StringRes.min_amount_inst, minAmount));
            amountInput.requestFocus();
        } else if (amount.compareTo(max) > 0) {
            valid = false;
            amountInput.setError(getResources().getString(com.garrilin.StringRes.max_amount_inst, maxAmount));
            amountInput.requestFocus();
        }

        if (valid) {
            Intent intent = new Intent(ViewBrandActivity.this, PlaceCardOrder.class);
            // The trimmed text is sent, not the parsed double, so " 0500 " arrives as "0500".
            intent.putExtra("Amount", amountInput.getText().toString().trim());
            intent.putExtra("BrandId", brandId);
            intent.putExtra("OperatorID", operatorId);
            startActivity(intent);
            // Finishing here means a back press from the order screen skips this one.
            finish();
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
