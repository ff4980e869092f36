// Stand-in for a Compose animation-core class under its obfuscated name s.I_2: the welcome screen's background
// effect only keeps an instance in a MutableState; members come as callers need them.
package s

class I_2
