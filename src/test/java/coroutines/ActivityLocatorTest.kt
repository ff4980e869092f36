/*
 * Checks the order in which ActivityLocator.currentActivity looks for its answer inside a
 * composition. An OnBackPressedDispatcherOwner set on the view tree is returned first, and only
 * without one does it fall back to the activity reached through the context. Each composition
 * writes what it finds into found.
 */
package coroutines

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.lifecycle.Lifecycle
import com.yahoo.launcher.R
import content.ContentSetter
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActivityLocatorTest {

    @Test
    fun anOwnerOnTheViewTreeWinsOverTheActivityBehindTheContext() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var found: Any? = null
        val composition = ContentSetter.setContent(activity) { _: Q.o, _: Int -> found = ActivityLocator.currentActivity() }
        // With no owner on the views, the context chain leads to the activity.
        assertSame(activity, found)

        val treeOwner = object : OnBackPressedDispatcherOwner {
            override val onBackPressedDispatcher = OnBackPressedDispatcher()
            override val lifecycle: Lifecycle get() = activity.lifecycle
        }
        val contentView = activity.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)!!
        // Sets the owner on the content view under the tag id that the view-tree owner lookup
        // reads.
        contentView.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, treeOwner)
        // The first composition is disposed and a new one set, so currentActivity runs again and
        // now meets the tagged owner.
        composition.dispose()
        ContentSetter.setContent(activity) { _: Q.o, _: Int -> found = ActivityLocator.currentActivity() }
        assertSame(treeOwner, found)
    }
}
