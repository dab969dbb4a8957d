/*
 * Handles two dashboard taps: option 0 opens NewsList and passes the fragment's current
 * notifications list as an extra, and any other option opens ReferAndEarn.
 */
package com.garrilin.ui.dashboard;

import android.content.Intent;
import android.view.View;

import com.garrilin.NewsList;
import com.garrilin.profile.ReferAndEarn;

public final class DashboardClickListener implements View.OnClickListener {

    // Define variables
    public final int option;
    public final DashboardFragment fragment;

    public DashboardClickListener(DashboardFragment dashboardFragment, int option) {
        this.option = option;
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.option) {
            case 0:
                Intent intent = new Intent(this.fragment.requireContext(), NewsList.class);
                // The extra holds whatever list the latest dashboard response built; before a
                // response arrives, it is the empty list the field starts with.
                intent.putExtra("com.pnsofttech.NewsList", this.fragment.notifications);
                this.fragment.startActivity(intent);
                return;
            // Any option other than 0 opens the refer screen, including values that were never
            // wired.
            default:
                this.fragment.startActivity(
                        new Intent(this.fragment.requireContext(), ReferAndEarn.class)
                );
                return;
        }
    }

}
