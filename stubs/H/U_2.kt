// Stands in for Compose text's handle state (obfuscated name).
package H

enum class U_2 {
    Cursor,
    Selection,
}
