package app.flow2

import java.io.Serializable

/**
 * What the desktop area shows: loading (LoadingWithMeasure), the loaded desktop (LoadedState), an
 * empty desktop or an error.
 */
sealed class DesktopViewState : Serializable

data object ErrorViewState : DesktopViewState()

data object EmptyViewState : DesktopViewState()

/** TransformingCollector names the loading state so. */
typealias LoadingViewState = LoadingWithMeasure
