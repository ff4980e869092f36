// SCRATCH ONLY: kind 19 of the merged reducer (the role result listener ignores its Boolean).
package app.widget
class StateReducer(private val index: Int) : (Boolean) -> Unit { override fun invoke(p: Boolean) {} }
