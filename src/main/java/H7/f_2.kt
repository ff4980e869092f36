package H7

import app.theme.AppDimens
import app.theme.DesktopStateLoaded
import app.theme.LocalHolder

/**
 * The app's theme values under the names its compiled news and settings UI reads: b() the colours and c()
 * the dimensions in scope, taken from the scheme and dimensions LocalHolder provides.
 */
object f_2 {
    @JvmStatic fun b(composer: Q.o): Colors = Colors(LocalHolder.colors(composer))
    @JvmStatic fun c(composer: Q.o): Dimens = Dimens(LocalHolder.dimens(composer))

    class Colors(scheme: DesktopStateLoaded) {
        /** Title and body text. */
        @JvmField val m: Long = scheme.text
        /** Secondary text. */
        @JvmField val n: Long = scheme.textSecondary
        /** Strokes and image borders. */
        @JvmField val t: Long = scheme.border
        /** Outline of the page indicator. */
        @JvmField val T: Long = scheme.border
        /** Button container and content. */
        @JvmField val d: Long = scheme.accent
        @JvmField val s: Long = scheme.onAccent
        /** Progress track and indicator. */
        @JvmField val e: Long = scheme.container
        @JvmField val f: Long = scheme.accent
        /** Page indicator dots, selected and not. */
        @JvmField val S: Long = scheme.accent
        @JvmField val U: Long = scheme.disabled
        /** Icons. */
        @JvmField val A: Long = scheme.iconTint
    }

    class Dimens(dimens: AppDimens) {
        @JvmField val y: Float = dimens.extraSmall
        @JvmField val A: Float = dimens.spacingSmall
        @JvmField val z: Float = dimens.spacingSmall
        @JvmField val D: Float = dimens.spacingMedium
        @JvmField val B: Float = dimens.spacingLarge
        @JvmField val C: Float = dimens.horizontalPadding
        @JvmField val E: Float = dimens.paddingLarge
        /** Corners of buttons, images and cards. */
        @JvmField val c: Float = dimens.cornerMedium
        @JvmField val d: Float = dimens.cornerMedium
        @JvmField val a: Float = dimens.tileCorner
        /** Stroke width. */
        @JvmField val f0: Float = dimens.dividerThickness
        /** Image and placeholder line sizes. */
        @JvmField val R: Float = dimens.highlightSize
        @JvmField val S: Float = dimens.spacingMedium
        /** Page indicator dots, selected and not. */
        @JvmField val i: Float = dimens.spacingSmall
        @JvmField val h: Float = 6f
    }
}
