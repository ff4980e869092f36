// Stands in for an obfuscated library class (j2.e_2) of which the code only sets the flag z (ReducerFunction kind 19).
package j2

class e_2 {
    @JvmField var z: Boolean = false
}
