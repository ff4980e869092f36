// Stand-in for Compose UI's painterResource in compiled form, under the made-up name ResourceHelpers.
package android.support.v4.media.session

object ResourceHelpers {
    @JvmStatic fun painterResource(id: Int, composer: Q.o): androidx.compose.ui.res.ResourcePainter = androidx.compose.ui.res.ResourcePainter(id)
}
