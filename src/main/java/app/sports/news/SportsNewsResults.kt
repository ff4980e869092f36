package app.sports.news

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The sports feed's results, shaped as the trending news results are. */
@Serializable
data class SportsNewsResults(
    @SerialName("trending.story") val trendingStory: SportsNewsResultsTrendingStory,
)
