package app.folder

/** What a folder hands its callback; only NoOpAction's default (do-nothing) callback names it. */
abstract class FolderAction
