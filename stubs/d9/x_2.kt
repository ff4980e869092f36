// Stands in for retrofit's Call under its shrunk name (d9.x_2): the real retrofit2 type, over untyped bodies.
package d9

typealias x_2 = retrofit2.Call<Any?>
