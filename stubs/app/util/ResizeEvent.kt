// Stands in for the JSON library's insertion-ordered map under a made-up name (what a map-typed
// field gets when no other map kind is asked for); it hands on to gson's own LinkedTreeMap.
package app.util

import com.google.gson.internal.LinkedTreeMap

class ResizeEvent(allowNullValues: Boolean) : MutableMap<Any?, Any?> by LinkedTreeMap(allowNullValues)
