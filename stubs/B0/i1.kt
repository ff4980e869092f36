// Stands in for Compose text's selection adjustment (obfuscated name).
package B0

interface i1
