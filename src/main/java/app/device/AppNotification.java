/*
 * Wraps a NotificationCompat builder so that callers set the title, body, ticker and ongoing state
 * first and then call show, which fills in defaults and posts the notification. The builder and
 * one shared BigTextStyle persist across calls, so setTitle and setBody both write into the same
 * expanded style. By default, show applies maximum priority, the default small icon and public
 * visibility, and each is skipped when its matching flag is set. It then adds post-build flags for
 * vibration and the ongoing state, and can take a screen wake lock. Failures inside show and
 * cancelNotification are logged instead of thrown.
 */
package app.device;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;

import com.taltedex.Native;
import com.alnoto.tcoev.R;

import java.util.Random;

/**
 * Builds and presents system notifications for app-side alerts.
 */
public class AppNotification {

    private final NotificationCompat.Builder builder;
    private final NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
    private final NotificationManager notificationManager;
    private final Context appContext;
    /**
     * Mirrors the builder's ongoing state so that show can also add the no-clear flag to the built
     * notification.
     */
    private boolean ongoing = false;
    private boolean wakeLockEnabled = false;
    private boolean vibrateEnabled = false;
    private boolean priorityFixed = false;
    private boolean customIconSet = false;
    private boolean visibilityLocked = false;
    private int wakeLockTimeoutMs = 0;

    public AppNotification(Context context, String channelId) {
        appContext = context;
        notificationManager = (NotificationManager)appContext.getSystemService(Native.a("0000011b50c7e586d983f68a13aac401fca96fe1"));
        builder = new NotificationCompat.Builder(appContext, channelId);
    }

    public static void cancelNotification(Context context, int notificationId) {
        try {
            NotificationManager manager = (NotificationManager)context.getSystemService(Native.a("0000011b50c7e586d983f68a13aac401fca96fe1"));
            manager.cancel(notificationId);
        } catch (Exception e) {
            BugfenderLogger.errorThrowable(e);
        }

    }

    public static void createChannel(Context context, String id, String name, int importance) {
        NotificationManager m = (NotificationManager)context.getSystemService(Native.a("0000011b50c7e586d983f68a13aac401fca96fe1"));
        NotificationChannel ch = new NotificationChannel(id, name, importance);
        m.createNotificationChannel(ch);
    }
    /**
     * Picks a fresh random int as the ID, so repeated calls usually post separate notifications
     * instead of replacing an earlier one.
     */
    public void showWithRandomId() {
        show(new Random().nextInt());
    }

    public void show(int notificationId) {
        try {
            if (!priorityFixed) {
                builder.setPriority(Notification.PRIORITY_MAX);
            }
            if (!customIconSet) {
                builder.setSmallIcon(R.drawable.ic_stat_credit);
            }
            if (vibrateEnabled) {
                long[] pattern = { 1, 1, 1 };
                builder.setVibrate(pattern);
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                builder.setDefaults(Notification.DEFAULT_SOUND);
                builder.setDefaults(Notification.DEFAULT_ALL);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (!visibilityLocked) {
                    builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                }
            }
            // Flags from this point on go straight onto the built Notification, so they must be
            // set after build and before notify to take effect.
            Notification n = builder.build();

            if (vibrateEnabled) {
                n.flags |= Notification.FLAG_SHOW_LIGHTS;
            }

            // Adds no-clear on top of the ongoing flag that setOngoing already gave the builder,
            // so clear-all does not remove this notification.
            if (ongoing) {
                n.flags |= Notification.FLAG_ONGOING_EVENT;
                n.flags |= Notification.FLAG_NO_CLEAR;
            }

            if (wakeLockEnabled) {
                PowerManager pm = (PowerManager)appContext.getSystemService(Native.a("0000011cac4578a7d079ecc5178ee664a4c5d2cc"));
                PowerManager.WakeLock screenWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, Native.a("0000011d1d2208c9fdfa98b28628e7dc1ede3104727cd022119c78282f443c454865432b"));
                screenWakeLock.acquire(wakeLockTimeoutMs);
            }

            notificationManager.notify(notificationId, n);
        }
        catch (Exception e) {
            BugfenderLogger.errorThrowable(e);
        }
    }

    /**
     * Replaces the style with a new BigTextStyle, which drops any big title set through setTitle.
     * A later setTitle or setBody switches back to the shared style.
     */
    public void setBigText(String value) {
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(value));
    }
    public void setOngoing(boolean value) {
        builder.setOngoing(value);
        ongoing = value;
    }

    /**
     * Uses the same text for the collapsed line and for the expanded big text on the shared style.
     */
    public void setBody(String value) {
        builder.setContentText(value);
        builder.setStyle(style.bigText(value));

    }

    public void setTicker(String value) {
        builder.setTicker(value);
    }

    public void setTitle(String value) {
        builder.setContentTitle(value);
        builder.setStyle(style.setBigContentTitle(value));
    }
}
