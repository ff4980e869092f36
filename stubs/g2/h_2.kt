// Stands in for the image loader's painter state (obfuscated name): the base of the loading, success and
// error states a state transform receives and returns.
package g2

abstract class h_2
