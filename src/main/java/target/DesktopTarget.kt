package target

import java.io.Serializable

/**
 * Where a desktop item goes: a page, the dock, or a page still to be created.
 */
abstract class DesktopTarget : Serializable
