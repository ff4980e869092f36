/*
 * Matches a stored key against map keys or against a span of text. For `selectValue`, `type` 2
 * accepts only an exact key or "__def", while other types fall back from the exact key to the
 * prefixes split on '_' from the key. `digest` updates a glyph's token when a span equals the key.
 * `createMap` always throws, using the key as the message.
 */
package app.util

import android.text.TextUtils
import com.google.gson.JsonIOException
import app.config.ValueSelector
import app.emoji.EmojiCallback
import app.emoji.EmojiGlyph
import java.util.regex.Pattern

/**
 * `key` is a `var`, so changing it changes the result of later `selectValue` and `digest` calls on
 * the same instance.
 */
class KeyMatcher(var key: String?, val type: Int) : InstanceFactory, ValueSelector, EmojiCallback {

    constructor(type: Int) : this(null, type)

    public override fun self(): Any {
        return this
    }

    override fun createMap(): Any? {
        throw JsonIOException(key)
    }

    /**
     * Compares the half-open range [receipt, partialTrailKey) with the key. On a match it keeps
     * the token's low two bits and sets bit 2, then returns false; for example, 11 becomes 3 | 4 =
     * 7. A mismatch returns true and leaves the token unchanged.
     */
    override fun digest(input: CharSequence, receipt: Int, partialTrailKey: Int, glyph: EmojiGlyph): Boolean {
        if (TextUtils.equals(input.subSequence(receipt, partialTrailKey), key)) {
            glyph.token = glyph.token and 3 or 4
            return false
        }
        return true
    }

    // Prefers an exact key match, then "language_region", then "language", then the "__def" entry.
    override fun selectValue(obj: Any?): Any? {
        // Type 2 behaves like a plain lookup: the first key equal to this key (ignoring case) ends
        // the search, else the "__def" value or null.
        if (type == 2) {
            var result: Any? = null
            if (obj is Map<*, *>) {
                for ((entryKey, value) in obj) {
                    val key = entryKey as String?
                    if (key == "__def") {
                        result = value
                    } else if (key.equals(this.key, ignoreCase = true)) {
                        result = value
                        break
                    }
                }
            }
            return result
        } else {
            var result: Any? = null
            var bestValue: Any? = null
            var shortValue: Any? = null
            var currentDef: Any? = null
            if (obj is Map<*, *>) {
                for ((key, value) in obj) {
                    val targetVal = key as String
                    val actualVal = value
                    val keyStr = this.key
                    var shortPrefix = ""
                    var longPrefix = ""

                    if (keyStr != null) {
                        // For example, "en_US_POSIX" gives "en" and "en_US", while "en" gives "en"
                        // and an empty long prefix. A null key leaves both prefixes empty.
                        val keyParts = Pattern.compile("_").split(keyStr)
                        shortPrefix = keyParts[0]
                        if (keyParts.size > 1) {
                            longPrefix = "${keyParts[0]}_${keyParts[1]}"
                        }
                    }
                    // One map key can list several comma-separated tags; a tag equal to the full
                    // key returns at once and skips the later entries.
                    val targetValues = Pattern.compile(",").split(targetVal)
                    for (targetTag in targetValues) {
                        if (targetTag.equals(this.key, ignoreCase = true)) {
                            return actualVal
                        } else if (targetTag.equals(longPrefix, ignoreCase = true)) {
                            shortValue = actualVal
                        } else if (targetTag.equals(shortPrefix, ignoreCase = true)) {
                            bestValue = actualVal
                        }
                    }
                    if (targetVal == "__def") {
                        currentDef = actualVal
                    }
                }
                // The long-prefix match wins over the short-prefix match, which wins over "__def".
                // Within each level, the last matching entry in iteration order is the one kept.
                result = if (shortValue != null) shortValue else if (bestValue != null) bestValue else currentDef
            }
            return result
        }
    }
}
