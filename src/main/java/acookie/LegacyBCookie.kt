/*
 * Builds the raw fields of one cookie at construction: a seconds timestamp, 16 random bytes and,
 * only when requested with a context, an eight-byte id. The id source is the Play services
 * advertising id, then a Settings.Secure advertising_id on one manufacturer's devices, then
 * android_id or a random UUID. The chosen string passes through AppComponent.hash and encodeBase32
 * and is folded into a Long. ACookieProvider.buildSetCookie reads these fields.
 */
package acookie

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.SecureRandom
import java.util.UUID

internal class LegacyBCookie constructor(useAdvertisingId: Boolean = false, context: Context? = null) {

    val version: Byte = 18

    val timestamp: Long

    val randomId: ByteArray

    /**
     * Stays null unless an id was requested; when set, buildSetCookie adds the tag 7 field.
     */
    var idBytes: ByteArray?

    init {

        // Whole seconds since the epoch.
        timestamp = System.currentTimeMillis().div(1000)

        randomId = ByteArray(16).apply { random.nextBytes(this) }

        idBytes = null

        if (useAdvertisingId && context != null) {

            var gpaId: String? = null

            try {

                // Runs inline, so the blocking advertising id lookup happens on whichever thread
                // constructs this object. Only the three caught exception types are absorbed; any
                // other failure escapes the constructor.
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0) {
                    val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                    gpaId = if (advertisingIdInfo != null && !TextUtils.isEmpty(advertisingIdInfo.id)) advertisingIdInfo.id else null
                }

            } catch (e: GooglePlayServicesNotAvailableException) {
                if (AppComponent.isDebug) {
                    Log.d("LegacyBCookie", "Getting gpaid failed " + e.errorCode)
                }
            } catch (e: IOException) {
                if (AppComponent.isDebug) {
                    Log.d("LegacyBCookie", "Getting gpaid failed " + e.message)
                }
            } catch (e: GooglePlayServicesRepairableException) {
                if (AppComponent.isDebug) {
                    Log.d("LegacyBCookie", "Getting gpaid failed " + e.message)
                }
            }

            // Falls back from the advertising id to Amazon's advertising id, then to the Android id
            val b32Id = AppComponent.let {

                // An empty or all-zero id counts as missing, and the next source is tried.
                if (gpaId.isNullOrEmpty() || "00000000-0000-0000-0000-000000000000" == gpaId) {
                    var amazonId: String? = null

                    if ("Amazon".equals(Build.MANUFACTURER, true)) {
                        if (context.contentResolver != null) {
                            try {
                                amazonId = Settings.Secure.getString(context.contentResolver, "advertising_id")
                            } catch (e: Throwable) {
                            }

                        }
                    }

                    if (amazonId == null || amazonId.isEmpty() || "00000000-0000-0000-0000-000000000000" == amazonId) {
                        val andriodId = Settings.Secure.getString(context.contentResolver, "android_id")
                        // If android_id is also empty, a random UUID is hashed, so the id differs
                        // on every construction.
                        it.encodeBase32(it.hash(if (andriodId.isNullOrEmpty()) UUID.randomUUID().toString() else andriodId))
                    } else {
                        it.encodeBase32(it.hash(amazonId))
                    }
                } else {
                    it.encodeBase32(it.hash(gpaId))
                }
            }

            val uidBuffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)

            var uidInt = 0L

            // Folds base32 digits five bits at a time, first character highest: "b2" gives 11,
            // then 11 shl 5 or 2 = 354. Beyond 12 characters the earliest bits shift out of the
            // Long. A null string leaves uidInt at 0.
            if (b32Id != null) {
                for (i in 0 until b32Id.length) {
                    if (i == 0) {
                        uidInt = base32Digit(b32Id[0]).toLong()
                    }
                    else {
                        uidInt = uidInt.shl(5).or(base32Digit(b32Id[i]).toLong())
                    }
                }
            }

            // Written little-endian, so the low byte of uidInt comes first.
            idBytes = uidBuffer.putLong(uidInt).array()
        }
    }

    companion object {
        val random = SecureRandom()

        /**
         * Returns the digit value as a char code: '0'..'9' give 0..9, and 'a' gives 10 up to 'v'
         * at 31. Any other character throws IllegalArgumentException, which escapes the
         * constructor.
         */
        fun base32Digit(c: Char): Char = when (c) {
            in 'a'..'v', in 'A'..'V' -> (c - ('a' - 10)).toChar()
            in '0'..'9' -> (c - '0').toChar()

            else -> throw IllegalArgumentException("decode32: bad base32 char 0x" + Integer.toHexString(c.toInt()))
        }
    }
}
