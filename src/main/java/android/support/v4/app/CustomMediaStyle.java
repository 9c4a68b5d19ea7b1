package android.support.v4.app;

import android.support.v4.media.app.NotificationCompat.MediaStyle;

/**
 * The style of the player notification (MusicNotificationManager): the media style of
 * support-media-compat, which shows the session's actions and links the notification to the
 * media session.
 */
public class CustomMediaStyle extends MediaStyle {
}
