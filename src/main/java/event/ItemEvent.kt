package event

/** What a desktop item's first callback (CookieCallbackTask variant 0) sends: the item, by its id. */
data class ItemEvent(val id: Long)
