/*
 * Three-argument coroutine body that takes a scope and a velocity, then hands a new CookieCallback
 * for owner and that velocity to u8.y_2.t on the scope and ends with Unit.
 */
package app.anim;

import W3.u0_2;

import kotlin.Unit;

public final class AnimateCoroutine extends d8.i implements m8.l_2 {
    public u8.v_2 scope;
    public final C2.o owner;
    public float velocity;

    public AnimateCoroutine(C2.o owner, b8.a_2 continuation) {
        super(3, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj, Object obj2) {
        u8.v_2 scope = (u8.v_2) coroutineScope;
        float floatValue = ((Number) obj).floatValue();
        // Each call builds a fresh instance, so scope and velocity from one call never carry into
        // another.
        AnimateCoroutine coroutine = new AnimateCoroutine(this.owner, (b8.a_2) obj2);
        coroutine.scope = scope;
        coroutine.velocity = floatValue;
        return coroutine.l(Unit.INSTANCE);
    }

    @Override
    public final Object l(Object obj) {
        Object coroutineSingletons = c8.a_2.COROUTINE_SUSPENDED;
        u0_2.Q(obj);
        // Nothing here suspends, so l returns Unit on the first pass.
        u8.y_2.t(this.scope, null, null, new CookieCallback(this.owner, this.velocity, null), 3);
        return Unit.INSTANCE;
    }
}
