/*
 * Shows a page in a WebView with JavaScript enabled, loading the url extra that
 * ViewBrandClickHandler passes. Without that extra, nothing is loaded.
 */
package com.garrilin.brandvoucher;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilin.IdRes;
import com.garrilin.LayoutRes;

public class WebViewActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_web_view);

        WebView webView = (WebView) findViewById(IdRes.webView);
        webView.getSettings().setJavaScriptEnabled(true);

        if (getIntent().hasExtra("url")) {
            String url = getIntent().getStringExtra("url");
            webView.loadUrl(url);
        }
    }
}
