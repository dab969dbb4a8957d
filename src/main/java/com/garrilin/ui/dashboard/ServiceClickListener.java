/*
 * Opens a dashboard service when its item is tapped, by calling DashboardFragment.openService with
 * the captured Option. Both branches of the switch make the same call, so option 0 from the
 * recharge grid and option 1 from the bill payments row behave alike.
 */
package com.garrilin.ui.dashboard;

import android.view.View;

import com.garrilin.data.Option;

public final class ServiceClickListener implements View.OnClickListener {

    // Define variable
    public final int option;
    public final DashboardFragment fragment;
    /**
     * This Option is captured when the item is built; later rebuilds of serviceList do not change
     * it.
     */
    public final Option service;

    public ServiceClickListener(DashboardFragment dashboardFragment, Option service, int option) {
        this.option = option;
        this.fragment = dashboardFragment;
        this.service = service;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.option) {
            case 0:
                DashboardFragment.openService(this.fragment, this.service);
                return;
            default:
                DashboardFragment.openService(this.fragment, this.service);
        }
    }

}
