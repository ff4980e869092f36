// Stand-in for lifecycle-runtime-compose's LocalLifecycleOwner under its obfuscated name (H1.c_2.a): the same
// composition local the platform locals provide.
package H1

object c_2 {
    @JvmField val a = androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.c
}
