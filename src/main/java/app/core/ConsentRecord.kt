package app.core

/** The stored consent answers, key to value; empty when none are stored or they expired. */
class ConsentRecord(@JvmField val values: Map<*, *>)
