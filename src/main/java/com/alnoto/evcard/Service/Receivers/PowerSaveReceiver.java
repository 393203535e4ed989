/*
 * Reacts to a broadcast by reading the doze, power-save and battery-optimization whitelist states
 * and logging them. When a current card service exists and reports one specific card status, it
 * shows or cancels the power-save notification. updatePowerSaveNotification builds a
 * high-importance notification with id 5 when power save is on and cancels id 5 otherwise, so show
 * and cancel address the same notification.
 */
package com.alnoto.evcard.Service.Receivers;

import cardservice.CardServiceImpl;
import app.device.AppNotification;
import app.device.BugfenderLogger;
import app.card.model.ResourceStrings;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.taltedex.Native;
import com.alnoto.tcoev.R;
import com.alnoto.tcoev.Util.PowerSaverHelper;

public class PowerSaveReceiver extends BroadcastReceiver {


    /**
     * Holds the last notification built; it is replaced on each show and not read when cancelling.
     */
    private AppNotification notificationBuilder = null;


    /**
     * flag true shows the notification and false cancels it; onReceive passes whether power save
     * is ON.
     */
    public void updatePowerSaveNotification(Context context, boolean flag) {

        if (flag) {

            // Create New Notification
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels exist only from Android O, so older versions build the notification
                // without creating one.
                AppNotification.createChannel(context, ResourceStrings.POWER_SAVE_CHANNEL_ID, ResourceStrings.POWER_SAVE_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            }

            notificationBuilder = new AppNotification(context, ResourceStrings.POWER_SAVE_CHANNEL_ID);

            // text
            notificationBuilder.setTitle(context.getString(R.string.Notification_PowerSave_Title));
            notificationBuilder.setBody(context.getString(R.string.Notification_PowerSave_Message));
            notificationBuilder.setTicker(context.getString(R.string.Notification_PowerSave_Ticker));
            notificationBuilder.setBigText(context.getString(R.string.Notification_PowerSave_LargeMessage));

            // not ongoing
            notificationBuilder.setOngoing(false);

            // Show Notification
            notificationBuilder.show(5);

        } else {
            // Id 5 matches the id passed to show above.
            AppNotification.cancelNotification(context, 5);
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {


        final PowerSaverHelper.DozeState dozeState = PowerSaverHelper.getDozeState(context);
        final PowerSaverHelper.PowerSaveState powerSaveState = PowerSaverHelper.getPowerSaveState(context);

        // The whitelist check is made for this app's own package name.
        final PowerSaverHelper.WhiteListedInBatteryOptimizations whiteListed = PowerSaverHelper.getIfAppIsWhiteListedFromBatteryOptimizations(context, context.getPackageName());


        BugfenderLogger.debugFormat(Native.a("00004049427db85959f3d615357a99202303c1baa25bb472079e0295aa277465997de4bec8e28f6608241d7f9dc5f6acb43bc60d") + dozeState
                + Native.a("0000404aa4031ee220bbfc2355a57806f0e4dbc18e38a2779e94912c74669780141bb52b") + powerSaveState
                + Native.a("0000404bc02d5d2a1ec8d540b25670ea13b72546") + whiteListed);


        // With no current card service there is nothing to update, so the notification is left as
        // it is.
        final CardServiceImpl cardService = CardServiceImpl.FACTORY.getCurrent();

        if (cardService == null) {
            return;
        }

        // Any other card status also leaves the notification untouched.
        if (!cardService.getCardStatus().equals(Native.a("0000402e9be94c7f9d85e6b70d635721e9fbd95d")))
            return;


        // Only PowerSaveState.ON shows the notification; any other state cancels it.
        this.updatePowerSaveNotification(context, powerSaveState == PowerSaverHelper.PowerSaveState.ON);


    }
}
