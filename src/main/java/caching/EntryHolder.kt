package caching

import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the latest [CacheEntry] a flow emitted (ActionCollector kind 14 sets it); null until the
 * first one, or after a null emission.
 */
class EntryHolder {
    val current = AtomicReference<CacheEntry?>(null)
}

/** One cached entry, as the flow that feeds an [EntryHolder] emits it. */
open class CacheEntry
