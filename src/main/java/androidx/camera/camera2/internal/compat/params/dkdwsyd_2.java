package androidx.camera.camera2.internal.compat.params;

import android.app.Notification;

public final class dkdwsyd_2 {
    /**
     * Creates a {@link Notification.MessagingStyle.Message}.
     *
     * @param text      the notification text
     * @param timestamp notification time
     * @param sender    sender name
     * @return new {@link Notification.MessagingStyle.Message}
     */
    public static Notification.MessagingStyle.Message dkdwsya(
            CharSequence text,
            long timestamp,
            CharSequence sender) {
        // Arguments go through unchanged in the platform constructor's order: text, timestamp,
        // sender. Nothing is checked here.
        return new Notification.MessagingStyle.Message(text, timestamp, sender);
    }
}
