/*
 * Checks that LegacyBCookie derives its id bytes from the android_id in a repeatable way, and that
 * base32Digit rejects a character outside its digit set.
 */
package acookie

import android.provider.Settings
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LegacyBCookieTest {

    @Test
    fun deviceIdIsDerivedFromTheAndroidIdWhenNoAdvertisingIdExists() {
        val context = RuntimeEnvironment.getApplication()
        // A fixed android_id gives both cookies the same input, so their derived id bytes must
        // agree.
        Settings.Secure.putString(context.contentResolver, "android_id", "0123456789abcdef")
        val first = LegacyBCookie(true, context)
        val second = LegacyBCookie(true, context)
        assertEquals(8, first.idBytes!!.size)
        assertArrayEquals(first.idBytes, second.idBytes)
        // The random part still differs between the two instances even though their id bytes
        // match.
        assertFalse(first.randomId.contentEquals(second.randomId))
        // Built with no arguments, the cookie has no id bytes at all.
        assertNull(LegacyBCookie().idBytes)
    }

    @Test(expected = IllegalArgumentException::class)
    fun nonBase32CharacterIsRejected() {
        LegacyBCookie.base32Digit('w')
    }
}
