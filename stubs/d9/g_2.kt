// Stands in for retrofit's CallAdapter under its shrunk name (d9.g_2): adapts a call (a) and names
// the response type (d).
package d9

import java.lang.reflect.Type

interface g_2 {
    fun a(call: x_2): Any

    fun d(): Type
}
