/*
 * A suspendable block that, when run, launches ScrollToLastItem with the captured preferences and
 * desktop state in the captured screen scope and returns without waiting for it. create rebinds
 * the captured values to a fresh instance for a new continuation, and invoke runs that instance
 * straight through invokeSuspend.
 */
package app.animation.transition;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.desktop.item.DesktopUiModel;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import gesture.GestureScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import prefs.PrefsRepository;

import kotlinx.coroutines.CoroutineScope;
import scope.CoroutineScopeKt;

import suspend.SuspendLambda;

public final class ObserveJob extends SuspendLambda implements Function2 {
    public final CoroutineScope $this_DesktopScreen;
    public final PrefsRepository $param;
    public final DesktopUiModel $state;

    public ObserveJob(PrefsRepository prefsRepository, Continuation continuation, CoroutineScope coroutineScope, DesktopUiModel desktopUiModel) {
        super(2, continuation);
        this.$this_DesktopScreen = coroutineScope;
        this.$param = prefsRepository;
        this.$state = desktopUiModel;
    }

    /**
     * Builds a new instance holding the same scope, repository and state, bound to the given
     * continuation; the second argument is not passed on.
     */
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        DesktopUiModel state = this.$state;
        CoroutineScope scope = this.$this_DesktopScreen;
        return new ObserveJob(this.$param, continuation, scope, state);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GestureScope gestureScope = (GestureScope) obj;
        return ((ObserveJob) create((Continuation) obj2, gestureScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure, before any launch happens.
        ResultKt.throwOnFailure(obj);
        DesktopUiModel state = this.$state;
        PrefsRepository param = this.$param;
        ScrollToLastItem scrollToLastItem = new ScrollToLastItem(param, state, null);
        // This method returns Unit right after starting the job, so the scroll runs on the screen
        // scope, not within this block.
        CoroutineScopeKt.launch(this.$this_DesktopScreen, null, null, scrollToLastItem, 3);
        return Unit.INSTANCE;
    }
}
