// Stands in for the HTTP client library's request annotations under their shrunk names
// (text.escape): each hands on to the real retrofit2 annotation, so the code's Retrofit reads them.
package text.escape

typealias f_2 = retrofit2.http.GET

typealias u_2 = retrofit2.http.QueryMap
