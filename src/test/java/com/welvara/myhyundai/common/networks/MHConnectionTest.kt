/*
 * Starts a JDK HttpServer on a free local port and checks MHConnection.sendPost against two
 * replies. The server echoes each POST body with a 200, and answers 500 for any path under /fail.
 * The finally block always stops the server, even when an assertion fails.
 */
package com.welvara.myhyundai.common.networks

import com.sun.net.httpserver.HttpServer
import com.taltedex.Native
import com.welvara.myhyundai.AppHost
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class MHConnectionTest {
    @Test
    fun sendPostPostsTheJsonAndReturnsTheBodyOfAnOkReply() {
        AppHost.startProviders()
        // Port 0 lets the system choose a free port, which is read back from server.address;
        // backlog 0 takes the system default.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // Echoes a POST's body; anything under /fail is a server error.
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes()
            val ok = exchange.requestMethod == "POST" && !exchange.requestURI.path.startsWith("/fail")
            exchange.sendResponseHeaders(if (ok) 200 else 500, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val base = "http://localhost:${server.address.port}"
            val params = JSONObject().put("card", "1234")
            // Only a prefix is checked, so anything sendPost adds after the echoed JSON still
            // passes.
            assertTrue(MHConnection.sendPost("$base/echo", params).startsWith(params.toString()))
            // On a 500, sendPost returns this fixed string even though the server echoes the JSON
            // here too.
            assertEquals(Native.a("000038f797129d799cb8d56b03ae066683257743"), MHConnection.sendPost("$base/fail", params))
        } finally {
            server.stop(0)
        }
    }
}
