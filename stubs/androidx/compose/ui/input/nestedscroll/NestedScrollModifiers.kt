// Stand-in for Compose UI's Modifier.nestedScroll(connection, dispatcher) in compiled form, under the made-up
// name NestedScrollModifiers; hands on to the nestedScroll stand-in a_2.
package androidx.compose.ui.input.nestedscroll

object NestedScrollModifiers {
    @JvmStatic fun nestedScroll(modifier: c0.o, connection: Any?, dispatcher: Any?): c0.o = a_2.a(modifier, connection, dispatcher)
}
