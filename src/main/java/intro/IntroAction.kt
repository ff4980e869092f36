package intro

/**
 * An event sent from the news card (more, retry) to its view model.
 */
abstract class IntroAction
