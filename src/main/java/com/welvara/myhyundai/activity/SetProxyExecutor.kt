package com.welvara.myhyundai.activity

import java.util.concurrent.Executor

object SetProxyExecutor : Executor {
    /**
     * The runnable passed in is never run, so work handed to this executor does not execute.
     */
    override fun execute(runnable: Runnable) {
        // The lambda is only referenced here, never invoked
        val proxyLambda = SetProxyLambda
    }
}
