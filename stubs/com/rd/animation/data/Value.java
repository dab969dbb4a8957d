package com.rd.animation.data;

// Replacement for PageIndicatorView's animation value.
public class Value {
}
