// Stands in for okio's FileSystem under a made-up name; it is the served okio one.
package app.io

typealias FileSystemAccess = okio.FileSystem
