package app.navigation.state

/** The value ScreenFactory kind 14 gives; nothing reads its members yet. */
object RouteRegistry
