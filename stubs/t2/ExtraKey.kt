// Stands in for the image loader's request extras key: a request's extra value of type T, or
// [default] when the request sets none (read with f2.n_2.f).
package t2

class ExtraKey<T>(val default: T)
