/*
 * Logging entry points whose bodies are empty, so calls produce no output.
 */
package com.welvara.myhyundai.common.utils

object LogControl {

    fun e(tag: String, msg: String) {
    }

    fun d(tag: String, msg: String) {
    }

    fun i(tag: String, msg: String) {
    }

}
