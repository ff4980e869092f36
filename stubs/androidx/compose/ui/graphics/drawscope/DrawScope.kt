// Stand-in for Compose UI's draw scopes (androidx.compose.ui.graphics.drawscope): the stand-in never draws, so
// these are only the types and the content call a draw block may make.
package androidx.compose.ui.graphics.drawscope

interface DrawScope {
    val size: Long get() = 0L
}

interface ContentDrawScope : DrawScope {
    fun drawContent() {}
}
