package app.apps

/** Where the app drawer sheet rests: the drawer state's values, which apps2 names ConfigValueHolder. */
typealias AppsSheetState = app.apps2.ConfigValueHolder
