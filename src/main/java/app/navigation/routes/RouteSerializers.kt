/*
 * Exposes the route serializers as objects. ScreenSerializer forwards every call to the sealed
 * Screen serializer. Each of the other objects delegates to its route's generated serializer and
 * also implements app.serialization.KSerializer.
 */
package app.navigation.routes

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The sealed route serializer, for route properties typed [Screen]; built on first use. */
object ScreenSerializer : KSerializer<Screen> {
    /**
     * Because this is a getter, Companion.serializer() is called on each access rather than being
     * stored when the object initialises.
     */
    @Suppress("UNCHECKED_CAST")
    private val sealed get() = Screen.Companion.serializer() as KSerializer<Screen>
    /**
     * The descriptor comes through the same getter, so it always matches the serializer that
     * serialize and deserialize use.
     */
    override val descriptor: SerialDescriptor get() = sealed.descriptor
    /**
     * The sealed serializer records which concrete route is written, so deserialize can rebuild
     * that subclass.
     */
    override fun serialize(encoder: Encoder, value: Screen) = sealed.serialize(encoder, value)
    override fun deserialize(decoder: Decoder): Screen = sealed.deserialize(decoder)
}

// The generated serializers of the routes that carry properties, under the names the sealed serializer
// lists them by.
object LoginGraphSerializer : app.serialization.KSerializer<LoginGraph>, KSerializer<LoginGraph> by LoginGraph.serializer()

object MainGraphSerializer : app.serialization.KSerializer<MainGraph>, KSerializer<MainGraph> by MainGraph.serializer()

object OnboardingGraphSerializer :
    app.serialization.KSerializer<OnboardingGraph>, KSerializer<OnboardingGraph> by OnboardingGraph.serializer()

object OnboardingPermissionsScreenSerializer :
    app.serialization.KSerializer<OnboardingPermissionsScreen>,
    KSerializer<OnboardingPermissionsScreen> by OnboardingPermissionsScreen.serializer()

object TransparentDetailSerializer :
    app.serialization.KSerializer<TransparentDetail>, KSerializer<TransparentDetail> by TransparentDetail.serializer()

object WallpaperSerializer : app.serialization.KSerializer<Wallpaper>, KSerializer<Wallpaper> by Wallpaper.serializer()
