/*
 * Shows the about screen and fills tvVersion with the installed package's versionName.
 */
package com.garrilin.profile;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilin.IdRes;
import com.garrilin.LayoutRes;

/** About the app, with its version. */
public class AboutUs extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_about_us);
        // getPackageInfo declares a checked NameNotFoundException; if anything fails, the version
        // text stays as the layout set it.
        try {
            ((TextView) findViewById(IdRes.tvVersion)).setText(
                    getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
