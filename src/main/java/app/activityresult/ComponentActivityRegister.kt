package app.activityresult

import androidx.activity.ComponentActivity
import java.lang.ref.WeakReference

/**
 * Holds the running activity for code that needs one (transitions, activity results); MainActivity
 * sets it in onCreate. Weak, so the register never keeps the activity alive.
 */
class ComponentActivityRegister {
    var activityRef: WeakReference<ComponentActivity>? = null
}
