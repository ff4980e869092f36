package app.state

import javax.inject.Provider

/** Holds a [provider] whose value is only made when it is asked for. */
class StateHolder(@JvmField val provider: Provider<*>)
