package app.desktop.home

import app.launcher.LaunchEventDto
import java.io.Serializable

/** What the app drawer sends to HomeViewModel.handleEvent. */
sealed class HomeEvent : Serializable {
    /** An app tapped in the drawer: it is launched and the launch recorded. */
    data class AppClickHandler(val launch: LaunchEventDto) : HomeEvent()

    /** The drawer's search field was tapped: the search screen opens. */
    data object OnboardingEvent : HomeEvent()
}
