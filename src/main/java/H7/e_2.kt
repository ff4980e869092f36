package H7

import app.theme.AppTypography

/** The app's typography under the name its compiled onboarding UI reads (a_3): the theme's text styles. */
object e_2 {
    @JvmField val a_3 = AppTypography.textStyles
}
