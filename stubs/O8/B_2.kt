// Stands in for okhttp's Protocol under its obfuscated name (O8.B_2); it is the real enum.
package O8

typealias B_2 = okhttp3.Protocol
