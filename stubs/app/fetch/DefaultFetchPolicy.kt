// Stands in for the image loader's default network cache policy under its obfuscated name.
package app.fetch

object DefaultFetchPolicy
