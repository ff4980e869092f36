package app.edit

/**
 * The edge a resized widget grows or shrinks from while its outline is dragged; UNDEFINED when no edge is
 * being dragged. SizeLambda switches on the order: the top and start edges move within the start offsets, the
 * bottom and end edges within the end offsets, and UNDEFINED, last, keeps the drag offset.
 */
enum class FillType { FROM_TOP, FROM_BOTTOM, FROM_START, FROM_END, UNDEFINED }
