/*
 * Runs a foreground service steered by an integer extra in each start intent. The static start and
 * stop helpers build those intents, and the running flag lets stop send nothing when no
 * notification is up. showNotification posts a foreground notification with id 2001 and takes wake
 * and Wi-Fi locks. hideNotification leaves the foreground state, cancels id 2001 and releases both
 * locks. Failures on either path are logged, not thrown.
 */
package com.alnoto.evcard.Service.Services;

import app.job.PowerSaveJobs;
import app.device.BugfenderLogger;
import app.device.WakeLockHelper;
import app.card.model.ResourceStrings;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.taltedex.Native;
import com.alnoto.tcoev.R;

public class ForegroundService extends Service {

    /**
     * Static, so the static stop helper can read it. It becomes true once showNotification has
     * started foreground and taken both locks without an exception, and false again once
     * hideNotification finishes every step.
     */
    private static boolean running = false;

    /**
     * Set in onCreate, which the platform runs before onStartCommand, so the notification and lock
     * helpers can use it.
     */
    private Context appContext;

    public static void stop(final Context context) {

        // When running is false, stop sends nothing, so it never starts the service just to stop
        // it.
        if (!running) return;

        final Intent intent = new Intent(context, ForegroundService.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Command 3 goes through plain startService, and the live instance handles it in
        // onStartCommand.
        intent.putExtra(Native.a("000040576b3177f67d4e91676d292cc8912a7e52"), 3);
        context.startService(intent);
    }

    public static void start(final Context context) {

        final Intent intent = new Intent(context, ForegroundService.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Command 1 asks onStartCommand to show the notification.
        intent.putExtra(Native.a("000040576b3177f67d4e91676d292cc8912a7e52"), 1);

        // From Android O a service started this way must call startForeground soon after. Command
        // 1 reaches showNotification, which does that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else
            context.startService(intent);
    }

    @Override
    public IBinder onBind(final Intent intent) {
        // Binding is not offered; callers drive the service only through start intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();
    }

    @Override
    public void onDestroy() {

        BugfenderLogger.debugFormat(Native.a("0000405b3c1a77d5821328f9ab0251b84a2ccf0ad1fd1b4fb559aaaf151d9cfb862194a1"));

        // Hiding here releases the locks and clears running even when command 3 never arrived.
        hideNotification();
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        super.onStartCommand(intent, flags, startId);

        // START_STICKY lets the system recreate a killed service and call this method with a null
        // intent. That leaves arg at 0, so the default case does nothing.
        int status = Service.START_STICKY;

        int arg = 0;

        try {
            // The inner try keeps a failed read or log line from skipping the switch; arg then
            // keeps its value from before the failure.
            try {
                // get arg
                if (intent != null) {
                    // getIntExtra gives 0 when the extra is absent, which matches no case.
                    arg = intent.getIntExtra(Native.a("000040576b3177f67d4e91676d292cc8912a7e52"), 0);
                }

                BugfenderLogger.debugFormat(Native.a("0000405c3c1a77d5821328f9ab0251b84a2ccf0a071ac6a385122b2916800e34ad6f9ca27ee7b4c0ff24e6b9e19fd342992ef6a0") + flags
                        + Native.a("000038cf10b3dc4753e13f7a8d96b8681519ed9a") + startId
                        + Native.a("000038fcef946fbb4ae668fbac0ee5c73777aae2"));
            } catch (Exception e) {

                BugfenderLogger.errorThrowable(e);
            }

            // 1 = show, 2 = show and run the power save job, 3 = hide and stop
            switch (arg) {
                case 1:

                    showNotification();
                    break;

                case 2:

                    showNotification();
                    // showNotification runs first, so startForeground is called before the job is
                    // launched.
                    PowerSaveJobs.runPowerSaveJob(appContext);
                    break;

                case 3:

                    hideNotification();
                    // After stopSelf the platform calls onDestroy, which runs hideNotification a
                    // second time.
                    stopSelf();
                    break;

                // Unknown values, including 0, leave the service as it is.
                default:
                    break;
            }

        } catch (Exception e) {

            BugfenderLogger.errorFormat(e, Native.a("0000405d3c1a77d5821328f9ab0251b84a2ccf0a6a3bca68b88803972a104ea5eb49d1585db27da99a9a45f3e5b3fa2dc4ad3e7e"));
        }

        // return status
        return status;
    }

    public void hideNotification() {

        try {

            // The true argument also removes the notification attached to the foreground state.
            stopForeground(true);

            NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Native.a("00003d9450c7e586d983f68a13aac401fca96fe1"));

            // Id 2001 matches the id passed to startForeground in showNotification.
            notificationManager.cancel(2001);

            WakeLockHelper.releaseWakeLock();
            WakeLockHelper.releaseWifiLock();

            // Because running is cleared only after every step above succeeds, an exception leaves
            // it true, and a later stop still sends command 3.
            running = false;

        } catch (Exception e) {

            BugfenderLogger.errorFormat(e, Native.a("0000405a3c1a77d5821328f9ab0251b84a2ccf0afa94949eb4c00c0253d14bc7198f8c497392a847afc4684f8d2dbdfa62048736"));
        }
    }

    public void showNotification() {

        try {


            // On Android O and later the channel is created with low importance on each show,
            // before the notification that names it is built.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


                NotificationChannel channel = new NotificationChannel(ResourceStrings.SERVICE_CHANNEL_ID, ResourceStrings.SERVICE_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
                NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Native.a("00003d9450c7e586d983f68a13aac401fca96fe1"));
                notificationManager.createNotificationChannel(channel);

                Notification.Builder builder = new Notification.Builder(this, ResourceStrings.SERVICE_CHANNEL_ID)
                .setContentTitle(getString(R.string.Notification_Service_Title))
                .setTicker(getString(R.string.Notification_Service_Ticker))
                .setContentText(getString(R.string.Notification_Service_Content))
                .setAutoCancel(true)
                        .setOngoing(false)
                        .setShowWhen(false)
                        .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setSmallIcon(R.drawable.ic_stat_credit);

                // Id 2001 is the same one hideNotification cancels.
                startForeground(2001, builder.build());

            }
            else {


                // Before O, NotificationCompat ignores the channel id, and minimum priority keeps
                // the notification unobtrusive.
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(appContext, ResourceStrings.SERVICE_CHANNEL_ID)
                .setContentTitle(getString(R.string.Notification_Service_Title))
                .setTicker(getString(R.string.Notification_Service_Ticker))
                .setContentText(getString(R.string.Notification_Service_Content))
                .setOngoing(false)
                .setShowWhen(false)
                        .setAutoCancel(true)
                        .setVibrate(new long[]{-1})
                .setPriority(Notification.PRIORITY_MIN);

                // setVisibility is called only from Lollipop on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);



                // Pre-Lollipop devices get ic_stat_credit, and later ones get
                // ic_credit_card_black_24dp.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                    notificationBuilder.setSmallIcon(R.drawable.ic_stat_credit);
                }
                else {
                    notificationBuilder.setSmallIcon(R.drawable.ic_credit_card_black_24dp);
                }

                startForeground(2001, notificationBuilder.build());

            }

            // The locks are taken only after startForeground returns. If it throws, they stay
            // unheld and running stays false.
            WakeLockHelper.acquireWakeLock(appContext);
            WakeLockHelper.acquireWifiLock(appContext);

            running = true;

            BugfenderLogger.infoFormat(Native.a("00004058f06547dd7cc2abb55a4df277c1df7ad96aa6859c74129d6cfc43566a945067a6"));

        } catch (Exception e) {

            // A failure here is logged, and running keeps its previous value.
            BugfenderLogger.errorFormat(e, Native.a("000040593c1a77d5821328f9ab0251b84a2ccf0a6fc544be20f13c6765c7fd89436b7bc3cfa1575baa9307c75135a39152e76778"));
        }
    }
}
