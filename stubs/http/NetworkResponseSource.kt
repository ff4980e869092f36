// Stand-in for okhttp's Response under the made-up name http.NetworkResponseSource; hands on to okhttp3.Response.
package http

class NetworkResponseSource(val response: okhttp3.Response)
