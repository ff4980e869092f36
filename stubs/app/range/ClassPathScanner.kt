// Stands in for okio's class-loader resource file system under a made-up name: the same stand-in as c9.g_2.
package app.range

typealias ClassPathScanner = c9.g_2
