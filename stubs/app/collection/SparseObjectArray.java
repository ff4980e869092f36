// Stands in for androidx.collection's SparseArrayCompat under a made-up name: values by int key, in
// key order; removed entries are marked and compacted later (garbage).
package app.collection;

public final class SparseObjectArray {
    private static final Object DELETED = new Object();
    public int[] keys;
    public Object[] values;
    public int count;
    public boolean garbage;

    public SparseObjectArray(int capacity) {
        keys = new int[capacity];
        values = new Object[capacity];
    }

    private void compact() {
        int kept = 0;
        for (int i = 0; i < count; i++) {
            if (values[i] != DELETED) {
                keys[kept] = keys[i];
                values[kept] = values[i];
                kept++;
            }
        }
        for (int i = kept; i < count; i++) {
            values[i] = null;
        }
        count = kept;
        garbage = false;
    }

    public int size() {
        if (garbage) {
            compact();
        }
        return count;
    }

    public Object valueAt(int index) {
        if (garbage) {
            compact();
        }
        return values[index];
    }
}
