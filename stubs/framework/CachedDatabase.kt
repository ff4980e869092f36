// Stands in for the SQLite support library's framework database wrapper under a made-up name; the
// obfuscated name Z1.b_2 is the same class.
package framework

typealias CachedDatabase = Z1.b_2
