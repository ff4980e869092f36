// Stand-in for Compose text's ResolvedTextDirection under its obfuscated name (U0.h_2).
package U0

enum class h_2 { Ltr, Rtl }
