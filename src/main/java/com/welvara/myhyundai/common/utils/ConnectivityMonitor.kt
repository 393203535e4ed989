/*
 * Publishes whether the device is online as LiveData<Boolean> and watches for changes only while
 * the data is observed. onActive first posts the state of the active network and then subscribes.
 * On Lollipop and later it does this through a network callback for cellular or Wi-Fi networks; on
 * earlier versions it uses a broadcast receiver that re-reads the active network on each
 * broadcast. onInactive removes whichever listener onActive added, so both methods must keep the
 * same SDK check. Values go out through postValue, so they reach observers on the main thread even
 * when posted from callback threads.
 */
package com.welvara.myhyundai.common.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData
import com.taltedex.Native

class ConnectivityMonitor(context: Context) : LiveData<Boolean>() {
    private var connectivityManager: ConnectivityManager =
            context.getSystemService(Native.a("000040fd86b3b19c01d4c3ac1b929fe1d0f95aef")) as ConnectivityManager
    private var mContext = context

    private lateinit var connectivityManagerCallback: ConnectivityManager.NetworkCallback

    /**
     * Builds a new callback on every call and stores it in connectivityManagerCallback, so
     * onInactive can unregister the same instance; onInactive therefore relies on onActive having
     * run first.
     */
    private fun getConnectivityManagerCallback(): ConnectivityManager.NetworkCallback {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            throw IllegalAccessError(
                    Native.a("000048b56c3f61862ec6880e252d47e59eed552a24da99682e71b3f45613ac7c9cdc9209"))
        }
        return object : ConnectivityManager.NetworkCallback() {
            // The matching networks that are up, so losing one while another stays is still online.
            private val networks = HashSet<Network>()

            //연결 되었을 대,
            override fun onAvailable(network: Network) {
                networks.add(network)
                postValue(true)
            }

            //연결 끊어졌을 때,
            override fun onLost(network: Network) {
                networks.remove(network)
                postValue(networks.isNotEmpty())
            }
        }.apply { connectivityManagerCallback = this }
    }

    //네트워크 콜백 리스너 등록
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun networkAvailableRequest() {
        //지정된 조건 전송하는 요청 생성 NetworkRequest
        val builder = NetworkRequest.Builder().apply {
            // A request with both transports matches any network that has either one.
            addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        }
        //네트워크 콜백도 등록
        connectivityManager.registerNetworkCallback(builder.build(), getConnectivityManagerCallback())
    }

    private fun updateConnection() {
        // When there is no active network, this posts null rather than false.
        this.postValue(connectivityManager.activeNetworkInfo?.isConnected)
    }

    override fun onActive() {
        super.onActive()
        updateConnection()
        when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP -> {
                mContext.registerReceiver(networkReceiver, IntentFilter(
                        Native.a("000048b619a3b1ef838dbf08085e9a6b913a8fdde96653a003e850556bf641c6bc5c4286e1c3ea1753307a9f37d45c2586cffcbc")))
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                //버전이 lolipop 이상 이면 새로운 네트워크 요청 만들어서 등록하기.
                networkAvailableRequest()
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
        } else {
            mContext.unregisterReceiver(networkReceiver)
        }
    }

    private val networkReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateConnection()
        }
    }
}
