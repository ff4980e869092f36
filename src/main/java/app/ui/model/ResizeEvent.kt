package app.ui.model

/**
 * What the resize handles of a desktop item report (OnResizeRequest, OnSizeChange, OnResizeEnd).
 */
abstract class ResizeEvent
