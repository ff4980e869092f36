/*
 * A suspendable block that copies the drag-and-drop model into draggingState, but only while the
 * drag has both a dragged item and a resolved target. create rebinds the same captured values to a
 * new continuation and invoke runs that copy through invokeSuspend, which finishes without
 * suspending.
 */
package app.animation.transition;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dragdrop.GridDragAndDropUiModel;
import app.ui.lambda.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import suspend.SuspendLambda;

public final class ScrollSyncJob extends SuspendLambda implements Function2 {
    public final GridDragAndDropUiModel $style;
    public final MutableState $draggingState;

    public ScrollSyncJob(GridDragAndDropUiModel gridDragAndDropUiModel, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$style = gridDragAndDropUiModel;
        this.$draggingState = mutableState;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ScrollSyncJob(this.$style, this.$draggingState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((ScrollSyncJob) create((Continuation) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result before the check.
        ResultKt.throwOnFailure(obj);
        GridDragAndDropUiModel style = this.$style;
        // If either is null the state keeps its previous value rather than being cleared.
        if (style.getActualTarget() != null && style.getDraggingItem() != null) {
            this.$draggingState.setValue(style);
        }
        return Unit.INSTANCE;
    }
}
