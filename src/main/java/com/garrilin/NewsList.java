package com.garrilin;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/** The dashboard's news, each item as its HTML. */
public class NewsList extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_news_list);
        getSupportActionBar().setTitle(StringRes.news);
        ArrayList items = (ArrayList) getIntent().getSerializableExtra("com.pnsofttech.NewsList");
        ((ListView) findViewById(IdRes.lvNews)).setAdapter(
                new MultiListAdapter(this, LayoutRes.news_view, items == null ? new ArrayList() : items, 0));
    }
}
