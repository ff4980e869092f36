// Stands in for retrofit's Callback under a made-up name; it is retrofit's own type, over untyped bodies.
package http

typealias ResponseCallback = retrofit2.Callback<Any?>
