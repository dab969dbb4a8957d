package com.google.android.datatransport.runtime.dagger.internal;

// Stand-in: the data-transport Provider under a minified name.
public interface b {
    Object get();
}
