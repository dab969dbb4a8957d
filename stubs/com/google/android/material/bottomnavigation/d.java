package com.google.android.material.bottomnavigation;

// Stand-in: BottomNavigationView's item-selected listener under a minified name; c(item) is the
// selection.
import android.view.MenuItem;

public interface d extends BottomNavigationView.OnNavigationItemSelectedListener {
    boolean c(MenuItem item);

    @Override
    default boolean onNavigationItemSelected(MenuItem item) {
        return c(item);
    }
}
