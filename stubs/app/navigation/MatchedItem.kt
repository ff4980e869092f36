// Stands in for the navigation library's destination under a made-up name; the one caller only
// hands it on, so it carries no members.
package app.navigation

open class MatchedItem
