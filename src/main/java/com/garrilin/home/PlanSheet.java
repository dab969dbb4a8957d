/*
 * Displays a plan image in a zoomable PhotoView. It builds the URL from Endpoints.planImageBase
 * and the intent's PlanImage path through TextHelpers.append, then loads it with Picasso. Without
 * that extra, nothing is loaded and the view stays empty.
 */
package com.garrilin.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.chrisbanes.photoview.PhotoView;
import com.garrilin.IdRes;
import com.garrilin.LayoutRes;
import com.garrilin.data.Endpoints;
import com.garrilin.data.TextHelpers;
import com.squareup.picasso.Picasso;

public class PlanSheet extends AppCompatActivity {
    public PhotoView photoView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_plan_sheet);
        photoView = (PhotoView) findViewById(IdRes.imageView);
        Intent i = getIntent();
        if(i.hasExtra("PlanImage")){
            String imagePath = i.getStringExtra("PlanImage");
            String imageUrl = TextHelpers.append(new StringBuilder(), Endpoints.planImageBase, imagePath);
            Picasso.get().load(imageUrl).into(photoView);
        }
    }
}
