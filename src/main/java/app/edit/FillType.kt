package app.edit

/**
 * The edge a resized widget grows or shrinks from while its outline is dragged; UNDEFINED when no edge is
 * being dragged.
 */
enum class FillType { UNDEFINED, FROM_TOP, FROM_BOTTOM, FROM_START, FROM_END }
