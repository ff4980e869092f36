/*
 * Checks that a Breadcrumbs trail written past its capacity keeps only the newest entries, oldest
 * first, and that the second buffer prints separately after a (Buffer 2) header.
 */
package com.yahoo.mobile.client.share.crashmanager

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BreadcrumbsTest {

    @Test
    fun fullTrailKeepsTheNewestEntriesOldestFirst() {
        val breadcrumbs = Breadcrumbs()
        // 300 writes overrun the first buffer, and only steps 46 to 300, 255 entries, may remain.
        for (i in 1..300) {
            BreadcrumbRing.writeBreadcrumb(breadcrumbs.buffer1, breadcrumbs.byteBuffer, "step $i")
        }
        BreadcrumbRing.writeBreadcrumb(breadcrumbs.buffer2, breadcrumbs.byteBuffer, "other trail")

        val (first, second) = breadcrumbs.toString().split("\n(Buffer 2):\n")
        // The first line of the section is a header, and each entry line has a prefix ending in ":
        // " that is cut off here.
        val steps = first.lines().drop(1).filter { it.isNotEmpty() }.map { it.substringAfter(": ") }
        assertEquals((46..300).map { "step $it" }, steps)
        assertEquals("other trail", second.trim().substringAfter(": "))
    }
}
