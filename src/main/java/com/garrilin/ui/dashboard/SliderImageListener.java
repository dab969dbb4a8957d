/*
 * CarouselView calls onBindView for every page it lays out, and each call loads one entry of the
 * list into that page's ImageView.
 */
package com.garrilin.ui.dashboard;

import android.view.View;
import android.widget.ImageView;

import com.garrilin.data.AppUtils;
import com.garrilin.data.Endpoints;
import com.jama.carouselview.CarouselView;

import java.util.ArrayList;

/** Binds each dashboard slider page to its picture. */
public final class SliderImageListener implements CarouselView.CarouselViewListener {
    public final DashboardFragment fragment;
    public final ArrayList<String> sliders;

    public SliderImageListener(DashboardFragment fragment, ArrayList<String> sliders) {
        this.fragment = fragment;
        this.sliders = sliders;
    }

    @Override
    public void onBindView(View view, int position) {
        // position indexes sliders directly, so the carousel must not show more pages than the
        // list holds. requireContext throws if the fragment has been detached.
        AppUtils.loadImage(fragment.requireContext(), (ImageView) view, Endpoints.imageBaseUrl + sliders.get(position));
    }
}
