// Stands in for the HTTP client library's response and call types under their shrunk names (d9):
// the code's own Retrofit builder serves them, so each name hands on to the real retrofit2 type.
package d9

typealias N_2<T> = retrofit2.Response<T>

/** The decoded body; null when the status was not a success. */
val <T> N_2<T>.b: T? get() = body()

/** The raw okhttp response. */
val <T> N_2<T>.a: okhttp3.Response get() = raw()

/** Whether the status was a success. */
fun okhttp3.Response.b(): Boolean = isSuccessful

/** A call's request tags, by tag class (e); the retrofit invocation is filed under r_2. */
class RequestTags(request: okhttp3.Request) {
    @JvmField
    val e: Map<Class<*>, Any?> = request.tag(retrofit2.Invocation::class.java)?.let {
        mapOf(r_2::class.java to r_2(it.method().declaringClass, it.method()))
    } ?: emptyMap()
}

/** The call's request tags. */
fun <T> retrofit2.Call<T>.G(): RequestTags = RequestTags(request())
