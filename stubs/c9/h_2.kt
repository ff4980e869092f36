// Stands in for okio's zip archive entry (internal, obfuscated name): a is the entry's canonical path.
package c9

import okio.Path

class h_2(@JvmField val a: Path)
