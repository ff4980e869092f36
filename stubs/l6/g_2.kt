// Stand-in for an image painter holder (obfuscated l6.g_2); the painter lookup only checks its type.
package l6

class g_2
