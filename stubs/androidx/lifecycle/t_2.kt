// Stands in for an androidx.lifecycle interface under its obfuscated name t_2; MainActivity
// implements it and no member of it is called.
package androidx.lifecycle

interface t_2
