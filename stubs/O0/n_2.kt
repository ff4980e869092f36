// Stands in for Compose text's FontFamily.Resolver (obfuscated O0.n_2): what a paragraph resolves its fonts through.
package O0

interface n_2
