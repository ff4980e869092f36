/*
 * Checks the two caching providers. SingletonProvider calls its binding only once and then returns
 * the same object, and wrapping a provider that is already a SingletonProvider hands it back
 * unchanged. ScopedProvider caches even a null result instead of calling its factory again.
 */
package di

import di.scoped.ScopedFactory
import di.scoped.ScopedProvider
import di.singleton.ProviderBinding
import di.singleton.SingletonProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class CachingProvidersTest {

    @Test
    fun singletonProviderBuildsOnceAndIsNotWrappedTwice() {
        var calls = 0
        val provider = SingletonProvider.of(ProviderBinding { calls++; Any() })
        val first = provider.get()
        assertSame(first, provider.get())
        assertEquals(1, calls)
        // Wrapping again returns the same provider, so no second cache layer is added.
        assertSame(provider, SingletonProvider.of(provider))
    }

    @Test
    fun scopedProviderCachesANullResult() {
        var calls = 0
        val provider = ScopedProvider.of(ScopedFactory { calls++; null })
        assertNull(provider.get())
        assertNull(provider.get())
        assertEquals(1, calls)
    }
}
