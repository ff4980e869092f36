/*
 * Writes a FlagsParcel and then a ListParcel into one Parcel, rewinds it, and reads both back with
 * their CREATORs in the same order. The test checks that every value returns to its own property.
 */
package app.launch

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SafeParcelsTest {

    /** Each field goes out under its own id, so the creator reads every value back into its own field. */
    @Test
    fun parcelsRoundTripFieldByField() {
        val parcel = Parcel.obtain()
        FlagsParcel(3, 7, 9, true, false).writeToParcel(parcel, 0)
        ListParcel(2, listOf("a", "b")).writeToParcel(parcel, 0)
        // Reading starts from the rewound position, and the second creator must begin exactly
        // where the first one stopped.
        parcel.setDataPosition(0)
        val flags = FlagsParcel.CREATOR.createFromParcel(parcel)
        val list = ListParcel.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(listOf(3, 7, 9, true, false), listOf(flags.count, flags.rank, flags.size, flags.enabled, flags.visible))
        assertEquals(2, list.count)
        assertEquals(listOf("a", "b"), list.items)
    }
}
