/*
 * Builds the POST body for Volley. When getParams is called, each of the caller's parameter values
 * is decrypted and merged into one JSON object with the security token and the customer fields.
 * That JSON is sent as two form fields: 'data' holds its encryption and 'hash' holds
 * RequestHash.of the plain text. The value of kind decides how payload is cast and where the
 * parameters and the Context come from, and a payload of the wrong type fails with
 * ClassCastException.
 */
package com.garrilin.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.garrilin.AppConfig;

/**
 * POST request whose parameters are sent as one encrypted JSON payload together with its hash.
 */
public final class SignedPostRequest extends StringRequest {
	// selects how 'payload' is read when the parameters are built
	public final int kind;
	
	// the object that issued the request; its type depends on 'kind'
	public final Object payload;
	
	/**
	 * Constructor
	 *
	 * @param payload
	 * 	   the paylod depending on 'kind'
	 * @param url
	 * 	   the full URL to send the request to
	 * @param listener
	 * 	   the response listener
	 * @param errorListener
	 * 	   the error listener
	 */
	public SignedPostRequest(Object payload, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, int kind) {
		super(Method.POST, url, listener, errorListener);
		this.kind = kind;
		this.payload = payload;
	}
	
	@Override
	protected final Map<String, String> getParams() {
		Map<String, String> params;
		switch (kind) {
			// Any kind other than 0 expects an ApiRequest. Its param values go through
			// AppUtils.decrypt, so callers store them in encrypted form.
			default:
				ApiRequest param = (ApiRequest) payload;
				params = (HashMap) param.params;
				Map<String, String> map = new HashMap<>();
				JSONObject jsonObject = new JSONObject();
				try {
					for (String key : params.keySet()) {
						jsonObject.put(key, AppUtils.decrypt(params.get(key)));
					}
					jsonObject.put("securityToken", AppConfig.securityToken);
					String customerId;
					// Only the unauthenticated endpoint gets an empty customer_id and no password
					// key. Every other URL gets the auth token and the stored password, or an
					// empty string when 'login_pref' has no password.
					if (param.url.equals(Endpoints.unauthenticatedUrl)) {
						customerId = "";
					} else {
						customerId = AppUtils.authToken;
						String p = "";
						SharedPreferences sharedPref =
								param.context.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
						if (sharedPref.contains("password")) {
							p = AppUtils.decrypt(sharedPref.getString("password", ""));
						}
						jsonObject.put("password", p);
					}
					jsonObject.put("customer_id", customerId);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				String data = AppUtils.encrypt(jsonObject.toString());
				String hash = RequestHash.of(jsonObject.toString());
				map.put("data", data);
				map.put("hash", hash);
				return map;
			// Kind 0 always adds customer_id and password, with no unauthenticated-URL branch. The
			// preferences come from the activity in b_3, and the parameters come from d_3.
			case 0:
				com.google.android.material.internal.i param0 =
						(com.google.android.material.internal.i) payload;
				params = (HashMap) param0.d_3;
				Map<String, String> map0 = new HashMap<>();
				JSONObject jsonObject0 = new JSONObject();
				try {
					for (String key : params.keySet()) {
						jsonObject0.put(key, AppUtils.decrypt(params.get(key)));
					}
					jsonObject0.put("securityToken", AppConfig.securityToken);
					String customerId = AppUtils.authToken;
					String p = "";
					SharedPreferences sharedPref =
							((androidx.appcompat.app.AppCompatActivity) param0.b_3).getSharedPreferences(
									"login_pref", Context.MODE_PRIVATE);
					if (sharedPref.contains("password")) {
						p = AppUtils.decrypt(sharedPref.getString("password", ""));
					}
					jsonObject0.put("password", p);
					jsonObject0.put("customer_id", customerId);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				String data0 = AppUtils.encrypt(jsonObject0.toString());
				String hash0 = RequestHash.of(jsonObject0.toString());
				map0.put("data", data0);
				map0.put("hash", hash0);
				return map0;
		}
	}
}
