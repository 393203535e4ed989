/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. onMessageReceived passes the
 * message's title, body and data map to sendNotification, which builds a notification that opens
 * MainActivity, may download a picture for a big-picture style, and posts it in one of three
 * shapes chosen by API level. From N upward a group summary is posted under id 0 and the message
 * under a time-based id, so messages stack under one summary. Any exception while building or
 * posting switches to a single plain notification under id 0. A non-empty data map also queues a
 * one-time MHWorker job, and each new token is saved through PrefManager.
 */
package com.welvara.myhyundai.common.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.taltedex.Native
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.welvara.myhyundai.R
import com.welvara.myhyundai.activity.MainActivity
import com.welvara.myhyundai.common.MHNotificationManager
import com.welvara.myhyundai.common.utils.LogControl
import com.welvara.myhyundai.common.utils.PrefManager

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Holds no per-instance state; each callback works only from its arguments, resources and the
 * shared MHNotificationManager instance.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Title and body may both be null for data-only messages; the notification is still posted
     * with empty text.
     */
    private fun sendNotification(title: String?, messageBody: String?, data: Map<String, String>) {

        // Keys looked up in the message data: the first names the picture URL passed to
        // getBitmapfromUrl, the second the caption shown under that picture.
        val INTENT_KEY_IMAGE_URL = Native.a("00004c038b2bfc2043d15cfe844607814350840c")
        val INTENT_KEY_SUMMARY_TEXT = Native.a("00003da6dd110e3baf68a0fd8d9e343d6bdc11e0")

        LogControl.d(TAG, Native.a("00004c04edcbc55a36968da58b8b8a42bfcfb32f668aeeb3d13a575ebcc9f527fc04e60d"))
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // This cast runs before the try block, so a failure here escapes without posting the
        // fallback notification.
        val notificationManager = getSystemService(Native.a("00003d9450c7e586d983f68a13aac401fca96fe1")) as NotificationManager

        // Truncates the millisecond clock to its low 32 bits, which can be negative: 3_000_000_000
        // becomes -1_294_967_296 and 4_294_967_297 becomes 1. The value is both the PendingIntent
        // request code and the message's notification id, so two messages within the same
        // millisecond would share an id.
        val requestCode = System.currentTimeMillis().toInt()
        var pendingIntent: PendingIntent? = null

        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // The extra is null when the data map lacks that key; MainActivity receives it under
        // MHNotificationManager.NOTIFICATION_EXTRA_KEY.
        intent.putExtra(MHNotificationManager.NOTIFICATION_EXTRA_KEY, data[Native.a("00003bde1ad774ff68212bd7eb106a4a91346d2f")])
        // From S on, a PendingIntent must declare its mutability explicitly. Because each request
        // code is distinct, the intents do not overwrite one another's extras.
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_MUTABLE)
        } else {
            PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        try {
            var notificationBuilder: NotificationCompat.Builder? = null
            var notificationOSBuilder: Notification.Builder? = null
            var notificationOCBuilder: NotificationCompat.Builder? = null
            // Below N: one ungrouped notification, no summary.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                notificationBuilder = NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.my)
                    .setColor(resources.getColor(R.color.noti_icon))
                    .setContentTitle(title)
                    .setContentText(messageBody)
                    .setSound(defaultSoundUri)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)

                // A missing URL or a failed download (null bitmap) leaves the plain text layout in
                // place.
                if (data[INTENT_KEY_IMAGE_URL] != null) {
                    val imgBitmap = getBitmapfromUrl(data[INTENT_KEY_IMAGE_URL]!!)
                    if (imgBitmap != null) {
                        val style = NotificationCompat.BigPictureStyle()
                        style.setSummaryText(data[INTENT_KEY_SUMMARY_TEXT])
                        style.bigPicture(imgBitmap)
                        notificationBuilder.setStyle(style)
                    }
                }
                notificationManager.notify(requestCode, notificationBuilder.build())

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A channel id held by MHNotificationManager takes precedence; otherwise the
                // default channel id from resources is used.
                val managerChannelId: String? = MHNotificationManager.getInstance(this@MyFirebaseMessagingService).getNotificationChannelId()
                var groupChannelId = channelId

                if (managerChannelId != null) {
                    groupChannelId = managerChannelId
                }
                // Group summary notification, posted alongside the message itself
                notificationOSBuilder = Notification.Builder(this, groupChannelId)
                    .setSmallIcon(R.drawable.my)
                    .setColor(resources.getColor(R.color.noti_icon))
                    .setGroup(MHNotificationManager.GROUP_KEY)
                    .setAutoCancel(true)
                    .setGroupSummary(true)

                // This resolves to the same id as groupChannelId, so summary and message share a
                // channel.
                notificationOCBuilder = NotificationCompat.Builder(this, managerChannelId ?: channelId)
                    .setSmallIcon(R.drawable.my)
                    .setGroup(MHNotificationManager.GROUP_KEY)
                    .setColor(resources.getColor(R.color.noti_icon))
                    .setContentTitle(title)
                    .setContentText(messageBody)
                    .setSound(defaultSoundUri)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)


                if (data[INTENT_KEY_IMAGE_URL] != null) {
                    val imgBitmap = getBitmapfromUrl(data[INTENT_KEY_IMAGE_URL]!!)
                    if (imgBitmap != null) {
                        val style = NotificationCompat.BigPictureStyle()
                        style.setSummaryText(data[INTENT_KEY_SUMMARY_TEXT])
                        style.bigPicture(imgBitmap)
                        notificationOCBuilder.setStyle(style)
                    }
                }

                // The summary always uses id 0, so each new summary replaces the previous one
                // while messages, posted under their own ids, accumulate beneath it.
                notificationManager.notify(0, notificationOSBuilder.build())
                notificationManager.notify(requestCode, notificationOCBuilder.build())
            } else {
                // N to N_MR1: the same grouped pair as above, but the platform builder takes no
                // channel.
                notificationOSBuilder = Notification.Builder(this)
                    .setSmallIcon(R.drawable.my)
                    .setColor(resources.getColor(R.color.noti_icon))
                    .setGroup(MHNotificationManager.GROUP_KEY)
                    .setAutoCancel(true)
                    .setGroupSummary(true)

                notificationOCBuilder = NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.my)
                    .setGroup(MHNotificationManager.GROUP_KEY)
                    .setColor(resources.getColor(R.color.noti_icon))
                    .setContentTitle(title)
                    .setContentText(messageBody)
                    .setSound(defaultSoundUri)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)

                if (data[INTENT_KEY_IMAGE_URL] != null) {
                    val imgBitmap = getBitmapfromUrl(data[INTENT_KEY_IMAGE_URL]!!)
                    if (imgBitmap != null) {
                        val style = NotificationCompat.BigPictureStyle()
                        style.setSummaryText(data[INTENT_KEY_SUMMARY_TEXT])
                        style.bigPicture(imgBitmap)
                        notificationOCBuilder.setStyle(style)
                    }
                }

                notificationManager.notify(0, notificationOSBuilder.build())
                notificationManager.notify(requestCode, notificationOCBuilder.build())
            }
            // Reached only when every post above succeeded; an exception thrown here also leads to
            // the fallback.
            MHNotificationManager.getInstance(this).dispatchPushNotification()
        } catch (e: Exception) {
            // Everything below is a second, simpler attempt: no group and no summary, posted under
            // id 0, so it replaces whatever summary or fallback is showing.
            LogControl.d(TAG, Native.a("00004c0740e6fc87ccc785c2c9cc56637a6748fca1b298330234bd2e7aeff978429fad7f") + e.toString())
            FirebaseCrashlytics.getInstance().recordException(e)
            val fallbackBuilder = NotificationCompat.Builder(
                this,
                channelId
            )
                .setSmallIcon(R.drawable.my)
                .setColor(resources.getColor(R.color.noti_icon))
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

            if (data[INTENT_KEY_IMAGE_URL] != null) {
                // The picture is downloaded again here, even if an earlier attempt already fetched
                // it before the failure.
                val imgBitmap = getBitmapfromUrl(data[INTENT_KEY_IMAGE_URL]!!)
                if (imgBitmap != null) {
                    val style = NotificationCompat.BigPictureStyle()
                    style.setSummaryText(data[INTENT_KEY_SUMMARY_TEXT])
                    style.bigPicture(imgBitmap)
                    fallbackBuilder.setStyle(style)
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                val notificationManagerCompat = MHNotificationManager.getInstance(this)
                // The default channel is created only when MHNotificationManager has none;
                // otherwise the fallback posts to channelId without creating it here.
                if (notificationManagerCompat.getNotificationChannelId() == null) {
                    val notificationChannel = NotificationChannel(
                        channelId, resources.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT
                    )
                    notificationChannel.setShowBadge(true)
                    notificationManager.createNotificationChannel(notificationChannel)
                }
            }
            notificationManager.notify(0, fallbackBuilder.build())
        }
    }

    /**
     * Only writes a log line; no work is done on the message here.
     */
    private fun handleNow() {
        LogControl.d(TAG, Native.a("00004c01770341ade209a3777132b666549dd5a6d3de2c2c9f623b9c96432878ece8ebae"))
    }

    /**
     * Queues one MHWorker run through the default WorkManager instance; nothing is passed to the
     * worker as input data.
     */
    private fun scheduleJob() {
        val work = OneTimeWorkRequest.Builder(MHWorker::class.java).build()
        WorkManager.getInstance().beginWith(work).enqueue()
    }


    /**
     * Opens an HTTP connection to the URL and decodes the response body into a bitmap. The result
     * is null when decoding fails or any exception occurs (bad URL, network error, non-HTTP scheme
     * causing a cast failure); the exception is recorded in Crashlytics, and callers treat null as
     * "no picture".
     */
    private fun getBitmapfromUrl(imgUrl: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val conn = URL(imgUrl).openConnection() as HttpURLConnection
            conn.doInput = true
            conn.connect()
            val isBitmap: InputStream = conn.inputStream
            bitmap = BitmapFactory.decodeStream(isBitmap)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
            bitmap = null
        }
        return bitmap
    }


    /**
     * The notification is shown before the job is queued; a message with an empty data map still
     * produces a notification but no job.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        LogControl.d(TAG, Native.a("00004c0ac06002750b6f5e9487bc0a4f20d2c756") + remoteMessage.from)
        var title: String? = remoteMessage.notification?.title
        var body: String? = remoteMessage.notification?.body

        LogControl.d(TAG, Native.a("00004c0c1ca65fdabede6a6bfd093aa02990fd6e999f728f349464beb4e0dc388a43ffb3") + remoteMessage.data)
        sendNotification(title, body, remoteMessage.data)

        handleNow()
        // The job depends only on the data payload, not on whether a notification block was
        // present.
        if (remoteMessage.data.isNotEmpty()) {
            scheduleJob()
        }

        if (remoteMessage.notification != null) {
            LogControl.d(TAG, Native.a("00004c0d835c3862ccca36e491e1422f2c9bd0cdce530dd44896fc3d302f5a642c091c83") + remoteMessage.notification!!.body)
        }
    }

    /**
     * Called when Firebase issues or rotates the device token; the stored value replaces any
     * previous one.
     */
    override fun onNewToken(token: String) {
        LogControl.d(TAG, Native.a("00004c0fffd5aeaafebb98de2842a17e9975db881193af6c7aab8c653cb8f55d7e16adc9") + token)

        // Kept where the page's bridge reads the device token.
        PrefManager.setString(this, PrefManager.KEY_DEVICE_TOKEN, token)
        sendRegistrationToServer(token)

    }

    /**
     * Only writes a log line with the token; no request is made here.
     */
    private fun sendRegistrationToServer(token: String) {
        LogControl.d(TAG, Native.a("00004c08537cd220edc35e4f8516563276b9693cce0844aca30d61cfce226db1a22ebe77") + token + ")")
     }

    companion object {

        /**
         * The log tag shared by every LogControl call in this class.
         */
        private val TAG = Native.a("00004c00056e2ff50aa8c147778c1ffe726f65a25def306c4f4fb57c1a204df09c928360")

    }
}
