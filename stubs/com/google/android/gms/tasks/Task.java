// Stands in for Play services' Task (not served by Maven Central): here only a finished task
// that holds its result.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public TResult getResult() {
        return result;
    }

    /** addOnSuccessListener: the task is finished, so the listener gets its result at once. */
    public Task<TResult> d(E3.d_2<? super TResult> listener) {
        listener.g(getResult());
        return this;
    }
}
