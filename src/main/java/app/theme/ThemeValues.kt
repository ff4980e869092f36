/*
 * Defines the app's theme values and how the UI reads them back. Two colour schemes are built once
 * as packed Long fields. The dimensions are plain dp floats and the text styles are TextStyle
 * constants. AppTheme.theme picks the light or dark scheme and provides it, with the single shared
 * dimension table, through LocalHolder's composition locals. Readers take the values back from
 * those locals, either as the raw objects through the composer-taking methods or wrapped in
 * AppColors and AppDimensions, which convert to Color and Dp on each read. Every read therefore
 * has to happen inside content that theme has wrapped.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A colour packed as the compiled UI code passes colours (ARGB in the high word). */
private fun argb(value: Long): Long = j0.J_2.e(value)

/**
 * The app's colour scheme, as LocalHolder.LocalShapes provides it. The compiled UI code reads the packed
 * colours straight from the fields.
 */
class DesktopStateLoaded(dark: Boolean = false) {
    // Each field is computed once at construction from dark; the second branch of every if is the
    // light scheme's value.
    @JvmField val background: Long = argb(if (dark) 0xFF121212L else 0xFFFFFFFFL)
    // An alias copies a field that is already set above it. Kotlin runs initializers in
    // declaration order, so an alias moved above its source would read 0.
    @JvmField val backgroundColor: Long = background
    @JvmField val backgroundHighlight: Long = argb(if (dark) 0xFF2A2A2EL else 0xFFEDEDF2L)
    @JvmField val surface: Long = argb(if (dark) 0xFF1E1E22L else 0xFFF4F4F7L)
    @JvmField val surfaceColor: Long = surface
    @JvmField val sheetBackground: Long = surface
    @JvmField val container: Long = argb(if (dark) 0xFF2C2C31L else 0xFFE8E8EEL)
    // A translucent overlay: white in the dark scheme, black in the light one, at the same partial
    // alpha.
    @JvmField val editPageBackground: Long = argb(if (dark) 0x33FFFFFFL else 0x33000000L)
    @JvmField val text: Long = argb(if (dark) 0xFFF2F2F2L else 0xFF1B1B1FL)
    @JvmField val textPrimary: Long = text
    @JvmField val primaryText: Long = text
    @JvmField val onBackground: Long = text
    @JvmField val textSecondary: Long = argb(if (dark) 0xFFB0B0B8L else 0xFF5E5E66L)
    @JvmField val secondary: Long = textSecondary
    @JvmField val secondaryText: Long = textSecondary
    // The roles swap here: the dark scheme's inverse text matches the light scheme's text colour,
    // and the light one is white.
    @JvmField val textInverse: Long = argb(if (dark) 0xFF1B1B1FL else 0xFFFFFFFFL)
    @JvmField val disabled: Long = argb(if (dark) 0xFF5A5A60L else 0xFFB8B8C0L)
    // accent feeds primary, buttonText, buttonIcon and selectedPageBorder, so changing it
    // recolours all four.
    @JvmField val accent: Long = argb(if (dark) 0xFF8AB4F8L else 0xFF1A73E8L)
    @JvmField val primary: Long = accent
    @JvmField val onAccent: Long = argb(if (dark) 0xFF10243FL else 0xFFFFFFFFL)
    @JvmField val onPrimary: Long = onAccent
    @JvmField val buttonText: Long = accent
    @JvmField val buttonIcon: Long = accent
    @JvmField val icon: Long = argb(if (dark) 0xFFE0E0E6L else 0xFF3C3C44L)
    @JvmField val iconTint: Long = icon
    // This has the same values as accent but is computed on its own, so changing accent leaves
    // this tint as it is.
    @JvmField val infoIconTint: Long = argb(if (dark) 0xFF8AB4F8L else 0xFF1A73E8L)
    @JvmField val border: Long = argb(if (dark) 0xFF3C3C44L else 0xFFD0D0D8L)
    @JvmField val tileBorder: Long = border
    // Translucent like editPageBackground, with a stronger alpha.
    @JvmField val pageBorder: Long = argb(if (dark) 0x66FFFFFFL else 0x66000000L)
    @JvmField val selectedPageBorder: Long = accent
    // This field and the four after it ignore dark, so they are identical in both schemes.
    @JvmField val framePrimary: Long = argb(0xFFFFFFFFL)
    @JvmField val frameSecondary: Long = argb(0x66000000L)
    @JvmField val indicatorActive: Long = argb(0xFFFFFFFFL)
    @JvmField val indicatorInactive: Long = argb(0x80FFFFFFL)
    @JvmField val shadow: Long = argb(0x99000000L)
    // The base and highlight pair stays close in tone in each scheme: lighter grey over grey in
    // dark, near-white over light grey in light.
    @JvmField val shimmerBase: Long = argb(if (dark) 0xFF2A2A2EL else 0xFFE6E6EBL)
    @JvmField val shimmerHighlight: Long = argb(if (dark) 0xFF3A3A40L else 0xFFF6F6F9L)
}

/** The light and dark colour schemes. */
object AppContext {
    /**
     * Both schemes are created once, when AppContext is first used, and every theme call shares
     * them. Their fields are vals, so no reader can change them.
     */
    val light = DesktopStateLoaded(dark = false)
    val dark = DesktopStateLoaded(dark = true)
}

/** The app's dimensions in dp, as LocalHolder.LocalSpacing provides them. */
class AppDimens {
    /**
     * The values are dp held as plain Float: AppDimensions adds .dp, and the compiled readers take
     * the numbers as they are.
     */
    @JvmField val gridUnit: Float = 4f
    @JvmField val spacingTiny: Float = 2f
    @JvmField val spacingSmall: Float = 8f
    @JvmField val spacingMedium: Float = 12f
    @JvmField val spacingLarge: Float = 16f
    /**
     * small, medium and large follow spacingSmall, spacingMedium and spacingLarge, giving 8, 12
     * and 16.
     */
    @JvmField val small: Float = spacingSmall
    @JvmField val medium: Float = spacingMedium
    @JvmField val large: Float = spacingLarge
    /**
     * extraSmall is its own literal 4. It is not tied to gridUnit, though the two are equal.
     */
    @JvmField val extraSmall: Float = 4f
    @JvmField val paddingSmall: Float = 8f
    @JvmField val paddingMedium: Float = 16f
    @JvmField val paddingLarge: Float = 24f
    @JvmField val paddingHorizontal: Float = 16f
    /**
     * paddingStart and paddingEnd follow paddingHorizontal, while horizontalPadding below is a
     * separate 16 literal. Changing one does not move the other.
     */
    @JvmField val paddingStart: Float = paddingHorizontal
    @JvmField val paddingEnd: Float = paddingHorizontal
    @JvmField val horizontalPadding: Float = 16f
    @JvmField val horizontalSpacing: Float = 8f
    @JvmField val verticalSpacing: Float = 8f
    @JvmField val itemSpacing: Float = 8f
    @JvmField val itemPadding: Float = 8f
    @JvmField val textSpacing: Float = 4f
    @JvmField val contentPadding: Float = 16f
    @JvmField val screenPadding: Float = 16f
    @JvmField val screenPaddingHorizontal: Float = 16f
    @JvmField val titleTopPadding: Float = 24f
    @JvmField val headerTopSpacing: Float = 24f
    @JvmField val cardPaddingHorizontal: Float = 16f
    @JvmField val cardPaddingVertical: Float = 12f
    @JvmField val iconSize: Float = 24f
    @JvmField val iconBoxSize: Float = 40f
    @JvmField val iconPadding: Float = 8f
    @JvmField val iconSpacing: Float = 8f
    @JvmField val iconStartPadding: Float = 16f
    @JvmField val iconEndPadding: Float = 8f
    @JvmField val imageSize: Float = 48f
    @JvmField val avatarSize: Float = 40f
    @JvmField val avatarSpacing: Float = 12f
    @JvmField val thumbnailSize: Float = 56f
    @JvmField val tileSize: Float = 64f
    @JvmField val tileCorner: Float = 12f
    @JvmField val cornerSmall: Float = 4f
    @JvmField val cornerMedium: Float = 8f
    @JvmField val cornerLarge: Float = 16f
    @JvmField val cornerRadius: Float = 8f
    @JvmField val dividerThickness: Float = 1f
    @JvmField val progressIndicatorSize: Float = 20f
    @JvmField val arrowWidth: Float = 16f
    @JvmField val arrowHeight: Float = 8f
    @JvmField val framePrimaryWidth: Float = 2f
    @JvmField val frameSecondaryWidth: Float = 1f
    @JvmField val highlightSize: Float = 72f
    @JvmField val gridItemSpacing: Float = 4f
    @JvmField val denseGridSpacing: Float = 4f
    @JvmField val mediumGridSpacing: Float = 8f
    @JvmField val wideGridSpacing: Float = 16f
    @JvmField val photoGridHeight: Float = 240f
    @JvmField val pagePadding: Float = 8f
    /**
     * The page frame uses 16 dp corners with a 2 dp border, set apart from the 8 dp pagePadding.
     */
    @JvmField val pageCornerRadius: Float = 16f
    @JvmField val pageBorderWidth: Float = 2f
}

/** The dimensions ThemedContent provides. */
object AppDimensProvider {
    /**
     * A single AppDimens is shared by every theme call, light or dark.
     */
    val dimens = AppDimens()
}

/** The colour scheme under the names the source-form UI reads, as Color values. */
class AppColors(private val scheme: DesktopStateLoaded) {
    /**
     * Each getter builds a Color from the scheme's packed field on every read, and nothing is
     * cached.
     */
    val accent: Color get() = Color(scheme.accent)
    val background: Color get() = Color(scheme.background)
    val backgroundHighlight: Color get() = Color(scheme.backgroundHighlight)
    val border: Color get() = Color(scheme.border)
    val container: Color get() = Color(scheme.container)
    val disabled: Color get() = Color(scheme.disabled)
    val framePrimary: Color get() = Color(scheme.framePrimary)
    val frameSecondary: Color get() = Color(scheme.frameSecondary)
    val icon: Color get() = Color(scheme.icon)
    val iconTint: Color get() = Color(scheme.iconTint)
    val indicatorActive: Color get() = Color(scheme.indicatorActive)
    val indicatorInactive: Color get() = Color(scheme.indicatorInactive)
    val onBackground: Color get() = Color(scheme.onBackground)
    val onPrimary: Color get() = Color(scheme.onPrimary)
    val primary: Color get() = Color(scheme.primary)
    val surface: Color get() = Color(scheme.surface)
    val text: Color get() = Color(scheme.text)
    val textPrimary: Color get() = Color(scheme.textPrimary)
    val textSecondary: Color get() = Color(scheme.textSecondary)
    // theme.appColors()'s names
    val iconColor: Color get() = icon
    val textColor: Color get() = text
    val accentColor: Color get() = accent
}

/** The dimensions under the names the source-form UI reads, as Dp values. */
class AppDimensions(private val dimens: AppDimens) {
    /**
     * Each getter wraps the float in Dp at read time. For example, horizontalPadding gives 16.dp.
     */
    val arrowHeight: Dp get() = dimens.arrowHeight.dp
    val arrowWidth: Dp get() = dimens.arrowWidth.dp
    val avatarSize: Dp get() = dimens.avatarSize.dp
    val avatarSpacing: Dp get() = dimens.avatarSpacing.dp
    val cornerLarge: Dp get() = dimens.cornerLarge.dp
    val cornerSmall: Dp get() = dimens.cornerSmall.dp
    val dividerThickness: Dp get() = dimens.dividerThickness.dp
    val framePrimaryWidth: Dp get() = dimens.framePrimaryWidth.dp
    val frameSecondaryWidth: Dp get() = dimens.frameSecondaryWidth.dp
    val horizontalPadding: Dp get() = dimens.horizontalPadding.dp
    val iconPadding: Dp get() = dimens.iconPadding.dp
    val iconSize: Dp get() = dimens.iconSize.dp
    val iconSpacing: Dp get() = dimens.iconSpacing.dp
    val paddingLarge: Dp get() = dimens.paddingLarge.dp
    val progressIndicatorSize: Dp get() = dimens.progressIndicatorSize.dp
    val screenPadding: Dp get() = dimens.screenPadding.dp
    val spacingLarge: Dp get() = dimens.spacingLarge.dp
    val spacingMedium: Dp get() = dimens.spacingMedium.dp
    val spacingSmall: Dp get() = dimens.spacingSmall.dp
    val spacingTiny: Dp get() = dimens.spacingTiny.dp
    val titleTopPadding: Dp get() = dimens.titleTopPadding.dp
    // AppTheme.spacing's names
    val extraSmall: Dp get() = dimens.extraSmall.dp
    /**
     * These go through AppDimens' aliases, so small, medium and large give 8, 12 and 16 dp.
     */
    val small: Dp get() = dimens.small.dp
    val medium: Dp get() = dimens.medium.dp
    val large: Dp get() = dimens.large.dp
    val itemPadding: Dp get() = dimens.itemPadding.dp
    // theme.appDimensions()'s names
    val itemVerticalPadding: Dp get() = dimens.spacingMedium.dp
    val itemHorizontalPadding: Dp get() = dimens.paddingHorizontal.dp
}

/** The app's text styles under the names the source-form UI reads. */
object AppTypography {
    /**
     * h repeats title's size and weight, and i repeats body's. They are separate objects, so each
     * can change without the other.
     */
    val displayLarge = TextStyle(fontSize = 40.sp, fontWeight = 700)
    val titleLarge = TextStyle(fontSize = 20.sp, fontWeight = 500)
    val body = TextStyle(fontSize = 14.sp)
    val title = TextStyle(fontSize = 16.sp, fontWeight = 500)
    val button = TextStyle(fontSize = 14.sp, fontWeight = 500)
    val labelLarge = TextStyle(fontSize = 14.sp, fontWeight = 500)
    val h = TextStyle(fontSize = 16.sp, fontWeight = 500)
    val i = TextStyle(fontSize = 14.sp)

    /** The same styles as the compiled UI reads them: Material's typography, display to label. */
    @JvmStatic val textStyles = N.g2_2(
        a = displayLarge, b = titleLarge, c = title, d = h, e = title, f = title, g = titleLarge, h = h, i = i,
        j = body, k = body, l = i, m = labelLarge, n = button, o = i,
    )

    /** The styles the compiled toolbar and photo prompt read. */
    @JvmStatic val typography = TypographyStyles(titleStyle = title, headlineStyle = titleLarge, bodyStyle = body)
}

/**
 * The theme values in scope: source-form reads (colors, dimens, spacing) run on the ambient composer,
 * compiled reads take the composer.
 */
object AppTheme {
    /**
     * Each read takes LocalShapes' current value and wraps it in a new AppColors. It only works
     * during composition and reflects the scheme that the nearest theme call provided.
     */
    val colors: AppColors get() = AppColors(LocalHolder.LocalShapes.current)
    val dimens: AppDimensions get() = AppDimensions(LocalHolder.LocalSpacing.current)
    /**
     * spacing is not a separate table: it returns a fresh wrapper through dimens.
     */
    val spacing: AppDimensions get() = dimens
    /** The colour scheme's composition local, as the compiled readers name it. */
    val local get() = LocalHolder.LocalShapes

    /**
     * The composer-taking forms hand back the raw objects, with packed colours and float
     * dimensions, through LocalHolder. dimens and dimensions return the same thing.
     */
    @JvmStatic fun colors(composer: Q.o): DesktopStateLoaded = LocalHolder.colors(composer)
    @JvmStatic fun dimens(composer: Q.o): AppDimens = LocalHolder.dimens(composer)
    @JvmStatic fun dimensions(composer: Q.o): AppDimens = LocalHolder.dimens(composer)

    /** ThemedContent in its compiled form. */
    @JvmStatic fun theme(changed: Int, composer: Q.o, content: Function2<*, *, *>, darkTheme: Boolean) {
        // Only the colour scheme depends on darkTheme; both branches share
        // AppDimensProvider.dimens.
        val shapes = if (darkTheme) AppContext.dark else AppContext.light
        // Provides both locals, then composes content with the same composer and changed flags.
        // Anything read from the locals inside content sees these values.
        Q.d_2.b(
            arrayOf(LocalHolder.LocalSpacing provides AppDimensProvider.dimens, LocalHolder.LocalShapes provides shapes),
            content, composer, changed
        )
    }
}

/** The same theme values under the name the home screen's compiled UI reads. */
object LauncherTheme {
    /**
     * Makes the same lookups as AppTheme's composer-taking reads, so both names give the same
     * values.
     */
    @JvmStatic fun colors(composer: Q.o): DesktopStateLoaded = LocalHolder.colors(composer)
    @JvmStatic fun dimens(composer: Q.o): AppDimens = LocalHolder.dimens(composer)
}
