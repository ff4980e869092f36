// Stands in for the navigation library's view-model store provider under a made-up name; the one
// caller only hands it on, so it carries no members.
package app.navigation

interface StoreProvider
