// Stands in for okio's zip file system (internal to okio) under a made-up name: the okio FileSystem it is.
package app.io

typealias ArchiveFileSystem = okio.FileSystem
