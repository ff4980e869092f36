// Stand-in for an R8-merged helper class under the made-up name SharedUtils; so far only Compose's
// Updater.set in compiled form (the caller has checked that the key hash changed): the key hash is remembered; the
// stand-in renderer keeps no nodes, so the setter has nothing to apply the value to.
package com.google.android.gms.internal.measurement

object SharedUtils {
    @JvmStatic fun updateKeyHash(keyHash: Int, composer: Q.o, value: Any?, setter: Function2<*, *, *>) {
        composer.c0(keyHash)
    }
}
