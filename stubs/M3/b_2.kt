// Stands in for one of Firebase's executor qualifier annotations under an obfuscated name (M3.b_2): it
// only names which executor a component asks its container for.
package M3

annotation class b_2
