package app.activityresult.legacy

/**
 * The request code and callback of an activity started the old way (startActivityForResult);
 * MainActivity.onActivityResult consumes it and hands the callback whether the result was OK.
 */
class ActivityResultHelperLegacy {
    var pendingRequest: Pair<Int, (Boolean) -> Any?>? = null
}
