// Stands in for the image loader's network client under its obfuscated name; hands on to okhttp.
package app.http

class HttpClient {
    val client = okhttp3.OkHttpClient()
}
