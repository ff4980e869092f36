// Stand-in for Compose UI's geometry names (androidx.compose.ui.geometry): the boxes of i0.
package androidx.compose.ui.geometry

typealias Offset = i0.b_2
typealias Size = i0.e_2
typealias Rect = i0.c_2
