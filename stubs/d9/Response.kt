// Stands in for the HTTP client library's response and call types under their shrunk names (d9):
// the code's own Retrofit builder serves them, so each name hands on to the real retrofit2 type.
package d9

typealias N_2<T> = retrofit2.Response<T>

/** The decoded body; null when the status was not a success. */
val <T> N_2<T>.b: T? get() = body()
