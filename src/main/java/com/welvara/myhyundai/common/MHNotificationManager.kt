/*
 * Keeps one lazily created manager that registers the app's default notification channel and
 * passes push events to registered MHPushResponse listeners. Building an instance creates the
 * channel as a side effect on API 26 and above. getNotificationChannelId returns that channel's
 * ID, or null on older versions. Listeners are held in registration order until they are
 * unregistered.
 */
package com.welvara.myhyundai.common

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.taltedex.Native
import com.welvara.myhyundai.R
import java.util.Objects

class MHNotificationManager(context: Context) {

    val TAG: String = Native.a("00003d93fadc5f0b0071fc34f263fa7a68af2a186132d263e50b11e43b9686ae0c8b3cfd")


    private var mContext: Context? = null
    private var mChannel: NotificationChannel? = null
    private var mListener = ArrayList<MHPushResponse>()

    companion object {
        val GROUP_KEY: String = Native.a("00003d91415daaac4461b586a8634c90d99a3bc898f6b46109a375aecb02291898fc6ff5")
        val NOTIFICATION_EXTRA_KEY: String = Native.a("00003d92119853f03759fbbeed343f0a719d67c8")
        private var INSTANCE: MHNotificationManager? = null
        // Later calls ignore their context argument and return the first instance, which keeps the
        // context it was built with.
        fun getInstance(context: Context): MHNotificationManager {
            if (INSTANCE == null) {
                INSTANCE = MHNotificationManager(context)
            }
            return INSTANCE!!
        }
    }
    init {
        mContext = context
        setupNotificationChannel()
    }

    private fun setupNotificationChannel() {
        // Notification channels exist only from API 26 (O), so on older versions mChannel stays
        // null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = Objects.requireNonNull(mContext!!.getSystemService(Context.NOTIFICATION_SERVICE)) as NotificationManager
            val defaultNotificationChannelId = mContext!!.getString(R.string.default_notification_channel_id)
            mChannel = NotificationChannel(defaultNotificationChannelId,
                mContext!!.resources.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
            mChannel!!.setShowBadge(true)
            notificationManager.createNotificationChannel(mChannel!!)
        }
    }

    /**
     * Duplicates are not checked, so adding the same listener twice makes it receive each dispatch
     * twice.
     */
    fun registerPushListener(listener: MHPushResponse) {
        if (mListener != null) {
            mListener!!.add(listener)
        }
    }

    /**
     * ArrayList.remove drops only the first matching entry, so a listener added twice must be
     * removed twice.
     */
    fun unregisterPushListener(listener: MHPushResponse) {
        if (mListener != null) {
            mListener!!.remove(listener)
        }
    }

    /**
     * Calls each listener synchronously on the caller's thread, in registration order.
     */
    fun dispatchPushNotification() {
        if (mListener != null) {
            for (listener in mListener!!) {
                listener.onPushReceived()
            }
        }
    }

    fun getNotificationChannelId(): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mChannel != null) {
            mChannel!!.id
        } else null
    }
}
