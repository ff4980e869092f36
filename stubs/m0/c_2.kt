// Stand-in for Compose's GraphicsLayer (obfuscated m0.c_2); the draw context only carries it.
package m0

class c_2
