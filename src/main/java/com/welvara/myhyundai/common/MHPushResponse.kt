/*
 * Callback contract that MHNotificationManager.dispatchPushNotification invokes on each registered
 * listener.
 */
package com.welvara.myhyundai.common

interface MHPushResponse {
    fun onPushReceived();
}
