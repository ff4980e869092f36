package app.serialization

import kotlin.reflect.typeOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SerializerCachesTest {

    /** A parametrized lookup builds the class's serializer from its type arguments; the nullable cache wraps it. */
    @Test
    fun parametrizedLookupBuildsSerializerAndNullableForm() {
        val list = SerializerCaches.serializerCache.e(List::class, arrayListOf(typeOf<String>())).getOrThrow()!!
        assertEquals("kotlin.String", list.descriptor.getElementDescriptor(0).serialName)
        assertFalse(list.descriptor.isNullable)
        val nullable = SerializerCaches.nullableTypeCache.e(List::class, arrayListOf(typeOf<String>())).getOrThrow()!!
        assertTrue(nullable.descriptor.isNullable)
    }

    /** A type argument with no serializer fails the lookup, and the failure is cached rather than computed again. */
    @Test
    fun missingTypeArgumentSerializerFailsOnceAndIsCached() {
        val first = SerializerCaches.serializerCache.e(List::class, arrayListOf(typeOf<Thread>()))
        val second = SerializerCaches.serializerCache.e(List::class, arrayListOf(typeOf<Thread>()))
        assertTrue(first.isFailure)
        assertSame(first.exceptionOrNull(), second.exceptionOrNull())
    }
}
