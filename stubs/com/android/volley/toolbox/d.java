package com.android.volley.toolbox;

// Stand-in: Volley's DiskBasedCache under its minified name, with its folder from the supplier.
public class d extends DiskBasedCache {
    public d(DiskBasedCache.FileSupplier rootDirectory) {
        super(rootDirectory);
    }
}
