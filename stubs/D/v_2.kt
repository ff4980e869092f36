// Stands in for an R8-merged lambda class (obfuscated name D.v_2) in its two roles. Built from a back stack entry, the
// visible list and the inspection flag, it is the dialog host's lifecycle effect: the entry is in the visible list
// while it is started (always, in inspection mode) and leaves it when stopped or when the effect is disposed. Built
// from a flag, the pager state and a scope, it is the pager's semantics block, which the stand-in has no tree for.
package D

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class v_2 private constructor(private val kind: Int, private val a: Any?, private val b: Any?, private val c: Any?) :
    Function1<Any?, Any?> {
    constructor(entry: navigation.NavBackStackEntry, visibleEntries: a0.p_2, inspectionMode: Boolean) :
        this(0, entry, visibleEntries, inspectionMode)
    constructor(isVertical: Boolean, state: Any?, coroutineScope: kotlinx.coroutines.CoroutineScope) :
        this(1, isVertical, state, coroutineScope)

    override fun invoke(p1: Any?): Any? {
        if (kind == 1) return Unit
        val entry = a as navigation.NavBackStackEntry
        val visible = b as a0.p_2
        if (c as Boolean && !visible.contains(entry)) visible.add(entry)
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START && !visible.contains(entry)) visible.add(entry)
            if (event == Lifecycle.Event.ON_STOP) visible.remove(entry)
        }
        entry.lifecycle.addObserver(observer)
        return object : Q.DisposableEffectResult {
            override fun dispose() {
                entry.lifecycle.removeObserver(observer)
            }
        }
    }
}
