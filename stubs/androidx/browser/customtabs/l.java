package androidx.browser.customtabs;

// Stand-in: CustomTabsIntent.Builder under a minified name: e holds the colour extras, d() and c()
// ask for the title and the URL bar to hide on scroll, b() builds it; g(context, uri) launches it.
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

public class l {
    public Bundle e;
    private final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

    public void d() {
        builder.setShowTitle(true);
    }

    public void c() {
        builder.setUrlBarHidingEnabled(true);
    }

    public Launcher b() {
        CustomTabsIntent intent = builder.build();
        if (e != null) {
            intent.intent.putExtras(e);
        }
        return new Launcher(intent);
    }

    /** The built custom tab; g opens the page in it. */
    public static final class Launcher {
        private final CustomTabsIntent intent;

        Launcher(CustomTabsIntent intent) {
            this.intent = intent;
        }

        public void g(Context context, Uri uri) {
            intent.launchUrl(context, uri);
        }
    }
}
