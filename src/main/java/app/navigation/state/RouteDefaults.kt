package app.navigation.state

/** The value ScreenFactory kind 13 gives; nothing reads its members yet. */
object RouteDefaults
