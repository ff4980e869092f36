// Stands in for an R8-merged runnable class under Play services' obfuscated name; kind 1 tells
// the font callback that the request failed with the code given.
package com.google.android.gms.common.api.internal

import androidx.core.provider.FontsContractCompat.FontRequestCallback

class x_2(private val code: Int, private val kind: Int, private val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (target as FontRequestCallback).onTypefaceRequestFailed(code)
        }
    }
}
