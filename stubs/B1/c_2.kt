// Stands in for emoji2's init callback for Compose (obfuscated name): sets the state once loaded.
package B1

class c_2(val state: Any?, val owner: Any?)
