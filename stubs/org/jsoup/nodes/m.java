package org.jsoup.nodes;

// Stand-in: jsoup's Element under a minified name; K() is its own text.
public class m {
    private final Element element;

    public m(Element element) {
        this.element = element;
    }

    public String K() {
        return element.ownText();
    }
}
