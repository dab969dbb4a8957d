/*
 * Shows the wallet screen. onCreateView inflates the layout and wires the add-money and history
 * texts to WalletClickListener options 0 and 1. The single-string onResult writes a balance into
 * walletBalanceText. The five-argument onResult either opens AddMoneyActivity with the operator
 * id, remark and amount limits or shows an operator-not-active toast. Each resume builds an i with
 * the context, activity and this fragment and calls n on it.
 */
package com.garrilin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.internal.i;
import com.garrilin.IdRes;
import com.garrilin.LayoutRes;
import com.garrilin.StringRes;
import com.garrilin.data.AppUtils;
import com.garrilin.data.ResultCallback;
import com.garrilin.data.StringCallback;

/**
 * Fragment class for Wallet
 */
public class WalletFragment extends Fragment implements StringCallback, ResultCallback {

    // Define variables
    public TextView addMoneyText, walletHistoryText, walletBalanceText;

    @Override
    public final void onResult(Boolean success, String id, String remark, String minimum, String maximum) {
        // success is a boxed Boolean, so a null value throws NullPointerException when it is
        // unboxed here.
        if (success) {
            Intent intent = new Intent(requireContext(), AddMoneyActivity.class);
            // The four values go out as strings under these keys, exactly as they were received,
            // so the receiving screen has to read the same key names.
            intent.putExtra("operator_id", id);
            intent.putExtra("operator_remark", remark);
            intent.putExtra("min_amount", minimum);
            intent.putExtra("max_amount", maximum);
            startActivity(intent);
        } else {
            AppUtils.showToast(requireContext(), getResources().getString(StringRes.operator_not_active));
        }
    }

    @Override
    public final void onResult(String balance) {
        // walletBalanceText is set only in onCreateView; if this callback arrives before then, the
        // field is null and the call throws.
        this.walletBalanceText.setText(balance);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(LayoutRes.fragment_wallet1, viewGroup, false);

        // Initialize views by their id mentioned in xml file
        this.addMoneyText = inflate.findViewById(IdRes.tvAddMoney);
        this.walletHistoryText = inflate.findViewById(IdRes.tvWalletHistory);
        this.walletBalanceText = inflate.findViewById(IdRes.tvWalletBalance);

        // Option 0 is the add-money path and option 1 is the history path in WalletClickListener.
        this.addMoneyText.setOnClickListener(new WalletClickListener(this, 0));
        this.walletHistoryText.setOnClickListener(new WalletClickListener(this, 1));

        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every return to the foreground, not just once at creation, so whatever i
        // does is repeated on each resume.
        new i(requireContext(), requireActivity(), this, 12).n();
    }

}
