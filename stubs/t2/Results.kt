// Stands in for the image loader's request results under their shrunk names: t2.o the success result with its
// image (a), t2.c_2 the error result with the request's error image if any (a) and the cause.
package t2

class o(@JvmField val a: f2.j_2, val request: g_2)

class c_2(@JvmField val a: f2.j_2?, val request: g_2, val throwable: Throwable)
