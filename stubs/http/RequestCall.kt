// Stands in for retrofit's Call under a made-up name; it is retrofit's own type, over untyped bodies.
package http

typealias RequestCall = retrofit2.Call<Any?>
