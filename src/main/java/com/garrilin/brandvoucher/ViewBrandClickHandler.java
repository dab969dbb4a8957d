/*
 * Handles taps on the brand screen, chosen by kind. Kind 0 shows the activity's terms as a
 * bulleted list in a bottom sheet built from bottomsheet_terms; any other kind opens tncUrl in
 * WebViewActivity. Both read the activity's fields at click time, so they show whatever the brand
 * reply has loaded by then.
 */
package com.garrilin.brandvoucher;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.i;
import com.garrilin.IdRes;
import com.garrilin.LayoutRes;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewBrandClickHandler implements View.OnClickListener {
    public final int kind;
    public final ViewBrandActivity activity;

    public ViewBrandClickHandler(ViewBrandActivity viewBrandActivity, int i) {
        this.kind = i;
        this.activity = viewBrandActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ViewBrandActivity activity = this.activity;
                ArrayList terms = activity.termsList;
                i bottomSheetDialog = new i(activity, 0);
                bottomSheetDialog.n = bottomSheetDialog.getContext().getTheme().obtainStyledAttributes(new int[]{com.google.android.material.R.attr.enableEdgeToEdge}).getBoolean(0, false);
                View inflate = LayoutInflater.from(activity).inflate(LayoutRes.bottomsheet_terms, null);
                bottomSheetDialog.setContentView(inflate);
                TextView textView = (TextView) inflate.findViewById(IdRes.tvTermsList);
                StringBuilder stringBuilder = new StringBuilder();
                Iterator it = terms.iterator();
                while (it.hasNext()) {
                    // Each term becomes a bullet line followed by a blank line. trim then drops
                    // the final two newlines, so two terms give two bullets with one blank line
                    // between them, and an empty list gives empty text.
                    stringBuilder.append("• ").append((String) it.next()).append("\n\n");
                }
                textView.setText(stringBuilder.toString().trim());
                bottomSheetDialog.show();
                return;
            default:
                ViewBrandActivity activity2 = this.activity;
                // A null or empty tncUrl makes the tap do nothing.
                if (!(activity2.tncUrl == null || activity2.tncUrl.isEmpty())) {
                    Intent intent = new Intent(activity2, WebViewActivity.class);
                    intent.putExtra("url", activity2.tncUrl);
                    activity2.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
