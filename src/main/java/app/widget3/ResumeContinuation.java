/*
 * Coroutine continuation for the owner's configureWidget: on resume it stores the result, sets the
 * high bit of label, and calls configureWidget again with null, 0 and this continuation.
 */
package app.widget3;

public final class ResumeContinuation extends d8.c_2 {
    public Object result;
    public final AppWidgetHelper owner;
    public int label;

    public ResumeContinuation(AppWidgetHelper appWidgetHelper, d8.c_2 completion) {
        super(completion);
        this.owner = appWidgetHelper;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.configureWidget(null, 0, this);
    }
}
