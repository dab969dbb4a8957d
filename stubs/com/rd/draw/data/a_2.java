package com.rd.draw.data;

// Replacement for PageIndicatorView's draw settings under a minified name.
public class a_2 {
}
