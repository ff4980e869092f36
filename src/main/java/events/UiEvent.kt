package events

/** An event a screen sends to its view model's onEvent. */
interface UiEvent
