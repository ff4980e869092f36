// Stands in for a Material 3 internal suspend helper under its obfuscated name (a_2.a), the one
// app.anim.LayoutContinuation re-enters: a(state, block) runs block on the state through C2.o.d.
package androidx.compose.material3.internal

object a_2 {
    @JvmStatic
    suspend fun a(state: Any?, block: Any?): Any? = (state as? C2.o)?.d(null, block)
}
