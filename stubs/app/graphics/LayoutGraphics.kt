// Stand-in for Compose UI's graphics under made-up names (app.graphics): the canvas (which draws nothing in the
// stand-in toolkit), a paint as the crash reporter's merged Paint holder, and the layout-bounds debug colour.
package app.graphics

import com.yahoo.mobile.client.share.crashmanager.CrashContextHelper

class Canvas

object ColorPacker {
    /** Paint(): an anti-aliased platform paint. */
    @JvmStatic fun createPaint(): CrashContextHelper = CrashContextHelper(android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG))
}

object BorderStroke {
    @JvmField val stable = 0
    /** Red, packed as a Compose colour (ARGB in the high 32 bits). */
    @JvmField val debugColor: Long = 0xFFFF0000L shl 32
}
