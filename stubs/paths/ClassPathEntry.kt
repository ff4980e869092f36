// Stands in for okio Path's companion under a made-up name: the directory separator.
package paths

object ClassPathEntry {
    @JvmField val separator: String = okio.Path.DIRECTORY_SEPARATOR
}
