// Stand in for compiled lambdas of ComposeUtilsKt2 under made-up names: RestartLambda reruns onboardingAnimation
// (kind 4) or backButtonRow (kind 19); WidgetItemCardRestart reruns widgetItemCard; WidgetViewReset and
// WidgetViewUpdate are the widget view's reset and update callbacks.
package widget

import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetProviderInfo
import android.view.View
import app.compose.search.backButtonRow
import app.compose.search.onboardingAnimation
import app.compose.search.widgetItemCard

class RestartLambda(private val changed: Int, private val kind: Int, private val first: Any?, private val second: Any?) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) = when (kind) {
        4 -> onboardingAnimation(first as z2.a_2?, second as Function0<*>, composer as Q.o, changed or 1)
        19 -> backButtonRow(first as Function0<*>, second as c0.o?, composer as Q.o, changed or 1)
        else -> throw IllegalStateException("No lambda for kind $kind")
    }
}

class WidgetItemCardRestart(private val appWidgetId: Int, private val info: AppWidgetProviderInfo?, private val changed: Int) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) =
        widgetItemCard(appWidgetId, info, composer as Q.o, changed or 1)
}

/** The reset callback (kind 0): a reused view keeps nothing of its last widget to undo. */
class WidgetViewReset(private val kind: Int) : Function1<View, Unit> {
    override fun invoke(view: View) {}
}

/** The update callback: the host view the factory made shows the widget's current provider info. */
class WidgetViewUpdate(private val appWidgetId: Int, private val info: AppWidgetProviderInfo?) : Function1<View, Unit> {
    override fun invoke(view: View) {
        if (view is AppWidgetHostView && info != null) view.setAppWidget(appWidgetId, info)
    }
}
