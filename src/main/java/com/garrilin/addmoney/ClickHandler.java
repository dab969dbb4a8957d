/*
 * Dispatches clicks from several screens through one View.OnClickListener: owner is the object
 * that created the handler and payload is the data for the clicked item. Each case casts owner and
 * payload to the types its caller supplies, so a mismatched pairing fails with a
 * ClassCastException only when clicked. OptionAdapter rows use actions 0, 1, 4, 5 and 7 and reach
 * their screen through the adapter's context and host fields. The other cases take an activity,
 * dialog, view or fragment directly. Many cases either start another activity or return a result
 * to the caller, then finish the current screen.
 */
package com.garrilin.addmoney;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garrilin.HomeActivity;
import com.garrilin.addmoney.payumoney.AddMoneyPayUMoney;
import com.garrilin.brandvoucher.ViewBrandActivity;
import com.garrilin.brandvoucher.data.BrandVoucher2;
import com.garrilin.data.Option;
import com.garrilin.data.SimpleDetails;
import com.garrilin.data.TextHelpers;
import com.garrilin.home.BillingUnit;
import com.garrilin.home.MobileRecharge2;
import com.garrilin.home.MobileRecharge3;
import com.garrilin.home.MobileRechargeActivity;
import com.garrilin.home.RecentRechargeDetails;
import com.garrilin.home.SelectBillingUnit;
import com.garrilin.home.SelectOperator;
import com.garrilin.home.Service;
import com.garrilin.home.ServiceHistory;
import com.garrilin.ui.AddMoneyActivity;
import com.garrilin.ui.dashboard.DashboardFragment;

import java.util.HashMap;
import java.util.Iterator;

public final class ClickHandler implements View.OnClickListener {
    // selects which click behaviour applies
    public final int action;
    /**
     * The object whose state the chosen case reads; its runtime type must match what that case
     * casts it to.
     */
    public final Object owner;
    /**
     * Per-click data such as a row map, a TextView, a dialog or an id string, depending on action.
     */
    public final Object payload;

    public ClickHandler(Object owner, int action, Object payload) {
        this.action = action;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.action;
        Object data = this.payload;
        Object source = this.owner;
        switch (actionType) {
            case 0: {
                // The payload is an operator map built in AddMoneyPaymentOption1; remark,
                // min_amount and max_amount may still hold the placeholders "" and "0.00" if that
                // operator's info reply has not arrived.
                HashMap map = (HashMap) data;
                String operatorId = (String) map.get("operator_id");
                String remark = (String) map.get("operator_remark");
                String minAmount = (String) map.get("min_amount");
                String maxAmount = (String) map.get("max_amount");
                OptionAdapter optionAdapter = (OptionAdapter) source;
                // only these operators open the PayUMoney screen
                if (operatorId.equals(Integer.valueOf(673).toString()) || TextHelpers.matches(674, operatorId)
                        || TextHelpers.matches(672, operatorId) || TextHelpers.matches(675, operatorId)
                        || TextHelpers.matches(676, operatorId)) {
                    // The intent is built from the adapter's host while the amount comes from its
                    // context; AddMoneyPaymentOption1 passes itself as both, so they are the same
                    // activity.
                    Intent intent = new Intent((AddMoneyPaymentOption1) optionAdapter.host, AddMoneyPayUMoney.class);
                    intent.putExtra("operator_id", operatorId);
                    intent.putExtra("operator_remark", remark);
                    intent.putExtra("min_amount", minAmount);
                    intent.putExtra("max_amount", maxAmount);
                    AddMoneyPaymentOption1 addMoneyPaymentOption1 = (AddMoneyPaymentOption1) optionAdapter.context;
                    intent.putExtra("Amount", addMoneyPaymentOption1.amount);
                    addMoneyPaymentOption1.startActivity(intent);
                    // Finishing here removes the option list from the back stack, so returning
                    // from the payment screen does not show it again.
                    addMoneyPaymentOption1.finish();
                }
                // Any other operator id leaves the click with no effect.
                return;
            }
            case 1: {
                OptionAdapter optionAdapter = (OptionAdapter) source;
                // The payload is the plan's amount TextView, so the amount sent is the text shown
                // in the row; the other extras are read, trimmed, from MobileRecharge2's current
                // fields and inputs at click time.
                Intent intent = new Intent((MobileRecharge2) optionAdapter.context, MobileRecharge3.class);
                intent.putExtra("ServiceStatus", ((MobileRecharge2) optionAdapter.context).serviceStatus);
                intent.putExtra("mobile_number", ((MobileRecharge2) optionAdapter.context).mobileNumberText.getText().toString().trim());
                intent.putExtra("operator_id", ((MobileRecharge2) optionAdapter.context).operatorId);
                intent.putExtra("operator", ((MobileRecharge2) optionAdapter.context).operatorText.getText().toString().trim());
                intent.putExtra("circle_id", ((MobileRecharge2) optionAdapter.context).circleId);
                intent.putExtra("circle", ((MobileRecharge2) optionAdapter.context).circleText.getText().toString().trim());
                intent.putExtra("image", ((MobileRecharge2) optionAdapter.context).operatorImageUrl);
                intent.putExtra("amount", ((TextView) data).getText().toString().trim());
                ((MobileRecharge2) optionAdapter.context).startActivityForResult(intent, 1234);
                return;
            }
            case 2:
                ((Dialog) data).dismiss();
                ((MobileRechargeActivity) source).finish();
                return;
            // Opens the detail screen for the recharge id in the payload and closes the current
            // activity.
            case 3: {
                MobileRechargeActivity mobileRechargeActivity = (MobileRechargeActivity) source;
                Intent intent = new Intent(mobileRechargeActivity, RecentRechargeDetails.class);
                intent.putExtra("recharge_id", (String) data);
                mobileRechargeActivity.startActivity(intent);
                mobileRechargeActivity.finish();
                return;
            }
            case 4: {
                OptionAdapter optionAdapter = (OptionAdapter) source;
                // This intent is not started: setResult hands it back to the activity that started
                // SelectBillingUnit for a result, which reads UnitID; Service.class only sets its
                // component.
                Intent intent = new Intent((SelectBillingUnit) optionAdapter.host, Service.class);
                intent.putExtra("UnitID", ((BillingUnit) data).code);
                SelectBillingUnit selectBillingUnit = (SelectBillingUnit) optionAdapter.context;
                selectBillingUnit.setResult(Activity.RESULT_OK, intent);
                selectBillingUnit.finish();
                return;
            }
            case 5: {
                OptionAdapter optionAdapter = (OptionAdapter) source;
                // isPostpaid only changes the component of the result intent. As in case 4, the
                // intent is returned through setResult, so the caller gets the same three extras
                // either way; the image name comes from subtitle.
                boolean isPostpaid = ((SelectOperator) optionAdapter.context).isPostpaid;
                Intent intent = isPostpaid ? new Intent((SelectOperator) optionAdapter.context, MobileRechargeActivity.class) : new Intent((SelectOperator) optionAdapter.context, Service.class);
                SimpleDetails simpleDetails = (SimpleDetails) data;
                intent.putExtra("OperatorID", simpleDetails.code);
                intent.putExtra("OperatorName", simpleDetails.title);
                intent.putExtra("OperatorImage", simpleDetails.subtitle);
                SelectOperator selectOperator = (SelectOperator) optionAdapter.context;
                selectOperator.setResult(Activity.RESULT_OK, intent);
                selectOperator.finish();
                return;
            }
            case 6:
                ((AlertDialog) data).dismiss();
                ((Service) source).finish();
                return;
            case 7: {
                OptionAdapter optionAdapter = (OptionAdapter) source;
                // Same as case 3, but the owner is the adapter and the activity is the
                // ServiceHistory taken from its context.
                Intent intent = new Intent((ServiceHistory) optionAdapter.context, RecentRechargeDetails.class);
                intent.putExtra("recharge_id", (String) data);
                ((ServiceHistory) optionAdapter.context).startActivity(intent);
                ((ServiceHistory) optionAdapter.context).finish();
                return;
            }
            case 8: {
                AddMoneyActivity addMoneyActivity = (AddMoneyActivity) source;
                // When validateAmount returns false, the click does nothing here.
                if (addMoneyActivity.validateAmount()) {
                    // Each entry of the static HomeActivity.serviceList whose id equals "33"
                    // starts AddMoneyPaymentOption1 with that Option as ServiceStatus and the
                    // trimmed entered amount; if none match, the screen stays open.
                    Iterator<Option> it = HomeActivity.serviceList.iterator();
                    while (it.hasNext()) {
                        Option optionStatus = it.next();
                        if (optionStatus.id.equals("33")) {
                            Intent intent = new Intent(((View) data).getContext(), AddMoneyPaymentOption1.class);
                            intent.putExtra("ServiceStatus", optionStatus);
                            intent.putExtra("Amount", addMoneyActivity.amountInput.getText().toString().trim());
                            addMoneyActivity.startActivity(intent);
                            addMoneyActivity.finish();
                        }
                    }
                    return;
                }
                return;
            }
            default: {
                // Any action outside 0 to 8 lands here and expects a DashboardFragment owner and a
                // BrandVoucher2 payload; the fragment is not closed.
                DashboardFragment dashboardFragment = (DashboardFragment) source;
                Intent intent = new Intent(dashboardFragment.requireContext(), ViewBrandActivity.class);
                intent.putExtra("BrandId", ((BrandVoucher2) data).brandId);
                dashboardFragment.startActivity(intent);
                return;
            }
        }
    }
}
