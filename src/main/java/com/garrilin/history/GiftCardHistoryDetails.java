/*
 * Shows one gift-card order that arrives as a serialized GiftCardDetails extra, and holds the
 * public View handlers for the screen's actions. onCreate fills the views once. The copy, share,
 * redeem, support and WhatsApp handlers then read either the displayed TextViews or giftData. Only
 * the WhatsApp action contacts the server: it sets requestState before sending, and onResponse
 * acts only on replies that arrive with showLoading false while that state is set.
 */
package com.garrilin.history;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilin.DrawableRes;
import com.garrilin.IdRes;
import com.garrilin.LayoutRes;
import com.garrilin.StringRes;
import com.garrilin.brandvoucher.GiftCardClickListener;
import com.garrilin.brandvoucher.WebViewActivity;
import com.garrilin.data.ApiRequest;
import com.garrilin.data.AppUtils;
import com.garrilin.data.Endpoints;
import com.garrilin.data.GiftCardDetails;
import com.garrilin.data.ResponseCallback;
import com.garrilin.data.TextHelpers;
import com.garrilin.profile.ContactUs;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftCardHistoryDetails extends AppCompatActivity implements ResponseCallback {
	public ImageView operatorImage;
	public TextView serviceText, amountText, numberText, txnIdText, orderDateText, statusText,
			 giftCodeText, cardPinText;
	public LinearLayout optional4Layout;
	public View optionalView;
	public ImageView copyPinButton;
	public GiftCardDetails giftData;
	
	// which request the next response belongs to
	public Integer requestState = 0;
	/**
	 * Marks the support-number request. requestState starts at 0, so any response that comes
	 * before onWhatsappClick is ignored.
	 */
	public final Integer idleState = 1;
	
	@Override
	public final void onResponse(String response, boolean showLoading) {
		if (!showLoading) {
			// Integer.compareTo compares values, so this holds whenever requestState is 1, not
			// only when both fields refer to the same object.
			if (requestState.compareTo(idleState) == 0) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					if (jsonObject.getString("status").equals("1")) {
						JSONObject dataObj = jsonObject.getJSONObject("data");
						String whatsapp_support = dataObj.getString("whatsapp_support");
						Intent i = new Intent(Intent.ACTION_VIEW);
						// The support number from the response is appended after the fixed prefix
						// "91" to build a WhatsApp send address, which opens through a chooser
						// with an empty title.
						i.setData(Uri.parse(
								"https://api.whatsapp.com/send?phone=" + "91" + whatsapp_support));
						startActivity(Intent.createChooser(i, ""));
					} else {
						String message = jsonObject.getString("message");
						AppUtils.showToast(this, message);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Reads the code back from the TextView, so it copies what onCreate displayed. An empty field
	 * only shows a toast.
	 */
	public void onCopyGiftCodeClick(View view) {
		String giftCode = giftCodeText.getText()
				.toString();
		if (!giftCode.isEmpty()) {
			ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("Gift Code", giftCode);
			clipboard.setPrimaryClip(clip);
			Toast.makeText(this, "Gift Code copied to clipboard", Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(this, "No Gift Code to copy", Toast.LENGTH_SHORT)
					.show();
		}
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.activity_gift_card_history_details);
		getSupportActionBar().setTitle(StringRes.gift_card_history);
		getSupportActionBar().show();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		operatorImage = findViewById(IdRes.ivOperator);
		serviceText = findViewById(IdRes.tvService);
		amountText = findViewById(IdRes.tvAmount);
		numberText = findViewById(IdRes.tvNumber);
		txnIdText = findViewById(IdRes.tvTxnID);
		orderDateText = findViewById(IdRes.tvOrderDate);
		statusText = findViewById(IdRes.tvOrderStatus);
		giftCodeText = findViewById(IdRes.tvGiftCode);
		cardPinText = findViewById(IdRes.tvCardPin);
		optional4Layout = findViewById(IdRes.optional4Layout);
		optionalView = findViewById(IdRes.optionalView);
		copyPinButton = findViewById(IdRes.ivCopyPin);
		
		// Stays null if the activity was started without a "GIFT_DATA" extra, and the views then
		// keep their layout defaults.
		giftData = (GiftCardDetails) getIntent().getSerializableExtra
				("GIFT_DATA");
		
		if (giftData != null) {
			serviceText.setText(giftData.serviceName);
			orderDateText.setText(giftData.orderDate);
			// plain amount without trailing zeros
			BigDecimal amount = giftData.amount;
			// Zero prints as "0" whatever its scale. Other values drop trailing zeros, and
			// toPlainString avoids exponent form, so 150.00 shows "150", 12.50 shows "12.5" and
			// 1500.00 shows "1500" rather than "1.5E+3".
			amountText.setText((amount.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0)
					: amount.stripTrailingZeros()).toPlainString());
			giftCodeText.setText(giftData.giftCode);
			numberText.setText(giftData.number);
			txnIdText.setText(giftData.txnId);
			
			AppUtils.loadImage(this, operatorImage, Endpoints.imageBaseUrl + giftData.operatorImage);
			
			/*
			 * Status values for success: 1; failed : 2; pending : 3;
			 * refund : 4; request : 5
			 */
			if (TextHelpers.matches(1, giftData.status)) {
				// A status matching none of 1 to 5 leaves the layout's default background and
				// text.
				statusText.setBackground(getResources().getDrawable(DrawableRes.green_background));
				statusText.setText(StringRes.success);
			} else if (TextHelpers.matches(2, giftData.status)) {
				statusText.setBackground(getResources().getDrawable(DrawableRes.red_background));
				statusText.setText(StringRes.failed);
			} else if (TextHelpers.matches(3, giftData.status)) {
				statusText.setBackground(getResources().getDrawable(DrawableRes.yellow_background));
				statusText.setText(StringRes.pending);
			} else if (TextHelpers.matches(4, giftData.status)) {
				statusText.setBackground(getResources().getDrawable(DrawableRes.blue_background));
				statusText.setText(StringRes.refund);
			} else if (TextHelpers.matches(5, giftData.status)) {
				statusText.setBackground(getResources().getDrawable(DrawableRes.gray_background));
				statusText.setText(StringRes.request);
			}
			
			// cardPin must be non-null. Both an empty value and the literal text "null" keep the
			// PIN row hidden.
			if (!giftData.cardPin.equals("") && !giftData.cardPin.equals("null")) {
				optional4Layout.setVisibility(View.VISIBLE);
				optionalView.setVisibility(View.VISIBLE);
				cardPinText.setText(giftData.cardPin);
			}
		}
		
		// Attached whether or not giftData was found.
		copyPinButton.setOnClickListener(new GiftCardClickListener(5, this));
	}
	
	public void onRedeemClick(View view) {
		// Needs giftData to have been set by onCreate. An absent or empty redeem URL makes the tap
		// do nothing.
		if (giftData.redeemUrl != null && !giftData.redeemUrl.isEmpty()) {
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("url", giftData.redeemUrl);
			startActivity(intent);
		}
	}
	
	public void onShareClick(View view) {
		// Built from the displayed TextViews rather than from giftData, so it shares the formatted
		// amount and the status label, each trimmed and on its own line. For example, the amount
		// line is "Amount: " followed by the rupee string, a space and "150".
		String textToShare = "Number: " + numberText.getText()
				.toString()
				.trim() + "\n" +
				serviceText.getText()
						.toString()
						.trim() + "\n" +
				"Status: " + statusText.getText()
				.toString()
				.trim() + "\n" +
				"Amount: " + getResources().getString(StringRes.rupee) + " " + amountText.getText()
				.toString()
				.trim() + "\n" +
				"Gift Code: " + giftCodeText.getText()
				.toString()
				.trim() + "\n" +
				"Tx. ID.: " + txnIdText.getText()
				.toString()
				.trim();
		
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_TEXT, textToShare);
		startActivity(Intent.createChooser(sendIntent, getResources().getString(
				StringRes.share_to)));
	}
	
	@Override
	public final boolean onSupportNavigateUp() {
		// onBackPressed finishes this screen the same way the back key does, and then the default
		// up handling runs.
		onBackPressed();
		return super.onSupportNavigateUp();
	}
	
	public void onSupportClick(View view) {
		Intent intent = new Intent(this, ContactUs.class);
		startActivity(intent);
	}
	
	/**
	 * Requests the WhatsApp support number; the chat is opened in {@link #onResponse}.
	 *
	 * @param view
	 */
	public void onWhatsappClick(View view) {
		// Set before sending so that onResponse recognises the reply as the support-number
		// response.
		requestState = idleState;
		new ApiRequest(this, this, Endpoints.supportInfo, new HashMap<>(), this, Boolean.TRUE).send();
	}
}
