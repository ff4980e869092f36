package app.theme

/** The app's text styles under the name the compiled screens read: Material's typography, display to label. */
object LauncherTypography {
    @JvmStatic val typography: N.g2_2 get() = AppTypography.textStyles
}
