/*
 * Calls only composer.M() when the change flags and composer.y() permit skipping; otherwise it
 * emits, in order, a small spacing, the first string resource in the primary colour with style b,
 * a medium spacing, the second string in the secondary colour with style j, and a large spacing.
 * Spacings and colours are read from LocalHolder for this composer.
 */
package app.gallery.ui

import app.theme.AppTypography
import app.theme.LocalHolder
import N.a2_2

internal object DrawerItemContent : Function3<A.c_2, Q.o, Int, Unit> {
    override fun invoke(
        itemScope: A.c_2,
        composer: Q.o,
        changed: Int,
    ) {
        // Skip the content when nothing changed and the composer allows skipping.
        if ((changed and 0x11) == 16 && composer.y()) {
            composer.M()
        } else {
            O4.a_2.l(LocalHolder.spacing(composer).small, composer, 0, 0)
            val text = android.support.v4.media.session.a_2.Q(2131755097, composer)
            // Both text calls take their style from this one object, so switching the styles means
            // changing b or j here.
            val typography = AppTypography.textStyles
            val style = typography.b
            a2_2.b(
                text, null, LocalHolder.colors(composer).primary, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, style, composer, 0, 0, 65530
            )
            O4.a_2.l(LocalHolder.spacing(composer).medium, composer, 0, 0)
            a2_2.b(
                android.support.v4.media.session.a_2.Q(2131755352, composer), null,
                LocalHolder.colors(composer).secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, typography.j, composer, 0, 0, 65530
            )
            O4.a_2.l(LocalHolder.spacing(composer).large, composer, 0, 0)
        }
    }
}
