package com.rd.animation.data;

// Replacement for PageIndicatorView's animation values under a minified name.
public class a_2 {
}
