// Stands in for appcompat's menu builder (obfuscated name).
package l

open class o
