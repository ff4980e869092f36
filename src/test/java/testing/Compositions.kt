package testing

import android.app.Activity
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

/**
 * The values of [type] (each once) that this activity's composition remembered, outermost first: the navigation controller
 * (its back stack holds each route's entry and view-model store) or the home pager's state. The stand-in
 * runtime keeps its compositions and slot table private, so they are read here by reflection.
 */
fun <T> Activity.remembered(type: Class<T>): List<T> {
    fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }
    val group = Class.forName("Q.o\$Group")
    val slots = field(group, "slots")
    val children = field(group, "children")
    val found = ArrayList<T>()
    fun walk(node: Any) {
        (slots.get(node) as List<*>).filterIsInstanceTo(found, type)
        (children.get(node) as List<*>).forEach { walk(it!!) }
    }
    val active = field(Q.Snapshots::class.java, "active").get(null) as Set<*>
    active.map { it as Q.Composition }
        .filter { it.parentLocals.read(AndroidCompositionLocals_androidKt.b) === this }
        .forEach { walk(field(Q.o::class.java, "root").get(it.composer)!!) }
    return found.distinct()
}
