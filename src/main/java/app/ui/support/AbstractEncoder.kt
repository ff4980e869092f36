package app.ui.support

/**
 * Base class of the config SDK's shared instance (BaseEncoder.getInstance makes it).
 */
abstract class AbstractEncoder
