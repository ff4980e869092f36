/*
 * Serializable record of an app launch with its package, source and rank.
 */
package app.launcher

import java.io.Serializable

data class LaunchEventDto(
    val packageName: String,
    val source: AppSource,
    val rank: Int
) : Serializable
