// Stands in for retrofit's Response under a made-up name; it is retrofit's own type, over untyped bodies.
package http

typealias CallResponse = retrofit2.Response<Any?>
