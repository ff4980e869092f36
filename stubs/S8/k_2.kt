// Stands in for okhttp's connection pool (obfuscated name); hands on to okhttp3.ConnectionPool.
package S8

import java.util.concurrent.TimeUnit

class k_2(val taskRunner: Any?, unit: TimeUnit) {
    @JvmField
    val pool = okhttp3.ConnectionPool(5, 5, unit)
}
