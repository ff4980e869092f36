package app.news3

import java.io.Serializable

/**
 * What the news card shows; kept in the saved state, so every state is Serializable.
 */
sealed class NewsState : Serializable
