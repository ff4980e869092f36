package testing

import android.app.Activity
import navigation.NavBackStackEntry
import navigation.NavController

/**
 * The back-stack entry the activity's navigation host shows: the stand-in composition remembers the navigation
 * controller among its slots and keeps no other handle on it, so it is looked up there.
 */
@Suppress("UNCHECKED_CAST")
fun Activity.currentBackStackEntry(): NavBackStackEntry {
    val compositions = Q.Snapshots::class.java.getDeclaredField("active").apply { isAccessible = true }.get(null) as Set<Q.Composition>
    val root = Q.o::class.java.getDeclaredField("root").apply { isAccessible = true }
    val group = Class.forName("Q.o\$Group")
    val slots = group.getDeclaredField("slots").apply { isAccessible = true }
    val children = group.getDeclaredField("children").apply { isAccessible = true }
    fun find(g: Any): NavController? =
        (slots.get(g) as List<*>).firstOrNull { it is NavController && it.context === this } as NavController?
            ?: (children.get(g) as List<Any>).firstNotNullOfOrNull { find(it) }
    val navController = synchronized(compositions) { compositions.toList() }.firstNotNullOf { find(root.get(it.composer)!!) }
    return navController.currentBackStackEntry!!
}
