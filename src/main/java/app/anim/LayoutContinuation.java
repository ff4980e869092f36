/*
 * Resume hook: it saves the incoming result, sets the sign bit of label and calls
 * androidx.compose.material3.internal.a_2.a again with two nulls and itself.
 */
package app.anim;

public final class LayoutContinuation extends d8.c_2 {
    public Object result;
    public int label;

    public LayoutContinuation(b8.a_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return androidx.compose.material3.internal.a_2.a(null, null, this);
    }
}
