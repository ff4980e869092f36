// Stands in for androidx lifecycle's CreationExtras under a made-up package: the extras a view
// model is created with, by key; Empty holds none.
package app.viewmodel

abstract class CreationExtras {
    val extras: MutableMap<ExtraKey, Any?> = mutableMapOf()
}

object Empty : CreationExtras()

/** A key of [CreationExtras]; keys compare by identity. */
open class ExtraKey
