/*
 * Suspend block that writes the x offset of a WallpaperState into MutablePreferences under the
 * owning repository's offsetXKey. invoke first makes a fresh copy through create, which keeps the
 * preferences in value, then runs that copy's invokeSuspend once; the write finishes without
 * suspending and returns Unit.
 */
package animation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import app.coroutine.support.SuspendLambda;
import kotlin.ResultKt;
import app.wallpaper2.WallpaperState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class FirstFloatPropertySetter extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    public final PrefsRepository owner;
    public final WallpaperState source;
    public FirstFloatPropertySetter(PrefsRepository owner, WallpaperState source, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.source = source;
    }

    /**
     * Each call yields a new instance bound to the same owner and source, so the instance create
     * is called on is left untouched when the block runs on a preferences object.
     */
    public final Continuation<Unit> create(Continuation<?> completion, Object it) {
        FirstFloatPropertySetter collector = new FirstFloatPropertySetter(owner, source, completion);
        collector.value = it;
        return collector;
    }
    public final Object invoke(MutablePreferences preferences, Continuation<? super Unit> continuation) {
        return ((FirstFloatPropertySetter)create(continuation, preferences)).invokeSuspend(Unit.INSTANCE);
    }

    public Object value;
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons $COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure; otherwise the write goes ahead.
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences)value;
        Preferences.Key key = owner.offsetXKey;
        float value = source.offsetXdp;
        preferences.set(key, Float.valueOf(value));
        return Unit.INSTANCE;
    }
}
