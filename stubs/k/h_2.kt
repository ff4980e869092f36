// Stands in for appcompat's menu (obfuscated name).
package k

open class h_2
