// Stands in for okio's JVM file system under its obfuscated name; hands on to okio's.
package app.io

open class JvmFileSystem(val fileSystem: okio.FileSystem)
