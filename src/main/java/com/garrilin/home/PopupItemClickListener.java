package com.garrilin.home;

import android.view.MenuItem;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.garrilin.ActionClickListener;
import com.garrilin.data.ServiceItem;

import org.json.JSONArray;

/** A choice of a select field's popup: the field shows its text and keeps the chosen option. */
public final class PopupItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ActionClickListener listener;

    public PopupItemClickListener(ActionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ServiceItem field = (ServiceItem) listener.first;
        try {
            field.value = new JSONArray(field.data).getJSONObject(item.getItemId()).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((EditText) listener.second).setText(item.getTitle());
        return true;
    }
}
