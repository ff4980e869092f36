// Stands in for a Compose UI node type (obfuscated z0.h_2) that app/ui/ComposeSupport.kt's abstract base matches and
// reads; no caller hands one in, so it carries no members.
package z0

open class h_2
