// Stands in for Compose's layout coordinates (obfuscated name).
package P0

interface A_2
