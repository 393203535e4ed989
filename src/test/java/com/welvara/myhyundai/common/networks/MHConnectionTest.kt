package com.welvara.myhyundai.common.networks

import com.sun.net.httpserver.HttpServer
import com.welvara.myhyundai.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class MHConnectionTest {
    @Test
    fun getHandsTheStatusItReturnsToItsListener() {
        AppHost.startProviders()
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange -> exchange.sendResponseHeaders(204, -1); exchange.close() }
        server.start()
        try {
            val heard = mutableListOf<Int>()
            val code = MHConnection.get("http://localhost:${server.address.port}/status", object : MyResponse {
                override fun onResponse(responseCode: Int) {
                    heard.add(responseCode)
                }
            })
            assertEquals(listOf(code), heard)
        } finally {
            server.stop(0)
        }
    }
}
