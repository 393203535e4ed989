/*
 * Fetches the device's advertising ID from Google Play services on an AsyncTask worker thread and
 * stores it in the shared MHSession instance, where other code can read it later. The ID is also
 * returned as the task result.
 */
package com.welvara.myhyundai.common

import android.content.Context
import android.os.AsyncTask
import com.taltedex.Native
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.welvara.myhyundai.common.utils.LogControl
import java.io.IOException

class GAID(context: Context) : AsyncTask<Void?, Void?, String?>() {
    val TAG: String = Native.a("00003d35cc63374bd28c7fbf32ec0af03d312acc")
    var mContext: Context = context

    override fun doInBackground(vararg voids: Void?): String? {
        var id: String? = null
        try {
            // getAdvertisingIdInfo blocks, which is why this runs in doInBackground. If it throws,
            // the session assignment below is skipped. advertisingId then keeps its earlier value,
            // and the task returns null.
            id = AdvertisingIdClient.getAdvertisingIdInfo(mContext).id
            MHSession.instance.advertisingId = id
            LogControl.d(TAG, Native.a("00003d38b84977f7b541fe94c1612f7b7a551c668a9873ec04506b239f3d964aef1c1531") + id)
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return id
    }

    override fun onPostExecute(id: String?) {
    }
}
