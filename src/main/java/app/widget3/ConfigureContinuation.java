/*
 * Coroutine continuation for the owner's bindWidget: on resume it stores the result, sets the high
 * bit of label, and calls bindWidget again with this continuation and null arguments.
 */
package app.widget3;

public final class ConfigureContinuation extends d8.c_2 {
    public int savedInt;
    public Object result;
    public final AppWidgetHelper owner;
    public int label;

    public ConfigureContinuation(AppWidgetHelper appWidgetHelper, d8.c_2 completion) {
        super(completion);
        this.owner = appWidgetHelper;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.bindWidget(null, null, null, this);
    }
}
