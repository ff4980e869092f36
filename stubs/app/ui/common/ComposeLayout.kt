// Stand-in for Compose UI's painterResource in compiled form under the made-up name app.ui.common.ComposeLayout:
// hands on to the resource painter stand-in.
package app.ui.common

object ComposeLayout {
    @JvmStatic fun painter(id: Int, composer: Q.o) =
        android.support.v4.media.session.ResourceHelpers.painterResource(id, composer)
}
