// Stand-in for a library class under its obfuscated name z7.c_2, which settings' FunctionAdapter2 only casts its
// value to before running its action; no member is called, so it has none.
package z7

class c_2
