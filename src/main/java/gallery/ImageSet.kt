package gallery

/** The images a preview pager pages through and the one picked among them. */
data class ImageSet(val selectedId: Any?, val images: List<Any?>)
