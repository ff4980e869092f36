/*
 * Keeps a two-way mapping between three Priority constants and the ints 0, 1 and 2. The static
 * block fills the HashMap first and then copies every pair into the SparseArray, so both tables
 * hold the same pairs. toValue reads the HashMap and fromValue reads the SparseArray, and each
 * throws when the key is absent, for example fromValue(3).
 */
package app.priority;

import priority.Priority;

import android.util.SparseArray;

import com.google.android.gms.internal.measurement.E0_2;

import java.util.HashMap;
import java.util.Set;

/** Maps Priority values to their int values and back. */
public abstract class PriorityMapping {

  public static final HashMap<Priority, Integer> valueByPriority =
      new HashMap<Priority, Integer>();
  
  public static final SparseArray<Priority> priorityByValue = new SparseArray<Priority>();

  static {
    valueByPriority.put(Priority.DEFAULT, 0);
    valueByPriority.put(Priority.VERY_LOW, 1);
    valueByPriority.put(Priority.HIGHEST, 2);
    // HashMap key order is unspecified, but append still leaves the SparseArray sorted because it
    // falls back to a normal insert when a key is not above the last one.
    for (Priority priority : (Set<Priority>) valueByPriority.keySet()) {
      priorityByValue.append(valueByPriority.get(priority), priority);
    }
  }

  public static int toValue(Priority priority) {
    Integer value = valueByPriority.get(priority);
    if (value == null) {
      throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }
    return value;
  }

  public static Priority fromValue(int value) {
    Priority result = priorityByValue.get(value);
    if (result == null) {
      throw new IllegalArgumentException(E0_2.n(value, "Unknown Priority for value "));
    }
    return result;
  }
}
