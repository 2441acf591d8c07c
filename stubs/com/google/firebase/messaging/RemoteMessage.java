// Stand-in for Firebase Cloud Messaging's RemoteMessage (the library is not served here): a pushed
// message read from the extras of the Intent that delivers it. The extra "from" is the sender,
// "notification.body" the notification's body (without it there is no notification part), and
// every other extra is a data entry.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    static final String FROM = "from";
    static final String NOTIFICATION_BODY = "notification.body";

    private final Bundle extras;
    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle extras) {
        this.extras = extras == null ? new Bundle() : extras;
        for (String key : this.extras.keySet()) {
            if (!key.equals(FROM) && !key.equals(NOTIFICATION_BODY)) {
                Object value = this.extras.get(key);
                data.put(key, value == null ? null : value.toString());
            }
        }
    }

    public String getFrom() {
        return extras.getString(FROM);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return extras.containsKey(NOTIFICATION_BODY) ? new Notification(extras.getString(NOTIFICATION_BODY)) : null;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
