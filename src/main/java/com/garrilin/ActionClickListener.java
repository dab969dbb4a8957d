/*
 * A single click listener whose action is chosen by the type given at construction, with the two
 * untyped fields cast differently in each branch. Type 0 checks two PIN fields on a HomeActivity
 * and sends the new PIN to the update endpoint. Type 1 dismisses a dialog and opens ReferAndEarn.
 * Any other type works on a Service screen: it either launches SelectBillingUnit for a result or
 * shows a popup menu built from a service item's JSON options. The caller must pass objects that
 * match the type, because every branch casts context, first and second without checking them.
 */
package com.garrilin;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import com.mukeshsolanki.OtpView;
import com.garrilin.data.ApiRequest;
import com.garrilin.data.AppUtils;
import com.garrilin.data.Application;
import com.garrilin.data.Endpoints;
import com.garrilin.data.ServiceItem;
import com.garrilin.home.PopupItemClickListener;
import com.garrilin.home.SelectBillingUnit;
import com.garrilin.home.Service;
import com.garrilin.profile.ReferAndEarn;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActionClickListener implements View.OnClickListener {
    public final ContextWrapper context;
    /**
     * Its meaning depends on type: the new-PIN OtpView for 0, the AlertDialog for 1, and the
     * ServiceItem otherwise.
     */
    public final Object first;
    /**
     * Its meaning depends on type: the confirm-PIN OtpView for 0, the Context used to build the
     * intent for 1, and the EditText the popup anchors to otherwise.
     */
    public final Object second;
    public final int type;

    public ActionClickListener(ContextWrapper context, Object first, Object second, int type) {
        this.type = type;
        this.context = context;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                OtpView etNewPin = (OtpView) first;
                OtpView etConfirmPin = (OtpView) second;
                // The checks run in order, so only the first failing one shows a toast: empty new
                // PIN, then empty confirm PIN, then a mismatch after both are trimmed.
                if (etNewPin.getText().toString().trim().equals(""))
                    AppUtils.showToast(((HomeActivity) context), "Please enter new MPIN");
                else if (etConfirmPin.getText().toString().trim().equals(""))
                    AppUtils.showToast(((HomeActivity) context), "Please enter confirm MPIN");
                else if (!etConfirmPin.getText().toString().trim().equals(etNewPin.getText().toString().trim()))
                    AppUtils.showToast(((HomeActivity) context), "New & Confirm MPIN does not match.");
                else {
                    ((HomeActivity) context).currentRequest = ((HomeActivity) context).updatePinRequest;
                    HashMap<String, String> postParams1 = new HashMap<>();
                    // Only the trimmed new PIN is sent, passed through AppUtils.encrypt; the
                    // confirm value serves only for the match check above.
                    postParams1.put("pin", AppUtils.encrypt(etNewPin.getText().toString().trim()));
                    ApiRequest changeCardPinRequest = new ApiRequest(((HomeActivity) context), ((HomeActivity) context), Endpoints.updatePinUrl, postParams1, ((HomeActivity) context), true);
                    changeCardPinRequest.send();
                }
                break;
            case 1:
                ((AlertDialog) first).dismiss();
                Intent intent = new Intent((Context) second, ReferAndEarn.class);
                ((Application) context).startActivity(intent);
                break;
            default:
                ServiceItem si = (ServiceItem) first;
                EditText eto = (EditText) second;
                // An extraParameter of "2" takes the billing-unit picker path with request code
                // 9999, and the result goes back to the Service activity instead of showing a
                // menu.
                if (si.extraParameter.equals("2")) ((Service) context).startActivityForResult(new Intent(((Service) context), SelectBillingUnit.class), 9999);
                else {
                    try {
                        // An empty data string shows no popup; a null data would throw here and be
                        // swallowed by the outer catch.
                        if (si.data.length() > 0) {
                            PopupMenu popup = new PopupMenu(((Service) context), eto);
                            JSONArray a = new JSONArray();
                            // If data is not valid JSON the array stays empty, so the loop adds no
                            // items but show() is still called.
                            try {
                                a = new JSONArray(si.data);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            for (int i = 0; i < a.length(); i++) {
                                JSONObject jo = a.getJSONObject(i);
                                // Each option's "value" becomes the item title, and its index
                                // serves as group, id and order, so a menu item's id equals the
                                // option's position in the array.
                                popup.getMenu().add(i, i, i, jo.getString("value"));
                            }
                            // The popup listener gets this whole object, so it can reach the same
                            // service item and text field.
                            popup.setOnMenuItemClickListener(new PopupItemClickListener(ActionClickListener.this));
                            popup.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

}
