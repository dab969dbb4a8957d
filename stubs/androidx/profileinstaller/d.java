package androidx.profileinstaller;

// Stand-in: the profile installer's DiagnosticsCallback under a minified name.
import java.io.Serializable;

public interface d {
    void e(int code, Serializable data);

    void h();
}
