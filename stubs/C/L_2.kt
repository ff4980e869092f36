// Stands in for Compose foundation's LazyLayoutPrefetchState (obfuscated C.L_2): the stand-in lays out no items
// ahead, so the state asks for nothing.
package C

class L_2
