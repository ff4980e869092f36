// Stands in for retrofit's Call as its callbacks see it, under a shrunk name (d9.e_2): the real retrofit2 type.
package d9

typealias e_2<T> = retrofit2.Call<T>
