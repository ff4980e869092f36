/*
 * Checks that a BoundedLinkedList bounded at 3 drops its oldest elements whenever add, addLast,
 * addAll or add at an index passes the bound. addFirst throws UnsupportedOperationException and
 * leaves the size unchanged. toString joins the elements with no separator.
 */
package app.util2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class BoundedLinkedListTest {
    @Test
    fun keepsTheNewestElementsUpToItsBound() {
        val lines = BoundedLinkedList<String>(3)
        listOf("a", "b", "c", "d").forEach { lines.add(it) }
        assertEquals("bcd", lines.toString())
        lines.addLast("e")
        assertEquals("cde", lines.toString())
        lines.addAll(listOf("f", "g"))
        assertEquals("efg", lines.toString())
        assertThrows(UnsupportedOperationException::class.java) { lines.addFirst("z") }
        assertEquals(3, lines.size)
    }

    @Test
    fun addsPastItsBoundAtAnIndexOrInBulkKeepTheNewest() {
        val lines = BoundedLinkedList<String>(3)
        lines.addAll(listOf("a", "b", "c", "d", "e"))
        assertEquals("cde", lines.toString())
        // Inserting at index 3 of the full list cde appends f, and the overflow removes the oldest
        // element, c.
        lines.add(3, "f")
        assertEquals("def", lines.toString())
    }
}
