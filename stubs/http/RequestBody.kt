// Stands in for okhttp's RequestBody under a made-up package name; it is okhttp's own class.
package http

typealias RequestBody = okhttp3.RequestBody
