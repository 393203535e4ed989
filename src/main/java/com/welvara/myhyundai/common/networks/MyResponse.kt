/*
 * Receives the status code from MHConnection.get, or 0 when the call fails.
 */
package com.welvara.myhyundai.common.networks

interface MyResponse {
    fun onResponse(responseCode: Int)
}
