package org.jsoup.select;

// Stand-in: jsoup's Elements under a minified name; get(i) gives element i.
import org.jsoup.nodes.Element;

public class e {
    private final Elements elements;

    public e(Elements elements) {
        this.elements = elements;
    }

    public boolean isEmpty() {
        return elements.isEmpty();
    }

    public org.jsoup.nodes.m get(int index) {
        Element element = elements.get(index);
        return new org.jsoup.nodes.m(element);
    }
}
