// Stands in for the image loader's request, its options and their extras keys under a made-up package: the
// same request and options as t2.g_2 and t2.m_2, and the extras the memory cache reads.
package imagerequest

import t2.ExtraKey

typealias ImageRequest = t2.g_2

typealias ImageRequestOptions = t2.m_2

object ExtraKeys {
    /** The largest bitmap a request decodes to (t2.h_2.b). */
    @JvmField val maxBitmapSize = t2.h_2.b
    /** The transformations a request applies (t2.h_2.a_3). */
    @JvmField val transformations = t2.h_2.a_3
    /** Whether a file's memory-cache key carries its modification time (yes unless a request says no). */
    @JvmField val addLastModified = ExtraKey(true)
}

object RequestExtras {
    /** Whether a request may be given a hardware bitmap (yes unless it says no). */
    @JvmField val allowHardware = ExtraKey(true)
}
