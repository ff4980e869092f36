package app.apps

/** Where the app drawer sheet rests: the drawer's own ConfigValueHolder (CLOSED, FULLY_OPEN), which its Java files name. */
typealias AppsSheetState = app.apps2.ConfigValueHolder
