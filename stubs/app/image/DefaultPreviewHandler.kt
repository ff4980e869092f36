// Stands in for the image composables' default preview handler under its obfuscated name.
package app.image

object DefaultPreviewHandler
