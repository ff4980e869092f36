/*
 * Keeps a SparseObjectArray of items alongside a shared FACTORY built with argument 0, and empties
 * the array when m runs.
 */
package app.viewmodel2;

import androidx.lifecycle.S_2;

import app.collection.SparseObjectArray;

public class ObjectPoolViewModel extends S_2 {
    public static final ViewModelFactory FACTORY = new ViewModelFactory(0);
    public final SparseObjectArray items = new SparseObjectArray(0);

    @Override // androidx.lifecycle.S_2
    public final void m() {
        SparseObjectArray items = this.items;
        // Any reported entry ends m with ClassCastException, so the reset below runs only when
        // size() is 0.
        if (items.size() > 0) {
            // A stored entry cannot be cast to the expected type.
            items.valueAt(0).getClass();
            throw new ClassCastException();
        }
        // Nulling each slot up to count drops the array's references before count and garbage are
        // reset.
        int count = items.count;
        Object[] values = items.values;
        for (int i = 0; i < count; i++) {
            values[i] = null;
        }
        items.count = 0;
        items.garbage = false;
    }
}
