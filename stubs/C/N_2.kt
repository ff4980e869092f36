// Stand-in for Compose foundation's LazyLayoutSemanticState (obfuscated C.N_2): what a lazy layout's semantics read.
package C

interface N_2
