// Stands in for the standard library's MapBuilder (internal; made-up name app.hash.HashMapBase) as its iterators use
// it: slots up to length, presenceArray marking the used ones (negative: empty), modCount counting structural
// changes, and the removal of the entry in one slot.
package app.hash;

public class HashMapBase {
    public Object[] keysArray;
    public Object[] valuesArray;
    public int[] presenceArray;
    public int length;
    public int size;
    public int modCount;
    public boolean isReadOnly;

    public final void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public final void removeEntryAt(int index) {
        keysArray[index] = null;
        if (valuesArray != null) {
            valuesArray[index] = null;
        }
        presenceArray[index] = -1;
        size--;
        modCount++;
    }
}
