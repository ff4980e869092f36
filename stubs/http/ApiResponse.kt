// Stands in for the HTTP client library's response type under the made-up name http.ApiResponse:
// the code's own Retrofit builder serves it, so the name hands on to the real retrofit2 type.
package http

typealias ApiResponse<T> = retrofit2.Response<T>
