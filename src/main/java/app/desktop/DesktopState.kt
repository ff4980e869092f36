package app.desktop

/**
 * What the home screen shows of the desktop: loading, loaded or failed.
 */
sealed class DesktopState
