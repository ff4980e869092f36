package app.ui.model

/**
 * Handed to ResizeHelper by DI; the helper keeps it but calls nothing on it.
 */
class GridItemResizeHelper
