package search

import app.ui.createDefaultMessageEntry

internal class TrendingLoader(val viewModel: SearchViewModel){
    suspend operator fun invoke() {
        // Suspends while the flow is collected; each emission replaces the whole trending list.
        viewModel.trendingRepository.getTrending().createDefaultMessageEntry("Error loading trending searches").collect { trending ->
            viewModel.state.updateState { it.copy(trendingItems = trending) }
        }
    }
}
