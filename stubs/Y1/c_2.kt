// Stands in for the SQLite support library's open helper (obfuscated name).
package Y1

interface c_2
