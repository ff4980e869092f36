/*
 * Content-type function that returns null for any item it is given.
 */
package app.desktop.home

val NullContentType: (Any?) -> Any? = { null }
