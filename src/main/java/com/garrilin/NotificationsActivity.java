package com.garrilin;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilin.data.DetailsBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The push messages kept on the device, newest first; opening them marks them read. */
public class NotificationsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_notifications);
        getSupportActionBar().setTitle(StringRes.notifications);
        ArrayList<DetailsBean> items = new ArrayList<>();
        try {
            JSONArray stored = new JSONArray(getSharedPreferences("notif_pref", MODE_PRIVATE).getString("notif", "[]"));
            for (int index = stored.length() - 1; index >= 0; index--) {
                JSONObject entry = stored.getJSONObject(index);
                DetailsBean bean = new DetailsBean();
                bean.code = entry.getString("notif_date");
                bean.label = entry.getString("notif_title");
                bean.value = entry.getString("notif_body");
                bean.extra = entry.optString("image_url", "");
                items.add(bean);
                entry.put("is_read", true);
            }
            getSharedPreferences("notif_pref", MODE_PRIVATE).edit().putString("notif", stored.toString()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((ListView) findViewById(IdRes.lvNotifications)).setAdapter(
                new MultiListAdapter(this, LayoutRes.notification_view, items, 1));
    }
}
