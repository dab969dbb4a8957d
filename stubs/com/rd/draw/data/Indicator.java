package com.rd.draw.data;

// Replacement for PageIndicatorView's indicator draw settings.
public class Indicator {
}
