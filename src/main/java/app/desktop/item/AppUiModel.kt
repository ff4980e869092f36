package app.desktop.item

/** What a desktop cell hands its click, long-click and edit callbacks: the UI event or request it raises. */
typealias AppUiModel = Any?
