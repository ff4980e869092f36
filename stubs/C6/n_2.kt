// Stands in for an R8-merged composable content lambda (obfuscated name C6.n_2: a kind and an item). Kind 1 is a search
// gossip result's button content: the item's title, with its subtitle under it when it has one.
package C6

import app.gossip.model.SearchGossipItem
import app.theme.LauncherTheme
import app.theme.LauncherTypography

class n_2(private val kind: Int, private val item: Any?) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        composer as Q.o
        when (kind) {
            1 -> {
                val gossip = item as SearchGossipItem
                val typography = LauncherTypography.typography
                N.a2_2.b(
                    gossip.title, null, LauncherTheme.colors(composer).textPrimary, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 1, 0, null, typography.j, composer, 0, 0, 65530
                )
                val subtitle = gossip.subtitle ?: return
                N.a2_2.b(
                    subtitle, null, LauncherTheme.colors(composer).textSecondary, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 1, 0, null, typography.l, composer, 0, 0, 65530
                )
            }
            3 -> N.r0_2.a(
                W8.l_2.G((item as app.compose.AppModule).icon, composer), null, null, 0L, composer, 0, 0
            )
            else -> throw IllegalStateException("No content for kind $kind")
        }
    }
}
