package com.bumptech.glide.load.model;

// Stand-in: Play services' PackageManagerWrapper under a minified name; f(flags, name) gives the
// package info.
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class f {
    public final Context context;

    public f(Context context) {
        this.context = context;
    }

    public PackageInfo f(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
