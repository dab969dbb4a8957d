/*
 * Applies a chosen popup menu item to a select-type service field: listener.first must be the
 * ServiceItem and listener.second its EditText. The menu item's id is used as an index into the
 * field's JSON array of options, so the menu must be built with ids 0, 1, 2 and so on in that
 * array's order.
 */
package com.garrilin.home;

import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.garrilin.ActionClickListener;
import com.garrilin.IdRes;
import com.garrilin.data.ServiceItem;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A choice of a select field's popup: the field shows its text, and its hidden tvParameterID holds
 * the option's key, which the service screen checks and sends.
 */
public final class PopupItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ActionClickListener listener;

    public PopupItemClickListener(ActionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ServiceItem field = (ServiceItem) listener.first;
        EditText text = (EditText) listener.second;
        try {
            JSONObject option = new JSONArray(field.data).getJSONObject(item.getItemId());
            // The whole option object is stored as the field's value, not just its key.
            field.value = option.toString();
            ((TextView) ((View) text.getParent()).findViewById(IdRes.tvParameterID)).setText(option.getString("key"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        text.setText(item.getTitle());
        return true;
    }
}
