package com.google.android.gms.measurement.internal;

// Stand-in: material's StateListAnimator tuple under a minified name.
import android.animation.ValueAnimator;

public class A {
    public final int[] specs;
    public final ValueAnimator animator;

    public A(int[] specs, ValueAnimator animator) {
        this.specs = specs;
        this.animator = animator;
    }
}
