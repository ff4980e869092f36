// Stands in for kotlinx.coroutines' read-only state flow (obfuscated name) over a mutable one.
package x8

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class P_2(@JvmField val flow: StateFlow<Any?>) {
    constructor(source: f0_2) : this(source.flow.asStateFlow())
}
