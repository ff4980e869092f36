package target

/**
 * Where a desktop item goes: a page, the dock, or a page still to be created.
 */
abstract class DesktopTarget
