/*
 * Hosts HistoryFragment in the container view.
 */
package com.garrilin.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilin.IdRes;
import com.garrilin.LayoutRes;
import com.garrilin.StringRes;

/** Hosts the history tabs. */
public class HistoryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_history);
        getSupportActionBar().setTitle(StringRes.history);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(IdRes.container, new HistoryFragment()).commit();
        }
    }
}
