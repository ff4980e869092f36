/*
 * Stores an r_2 built from J_2.e of the long under each name and returns that packed value; a
 * repeated name replaces the earlier entry.
 */
package app.theme

import j0.J_2
import j0.r_2

    object LongSettingRegistry {

        val registry: MutableMap<String, r_2> = mutableMapOf()

        fun storeLong(name: String, value: Long): Long {
            val packed: Long = J_2.e(value)
            LongSettingRegistry.registry[name] = r_2(packed)
            return packed
        }
    }
