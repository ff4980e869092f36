/*
 * Walks the slots of a HashMapBase held in map: advanceToNext moves index past slots whose
 * presence entry is negative, and hasNext compares index with the map length. remove deletes the
 * slot in lastReturned after checking the map's modCount against the snapshot in expectedSize.
 * readShort treats the same fields as a ByteBuffer, a base offset and a length.
 */
package app.collection;

import app.hash.HashMapBase;
import app.registry.Registry;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

/**
 * Abstract base class for iterator implementations.
 */
public abstract class HashIterator {
    public int index;
    public int lastReturned;
    public int expectedSize;
    public Object map;

    public HashIterator() {
        // The shared Registry is created with argument 1 only when none exists yet; later
        // constructions leave it in place.
        if (Registry.instance == null) {
            Registry.instance = new Registry(1);
        }
    }

    // Reads a short at the given offset of the buffer, or 0 past the end.
    public int readShort(final int i) {
        int value = 0;
        if (i < this.expectedSize) {
            // The offset is relative to lastReturned: with lastReturned 4 and expectedSize 10, i =
            // 2 reads the short at byte 6, while i = 10 returns 0.
            value = (int) ((ByteBuffer) this.map).getShort(this.lastReturned + i);
        }
        return value;
    }

    public void checkForComodification() {
        if (((HashMapBase) map).modCount != expectedSize) {
            throw new ConcurrentModificationException();
        }
    }

    public void advanceToNext() {
        while (true) {
            int next = index;
            HashMapBase map = (HashMapBase) this.map;
            if (next >= map.length || map.presenceArray[next] >= 0) {
                return;
            }
            next++;
            index = next;
        }
    }

    public boolean hasNext() {
        return index < ((HashMapBase) map).length;
    }

    public void remove() {
        checkForComodification();
        if (lastReturned == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        HashMapBase map = (HashMapBase) this.map;
        map.checkIsMutable();
        map.removeEntryAt(lastReturned);
        // Resetting lastReturned to -1 makes a second remove without another next() throw, and
        // copying modCount into expectedSize keeps this iterator's own removal from failing the
        // next comodification check.
        lastReturned = -1;
        expectedSize = map.modCount;
    }

    public HashIterator(int unused) {
    }
}
