// Stand-in for Compose UI's Modifier companion and Alignment under the made-up names of app.ui.
package app.ui

typealias Modifier = c0.o
typealias Alignments = ui.Alignments

object ModifierCompanion {
    @JvmField val instance: c0.o = c0.l_2.d
}
