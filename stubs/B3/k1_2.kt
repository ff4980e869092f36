// Stands in for Play services' measurement upload callback (obfuscated name).
package B3

import java.io.IOException

interface k1_2 {
    fun a(status: Int, error: IOException?, body: ByteArray?)
}
