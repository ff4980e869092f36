package app.apps

/** An entry of an app list with the key NoOpAction's sort lambda orders the list by. */
class AppListEntry(val details: Details) {
    class Details(val sortKey: String)
}
