// Stands in for the SQLite support library's open-helper configuration (obfuscated name): the
// context (e) and the callback (r).
package W5

class i(@JvmField val e: Any?, @JvmField val r: Any?)
