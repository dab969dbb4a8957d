package androidx.core.view.inputmethod;

// Stand-in under a minified name: Firebase Messaging's topic-subscription continuation; then(...)
// subscribes the messaging instance to the topic.
import com.google.firebase.messaging.FirebaseMessaging;

public class b {
    public final int kind;
    public final String topic;

    public b(int kind, String topic) {
        this.kind = kind;
        this.topic = topic;
    }

    public com.google.android.gms.tasks.q then(Object messaging) {
        return ((FirebaseMessaging) messaging).subscribeToTopic(topic);
    }
}
