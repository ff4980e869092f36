// Stands in for the remote search, trending, suggestion, news, sports, weather and wallpaper HTTP
// APIs: a loopback server (the JDK's com.sun.net.httpserver) that answers each path with the body a
// test or a run put there, and 404 for any other path. It records the requests it answered.
package apiserver

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class ApiServer : AutoCloseable {
    private val bodies = ConcurrentHashMap<String, Pair<Int, String>>()
    private val requests = LinkedBlockingQueue<URI>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    init {
        server.createContext("/") { exchange ->
            val uri = exchange.requestURI
            requests.add(uri)
            val (code, body) = bodies[uri.path] ?: (404 to "")
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // One exchange a connection: the JDK server can stall a kept-alive connection's next request.
            exchange.responseHeaders.add("Connection", "close")
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    /** Serves [body] with [code] for every request to [path], whatever its query. */
    fun put(path: String, body: String, code: Int = 200) {
        bodies[path] = code to body
    }

    /** The base URL to set in place of a placeholder host, e.g. "http://127.0.0.1:40123/". */
    val baseUrl: String get() = "http://${server.address.address.hostAddress}:${server.address.port}/"

    /** The next request the server answered (path and query), or null after [timeoutMs]. */
    fun takeRequest(timeoutMs: Long = 1000): URI? = requests.poll(timeoutMs, TimeUnit.MILLISECONDS)

    override fun close() = server.stop(0)
}
