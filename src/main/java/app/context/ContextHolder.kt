/*
 * Wraps an Android Context so it can be passed on and read back later.
 */
package app.context

import android.content.Context

class ContextHolder(private val context: Context) {
    fun getContext(): Context {
        return context
    }
}
