// Stands in for okio's Path under a made-up name; it is the served okio one.
package app.io

typealias ClassPathEntry = okio.Path
