// Stands in for the animation library's composition (obfuscated z2.a_2): the parsed animation its player shows.
// The stand-in player draws nothing, so the composition holds no frames.
package z2

class a_2
