// Stands in for kotlinx.serialization.json's JsonDecoder under its obfuscated name (J8.k_2): the served interface.
package J8

typealias k_2 = kotlinx.serialization.json.JsonDecoder
