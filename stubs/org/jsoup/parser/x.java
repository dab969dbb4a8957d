package org.jsoup.parser;

// Stand-in: jsoup's Tokeniser under a minified name; d() gives its current state.
public class x {
    public Object d() {
        return null;
    }
}
