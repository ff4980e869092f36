package app.model

/**
 * Where a grid cell sits; an empty cell is drawn for its location. The desktop places (the first two) draw their
 * labels over the wallpaper: light, with a shadow; the dock shows no labels. widthFraction is the share of the
 * cell's width an item's column takes; labelPadding (a compiled composable: composer, changed) the label's padding.
 */
enum class ItemLocation(
    @JvmField val widthFraction: Float,
    @JvmField val hideLabel: Boolean,
    @JvmField val labelShadow: Boolean,
    @JvmField val inverseLabelColor: Boolean,
) {
    DESKTOP(1f, false, true, true),
    DOCK(1f, true, true, true),
    APP_DRAWER(1f, false, false, false),
    FOLDER(1f, false, false, false);

    @JvmField val labelPadding: Function2<Q.o, Int, app.measure.T_2> =
        { composer, _ -> app.measure.T_2(0f, app.theme.AppTheme.dimens(composer).textSpacing, 0f, 0f) }
}
