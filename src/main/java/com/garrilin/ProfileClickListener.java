/*
 * A Profile click listener whose type picks the screen to open: 0 KYC verification, 1 MPIN update,
 * 2 refer and earn, 3 contact us, and 4 about us. Any other value opens AppConfig.websiteUrl in an
 * app that can view it.
 */
package com.garrilin;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garrilin.profile.AboutUs;
import com.garrilin.profile.ContactUs;
import com.garrilin.profile.KYCVerification;
import com.garrilin.profile.ReferAndEarn;
import com.garrilin.profile.UpdateMPIN;

public final class ProfileClickListener implements View.OnClickListener {
    public final Profile activity;
    public final int type;

    public ProfileClickListener(Profile activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                activity.startActivity(new Intent(activity, KYCVerification.class));
                break;

            case 1:
                activity.startActivity(new Intent(activity, UpdateMPIN.class));
                break;

            case 2:
                activity.startActivity(new Intent(activity, ReferAndEarn.class));
                break;

            case 3:
                activity.startActivity(new Intent(activity, ContactUs.class));
                break;

            case 4:
                activity.startActivity(new Intent(activity, AboutUs.class));
                break;

            default:
                // If no installed app can view the URL, startActivity throws and the catch absorbs
                // it, so the click does nothing.
                try {
                    Uri uri = Uri.parse(AppConfig.websiteUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


}
