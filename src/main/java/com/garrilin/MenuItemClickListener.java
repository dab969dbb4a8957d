/*
 * Forwards a view click to HomeActivity.onOptionsItemSelected with the stored menu item, so
 * clicking the view acts like selecting that item. Both type branches do the same thing.
 */
package com.garrilin;

import android.view.MenuItem;
import android.view.View;

public final class MenuItemClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final MenuItem item;
    public final int type;

    public MenuItemClickListener(HomeActivity activity, MenuItem item, int type) {
        this.type = type;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                activity.onOptionsItemSelected(item);
                break;
            default:
                activity.onOptionsItemSelected(item);
                break;
        }
    }

}
