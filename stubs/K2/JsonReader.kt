// Stands in for the animation library's JSON reader (obfuscated K2.c_2, and its UTF-8 reader K2.d_2): the
// keyframe parser's input. The stand-in parser reads nothing from it.
package K2

abstract class c_2

class d_2 : c_2()
