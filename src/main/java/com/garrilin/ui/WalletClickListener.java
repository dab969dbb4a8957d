/*
 * Routes taps on the wallet screen: option 0 starts adding money, and any other option opens the
 * wallet history screen. Adding money first requires service 29 to pass Option.findEnabled against
 * HomeActivity.serviceList and to be listed in HomeActivity.activeServices. Only then does it send
 * an operator status request for operator 668, passing the fragment along.
 */
package com.garrilin.ui;

import android.content.Intent;
import android.view.View;

import com.garrilin.HomeActivity;
import com.garrilin.StringRes;
import com.garrilin.data.AppUtils;
import com.garrilin.data.Endpoints;
import com.garrilin.data.OperatorStatusRequest;
import com.garrilin.data.Option;

import java.util.HashMap;

public final class WalletClickListener implements View.OnClickListener {

    // Define variables
    public final int option;
    public final WalletFragment fragment;

    public WalletClickListener(WalletFragment walletFragment, int option) {
        this.option = option;
        this.fragment = walletFragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.option) {
            case 0:
                // Add Money
                if (
                        Option.findEnabled(29, HomeActivity.serviceList) && HomeActivity.activeServices.contains(String.valueOf(29))
                ) {
                    HashMap<String, String> params = new HashMap<>();
                    // The operator id goes through AppUtils.encrypt before it is placed under the
                    // operator_id key.
                    params.put("operator_id", AppUtils.encrypt(String.valueOf(668)));
                    new OperatorStatusRequest(this.fragment.requireContext(), this.fragment.requireActivity(),
                            Endpoints.operatorUrl, params, this.fragment, true).send();
                } else {
                    // If either check fails, no request is sent and the user only sees a
                    // service-not-active toast.
                    AppUtils.showToast(this.fragment.requireContext(),
                            this.fragment.getResources().getString(StringRes.service_not_active));
                }
                return;
            // Every option other than 0 lands here, so any unknown value opens the history screen.
            default:
                // Wallet History
                this.fragment.startActivity(
                        new Intent(this.fragment.requireContext(), HistoryActivity.class)
                );
        }
    }

}
