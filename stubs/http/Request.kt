// Stands in for okhttp's Request under a made-up package name; it is okhttp's own class.
package http

typealias Request = okhttp3.Request
