// Stands in for the SQLite support library's holder of the last database wrapper handed out
// (obfuscated name).
package Z1

class c_2(@JvmField var a: b_2?)
