// Stands in for retrofit's Callback under its shrunk name (d9.h_2): d on a response, e on a failure.
package d9

interface h_2<T> {
    fun d(call: e_2<T>, response: N_2<T>)

    fun e(call: e_2<T>, t: Throwable)
}
