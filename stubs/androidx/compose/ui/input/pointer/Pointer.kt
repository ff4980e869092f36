// Stand-in for Compose UI's pointer input names (androidx.compose.ui.input.pointer): the u0 scopes and the
// pointerInput modifier, which records its handler (the stand-in dispatches no input).
package androidx.compose.ui.input.pointer

typealias PointerInputScope = u0.w_2
typealias PointerInputChange = u0.t_2

fun c0.o.pointerInput(key1: Any?, block: suspend PointerInputScope.() -> Unit): c0.o = u0.A_2.a(this, key1, block)
