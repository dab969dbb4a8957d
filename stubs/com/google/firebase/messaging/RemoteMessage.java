package com.google.firebase.messaging;

// Stand-in: Firebase Messaging's message (Firebase is not on this device): its data, its
// notification and the time it was sent; a test builds one and hands it to the service.
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;
    private final long sentTime;

    /**
     * Firebase builds a message from a Bundle, while this stub takes its parts directly and turns
     * null data into an empty map.
     */
    public RemoteMessage(Map<String, String> data, Notification notification, long sentTime) {
        this.data = data == null ? new HashMap<>() : data;
        this.notification = notification;
        this.sentTime = sentTime;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public long getSentTime() {
        return sentTime;
    }

    /** The notification part of a message. */
    public static class Notification {
        private final String title;
        private final String body;
        private final Uri imageUrl;

        public Notification(String title, String body, Uri imageUrl) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return imageUrl;
        }
    }
}
