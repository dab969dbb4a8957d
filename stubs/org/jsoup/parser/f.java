package org.jsoup.parser;

// Stand-in: jsoup's token buffer under a minified name.
public class f {
    public f(int unused) {
    }
}
