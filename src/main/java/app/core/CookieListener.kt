package app.core

/** A party that follows the b-cookie provider's cookies; the provider itself is one. */
interface CookieListener
