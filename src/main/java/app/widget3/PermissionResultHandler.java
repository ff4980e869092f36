/*
 * Handles the outcome of a permission request to add a widget. It logs the decision together with
 * the widget label and sends true or false into a producer channel. On denial it first deletes the
 * widget id from the owner's widget host.
 */
package app.widget3;

import text.MessageBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

public final class PermissionResultHandler implements Function1 {
    public final String widgetLabel;
    public final ProducerScope callback;
    public final AppWidgetHelper owner;
    public final int widgetId;

    public PermissionResultHandler(String label, ProducerScope callback, AppWidgetHelper owner, int widgetId) {
        this.widgetLabel = label;
        this.callback = callback;
        this.owner = owner;
        this.widgetId = widgetId;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean: any other type throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        boolean granted = ((Boolean) obj).booleanValue();
        String str = this.widgetLabel;
        ProducerScope callback = this.callback;
        if (granted) {
            g9.c_2.a.a(strings.StringFormatter.concat("User granted permission to add ", str));
            ChannelsKt.trySendBlocking(callback, true);
        } else {
            g9.c_2.a.a(MessageBuilder.concat("User denied permission to add ", str, ". Deleting widget ID"));
            this.owner.appWidgetHost.deleteAppWidgetId(this.widgetId);
            ChannelsKt.trySendBlocking(callback, false);
        }
        return Unit.INSTANCE;
    }
}
