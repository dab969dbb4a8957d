package org.jsoup.helper;

// Stand-in: jsoup's HttpConnection under a minified name: a holds the request settings (f the
// timeout in ms) and a() fetches the page, whose M(query) selects elements.
import org.jsoup.Jsoup;

import java.io.IOException;

public class f {
    public final Settings a = new Settings();
    private final String url;

    public f(String url) {
        this.url = url;
    }

    public Page a() throws IOException {
        return new Page(Jsoup.connect(url).timeout(a.f).get());
    }

    /** The request settings. */
    public static final class Settings {
        public int f = 30000;
    }

    /** A fetched page. */
    public static final class Page {
        private final org.jsoup.nodes.Document document;

        Page(org.jsoup.nodes.Document document) {
            this.document = document;
        }

        public org.jsoup.select.e M(String query) {
            return new org.jsoup.select.e(document.select(query));
        }
    }
}
