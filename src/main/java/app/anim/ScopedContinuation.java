/*
 * Resume hook for AnimatedComponent.b: it saves the incoming result, sets the sign bit of label
 * and calls owner.b again with a null first argument and itself.
 */
package app.anim;

public final class ScopedContinuation extends d8.c_2 {
    public AnimatedComponent component;
    public Object value;
    public Object result;
    public int label;
    public final AnimatedComponent owner;

    public ScopedContinuation(AnimatedComponent owner, b8.a_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
