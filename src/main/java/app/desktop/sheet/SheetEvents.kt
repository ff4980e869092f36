package app.desktop.sheet

/**
 * What the desktop's bottom sheet hands its callbacks: an action, or the item picked. Only
 * NoOpAction's default (do-nothing) callbacks name them.
 */
abstract class SheetAction

abstract class SheetItem
