/*
 * Exercises ConnectInterceptor.newCall inside a real OkHttp client that talks to MockWebServer.
 * The run helper wraps the chain okhttp passes in into a CookieCallbackTask with its own Call and
 * ExchangeFinder. It records each Call in calls so that assertions after execute can inspect the
 * exchange state. Where the interceptor is installed decides whether a connection exists when
 * newCall runs.
 */
package net.jalvovia

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.connection.RouteException
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import pipeline.CookieCallbackTask

class ConnectInterceptorTest {
    private val server = MockWebServer().apply { start() }
    private val calls = ArrayList<CookieCallbackTask.Call>()

    @After
    fun stop() = server.shutdown()

    // Runs the interceptor on the chain okhttp hands in, with a fresh exchange state per call.
    private fun run(chain: Interceptor.Chain, client: OkHttpClient) = CookieCallbackTask.Call(client, chain.call()).let { call ->
        call.exchangeFinder = CookieCallbackTask.ExchangeFinder(chain)
        calls += call
        call to CookieCallbackTask(chain, call)
    }

    @Test
    fun attachesAnExchangeOnTheOpenConnectionAndRefusesASecondOne() {
        server.enqueue(MockResponse().setBody("ok"))
        // Declared before it is assigned, because the interceptor lambda refers to the client that
        // is being built.
        lateinit var client: OkHttpClient
        client = OkHttpClient.Builder().addNetworkInterceptor { chain ->
            val (_, task) = run(chain, client)
            // A network interceptor runs after okhttp has connected, so the exchange attaches to
            // that open connection.
            val response = ConnectInterceptor.newCall(task).response
            try {
                // A second newCall on the same task must throw IllegalStateException; reaching
                // fail() means it did not.
                ConnectInterceptor.newCall(task)
                fail()
            } catch (expected: IllegalStateException) {
            }
            response
        }.build()

        val body = client.newCall(Request.Builder().url(server.url("/")).build()).execute().use { it.body!!.string() }

        assertEquals("ok", body)
        val call = calls.single()
        // After the call, the exchange and the interceptor-scoped exchange are one object, and
        // both bodies are marked open.
        assertSame(call.exchange, call.interceptorScopedExchange)
        assertTrue(call.requestBodyOpen && call.responseBodyOpen)
        assertNotNull(call.exchange!!.connection)
    }

    @Test
    fun connectFailureIsRecordedAndRethrownAsRouteException() {
        server.enqueue(MockResponse().setBody("ok"))
        lateinit var client: OkHttpClient
        client = OkHttpClient.Builder().addInterceptor { chain ->
            // An application interceptor runs before okhttp connects, so no connection is found.
            val (call, task) = run(chain, client)
            try {
                ConnectInterceptor.newCall(task)
                fail()
            } catch (e: RouteException) {
                // The thrown exception carries the very failure the finder recorded, and the
                // finder recorded only one.
                assertSame(e.lastConnectException, call.exchangeFinder!!.failures.single())
            }
            // Proceeding lets the outer call still complete after the failed connect attempt.
            chain.proceed(chain.request())
        }.build()

        client.newCall(Request.Builder().url(server.url("/")).build()).execute().close()
        // The failed attempt left no exchange on the recorded call.
        assertEquals(null, calls.single().exchange)
    }
}
