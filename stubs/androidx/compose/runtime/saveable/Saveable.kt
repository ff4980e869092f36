// Stand-in for Compose's rememberSaveable (androidx.compose.runtime.saveable): remembered for the composition's
// life; the stand-in keeps no saved instance state across activity re-creation.
package androidx.compose.runtime.saveable

interface Saver<Original, Saveable>

fun <T : Any> rememberSaveable(vararg inputs: Any?, saver: Saver<T, out Any>? = null, key: String? = null, init: () -> T): T =
    androidx.compose.runtime.remember(*inputs, calculation = init)
