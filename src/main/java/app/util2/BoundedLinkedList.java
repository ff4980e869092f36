/*
 * Keeps a LinkedList at no more than maxSize elements by removing from the head before it grows,
 * so the oldest entries leave first. Every accepted insert path (add, addLast, add at an index,
 * addAll) applies this trimming, while addFirst and addAll at an index throw
 * UnsupportedOperationException. toString joins the element strings with no separator.
 */
package app.util2;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Linked list that drops its oldest elements once it holds maxSize elements.
 */
public final class BoundedLinkedList<E>
extends LinkedList<E> {
    public final int maxSize;

    public BoundedLinkedList(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public final void addFirst(E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void addLast(E element) {
        // Overridden so addLast goes through the capped add instead of LinkedList's own append,
        // which would skip the size check.
        this.add(element);
    }

    @Override
    public final boolean add(E element) {
        // With maxSize 3 and [a, b, c], add(d) removes a first and yields [b, c, d].
        if (this.size() == this.maxSize) {
            this.removeFirst();
        }
        return super.add(element);
    }

    @Override
    public final void add(int index, E element) {
        if (this.size() == this.maxSize) {
            this.removeFirst();
            // After the head is removed, later positions shift left by one: with maxSize 3 and [a,
            // b, c], add(2, x) removes a, moves the index to 1 and yields [b, x, c], so x still
            // lands just before c; index 0 stays 0.
            if (index > 0) {
                index--;
            }
        }
        super.add(index, element);
    }

    @Override
    public final boolean addAll(Collection<? extends E> collection) {
        int size = this.size();
        // Example: with maxSize 5, size 4 and 3 new elements, excess is 2, so the two oldest go
        // first; with 8 new elements, excess is 7, min(7, 4) clears all 4, and the loop below then
        // trims the 3 oldest incoming elements.
        int excess = collection.size() + size - this.maxSize;
        if (excess > 0) {
            this.removeRange(0, Math.min(excess, size));
        }
        // LinkedList.addAll(Collection) goes through addAll(int, Collection), which this class
        // rejects, so the elements are appended through the superclass directly.
        boolean changed = super.addAll(this.size(), collection);
        while (this.size() > this.maxSize) {
            this.removeFirst();
        }
        // The result is whatever super.addAll returned, which is true whenever the collection was
        // non-empty.
        return changed;
    }

    @Override
    public final boolean addAll(int index, Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<E> iterator = this.iterator();
        while (iterator.hasNext()) {
            stringBuilder.append(iterator.next().toString());
        }
        return stringBuilder.toString();
    }
}
