/*
 * An ArrayAdapter that draws one of three row layouts, chosen by viewType for the whole list: news
 * rows for NewsList (0), notification rows for NotificationsActivity (1), and numbered FAQ rows
 * for FAQ otherwise. The context must be the matching activity, because each branch casts it. Rows
 * are read from items1, a copy of the list taken at construction. Every getView call inflates a
 * new row and ignores convertView.
 */
package com.garrilin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilin.data.DetailsBean;
import com.garrilin.data.HtmlImageGetter;
import com.garrilin.data.PicassoTarget;
import com.garrilin.data.PictureLoader;
import com.garrilin.data.TextValue;
import com.garrilin.profile.FAQ;
import com.garrilin.profile.FaqItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class MultiListAdapter extends ArrayAdapter {
    public final int viewType;
    public AppCompatActivity activity;
    public int layoutResId;
    public ArrayList items1;


    public MultiListAdapter(Context context, int textViewResourceId, List objects, int viewType) {
        super(context, textViewResourceId, objects);
        this.viewType = viewType;
        this.activity = (AppCompatActivity) context;
        this.layoutResId = textViewResourceId;
        // items1 is a separate list, so later add or clear calls on the adapter do not change what
        // getView reads, while getCount still follows the adapter's own list.
        this.items1 = new ArrayList(objects);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (viewType) {
            case 0:
                NewsList news = (NewsList) activity;
                convertView = LayoutInflater.from(news).inflate(this.layoutResId, null);
                TextView txtNews = (TextView) convertView.findViewById(R.id.tvNews);
                View viewNews = convertView.findViewById(R.id.view);
                try {
                    // The HTML news text is parsed with an image getter tied to this TextView so
                    // inline images can load into it; if parsing fails, the text stays as
                    // inflated.
                    txtNews.setText(Html.fromHtml(((TextValue) items1.get(position)).text, Html.FROM_HTML_MODE_COMPACT, new HtmlImageGetter(news, txtNews), null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The divider gets a new random opaque color each time the row is built, so its
                // color changes when rows are rebuilt while scrolling.
                Random rnd = new Random();
                viewNews.setBackgroundColor(Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256)));
                break;
            case 1:
                convertView = LayoutInflater.from((NotificationsActivity) this.activity).inflate(this.layoutResId, null);
                TextView tvNotificationDate = (TextView) convertView.findViewById(R.id.tvNotificationDate);
                TextView tvNotificationTitle = (TextView) convertView.findViewById(R.id.tvNotificationTitle);
                TextView tvNotificationBody = (TextView) convertView.findViewById(R.id.tvNotificationBody);
                LinearLayout imageLayout = (LinearLayout) convertView.findViewById(R.id.image_layout);
                ImageView tvNotificationImage = (ImageView) convertView.findViewById(R.id.ivNotificationImage);
                DetailsBean obj = (DetailsBean) items1.get(position);
                tvNotificationDate.setText(obj.code);
                tvNotificationTitle.setText(obj.label);
                tvNotificationBody.setText(Html.fromHtml(obj.value, Html.FROM_HTML_MODE_COMPACT));
                // A non-empty extra is treated as an image URL and loaded by a PictureLoader
                // posted on the main looper; an empty extra hides the whole image layout.
                if (!obj.extra.equals("")) {
                    String url1 = obj.extra;
                    PicassoTarget target = new PicassoTarget(1, tvNotificationImage);
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new PictureLoader(url1, target, 10, false));
                }
                else imageLayout.setVisibility(View.GONE);
                break;
            default:
                convertView = LayoutInflater.from((FAQ) this.activity).inflate(this.layoutResId, null);
                TextView txtQ = (TextView) convertView.findViewById(R.id.txtQ);
                TextView txtA = (TextView) convertView.findViewById(R.id.txtA);
                TextView tvPosition = (TextView) convertView.findViewById(R.id.tvPosition);
                // Numbering starts at one: position 0 shows 1.
                tvPosition.setText(Integer.toString(position + 1));
                FaqItem faq = (FaqItem) items1.get(position);
                txtQ.setText(faq.question);
                String ansText = "";
                // Answers are joined with <br> between them and no leading break before rendering
                // as HTML; for example, ["a","b"] becomes a<br>b.
                for (String answer : faq.answers) {
                    if (!ansText.equals("")) ansText += "<br>";
                    ansText += answer;
                }
                txtA.setText(Html.fromHtml(ansText, Html.FROM_HTML_MODE_COMPACT));
                break;
        }
        return convertView;
    }

}
