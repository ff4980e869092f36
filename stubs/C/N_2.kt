// Stands in for Compose foundation's LazyLayoutSemanticState (obfuscated name C.N_2): what the lazy layout's
// semantics read; the stand-in has no semantics tree, so it only names the state it reads.
package C

interface N_2
