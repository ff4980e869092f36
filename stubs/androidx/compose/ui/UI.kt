// Stand-in for Compose UI's core names (androidx.compose.ui): Modifier and Alignment are the stand-in's c0 types.
package androidx.compose.ui

typealias Modifier = c0.o
typealias Alignment = c0.c_2

/** materializeModifier: the stand-in's modifiers need no composition-time expansion. */
fun Q.o.materializeModifier(modifier: c0.o): c0.o = modifier
