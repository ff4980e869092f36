package item

import com.yahoo.launcher.R

/** The compiled composable lambdas the item rows share. */
object ItemComposables {
    /** The back button's icon: the back arrow in the theme's icon colour. */
    @JvmField
    val backIcon = Y.a_2(-1204379126, { composer: Q.o, changed: Int ->
        if ((changed and 3) == 2 && composer.y()) {
            composer.M()
        } else {
            N.r0_2.a(W8.l_2.G(R.drawable.ic_arrow_back, composer), null, null, app.theme.AppTheme.colors(composer).icon, composer, 48, 4)
        }
    }, false)
}
