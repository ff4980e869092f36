/*
 * Resume hook for C2.o.c: it saves the incoming result, sets the sign bit of label and calls
 * owner.c again with three null arguments and itself.
 */
package app.anim;

public final class FlingContinuation extends d8.c_2 {
    public C2.o controller;
    public Object result;
    public int label;
    public final C2.o owner;

    public FlingContinuation(C2.o owner, d8.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.c(null, null, null, this);
    }
}
