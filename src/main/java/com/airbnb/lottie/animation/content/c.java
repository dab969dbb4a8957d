package com.airbnb.lottie.animation.content;

import android.view.View;
import android.widget.ImageView;

import com.garrilin.data.AppUtils;
import com.garrilin.data.Endpoints;
import com.garrilin.ui.dashboard.DashboardFragment;
import com.jama.carouselview.CarouselView;

import java.util.ArrayList;

/** Binds each dashboard slider page to its picture. */
public final class c implements CarouselView.CarouselViewListener {
    public final DashboardFragment fragment;
    public final ArrayList<String> sliders;

    public c(DashboardFragment fragment, ArrayList<String> sliders) {
        this.fragment = fragment;
        this.sliders = sliders;
    }

    @Override
    public void onBindView(View view, int position) {
        AppUtils.loadImage(fragment.requireContext(), (ImageView) view, Endpoints.imageBaseUrl + sliders.get(position));
    }
}
