// Stands in for okhttp's TlsVersion under its obfuscated name (O8.L_2): the served okhttp enum.
package O8

typealias L_2 = okhttp3.TlsVersion
