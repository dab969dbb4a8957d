package com.google.android.gms.common.api.internal;

// Stand-in: Play services' ListenerHolder.ListenerKey under a minified name.
public class i {
}
