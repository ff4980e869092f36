// Stands in for okhttp's parsed HTTP status line under its obfuscated name (C.X_2); it is the real StatusLine
// (protocol, code, message).
package C

typealias X_2 = okhttp3.internal.http.StatusLine
