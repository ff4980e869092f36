package app.navigation

import app.navigation.routes.Screen
import app.navigation.routes.ScreenNavType
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/** What the route destinations share: the argument types of routes whose properties are screens. */
object ComposeDefaults {
    @JvmField
    val typeMap: Map<KType, Any?> = mapOf(typeOf<Screen?>() to ScreenNavType(true))
}
