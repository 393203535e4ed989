/*
 * Background work that reads the device advertising ID through Google Play services and stores it
 * in MHSession.instance.advertisingId, then returns the work result from a native call. A Play
 * services or I/O failure is only printed and leaves advertisingId unchanged. The worker still
 * reaches the native call either way.
 */
package com.welvara.myhyundai.common

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.taltedex.Native
import com.taltedex.NativeCaller
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException

import java.io.IOException

class FirebaseWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    var mContext: Context

    init {
        mContext = context
    }

    override fun doWork(): Result {
        val caller = NativeCaller()
        var id: String? = null
        try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(
                mContext
            )
            id = adInfo?.id
            // A null ID is replaced by a Native.a string, so this path never stores null in the
            // session.
            if (id == null) {
                id = Native.a("000038f797129d799cb8d56b03ae066683257743")
            }
            MHSession.instance.advertisingId = id
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        caller.setIndex(2967)
        // The cast throws ClassCastException if the native call returns anything other than a
        // Result.
        return caller.objectMethod() as Result
    }
}
