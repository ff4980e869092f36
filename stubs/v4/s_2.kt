// Stands in for the crash reporter's process details (obfuscated v4.s_2): one running process of the app's uid.
package v4

data class s_2(
    @JvmField val pid: Int,
    @JvmField val importance: Int,
    @JvmField val processName: String?,
    @JvmField val isDefaultProcess: Boolean,
)
