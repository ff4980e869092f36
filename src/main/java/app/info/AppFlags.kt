/*
 * Holds eight yes/no properties of one installed app and its activity.
 */
package app.info

class AppFlags(
    val exported: Boolean,
    val enabled: Boolean,
    val isSystem: Boolean,
    val isInstalled: Boolean,
    val isDataOnly: Boolean,
    val isStopped: Boolean,
    val isSuspended: Boolean,
    val isTestOnly: Boolean,
)
