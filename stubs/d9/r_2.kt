// Stands in for retrofit's Invocation under its shrunk name (d9.r_2): the service interface (a) and
// the method called (c).
package d9

import java.lang.reflect.Method

class r_2(@JvmField val a: Class<*>, @JvmField val c: Method)
