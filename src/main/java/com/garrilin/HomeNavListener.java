/*
 * Serves two HomeActivity callbacks. The first is a dialog button that dismisses the dialog and
 * opens this app's store page. The second handles bottom navigation selections: wallet, history
 * and refer each start their own activity, while support sends a request with empty parameters to
 * the support endpoint, with the activity as its handler.
 */
package com.garrilin;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.garrilin.data.ApiRequest;
import com.garrilin.data.Endpoints;
import com.garrilin.profile.ReferAndEarn;
import com.garrilin.ui.AddMoneyActivity;
import com.garrilin.ui.HistoryActivity;
import java.util.HashMap;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

public final class HomeNavListener implements AbstractDialog.OnClickListener, com.google.android.material.bottomnavigation.d {
    public final HomeActivity activity;

    public HomeNavListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The market: scheme needs an installed app that handles it; if none does, startActivity
        // throws ActivityNotFoundException, which this catch absorbs.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean c(MenuItem item) {
        if (item.getItemId() == R.id.navigation_wallet) {
            activity.startActivity(new Intent(activity, AddMoneyActivity.class));
        } else if (item.getItemId() == R.id.navigation_history) {
            activity.startActivity(new Intent(activity, HistoryActivity.class));
        } else if (item.getItemId() == R.id.navigation_refer) {
            activity.startActivity(new Intent(activity, ReferAndEarn.class));
        } else if (item.getItemId() == R.id.navigation_support) {
            activity.currentRequest = activity.supportRequest;
            HashMap<String, String> postParams1 = new HashMap<>();
            ApiRequest contactUsRequest = new ApiRequest(activity, activity, Endpoints.supportUrl, postParams1, activity, true);
            contactUsRequest.send();
        }
        // True is returned for every item, including unmatched ids, so every tap counts as
        // handled.
        return true;
    }
}
