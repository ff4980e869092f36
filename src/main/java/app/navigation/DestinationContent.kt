package app.navigation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.flow2.DesktopViewModel
import app.home.style.HomeStyleViewModel
import app.search.SearchEventSink
import app.viewmodel3.SettingsViewModel
import app.wallpaper3.WallpaperViewModel
import app.onboarding.welcome.OnboardingWelcomeViewModel
import app.onboarding.ui.OnboardingViewModel

/**
 * A route destination's content: gets the route's view model from the back stack entry (the view model
 * owner the host provides) and hands it, with the entry, to [content]. [kind] picks the view model class:
 * 0 search, 1 home, 2 wallpaper, 3 onboarding welcome, 4 onboarding stages, 5 settings, 6 home style,
 * 7 about.
 */
class DestinationContent(
    private val content: Function4<*, *, *, *, *>,
    private val kind: Int,
) : m8.m_2 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val entry = p2 as M1.n_2
        val composer = p3 as Q.o
        val owner = J1.b_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = H3.b_2.A(owner, composer)
        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        val viewModel = s3.d_2.O(viewModelClass(), owner, factory, extras, composer)
        @Suppress("UNCHECKED_CAST")
        (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(viewModel, entry, composer, 0)
        return Unit
    }

    private fun viewModelClass(): Class<out ViewModel> = when (kind) {
        0 -> SearchEventSink::class.java
        1 -> DesktopViewModel::class.java
        2 -> WallpaperViewModel::class.java
        3 -> OnboardingWelcomeViewModel::class.java
        4 -> OnboardingViewModel::class.java
        5 -> SettingsViewModel::class.java
        6 -> HomeStyleViewModel::class.java
        else -> app.settings2.SettingsViewModel::class.java
    }
}

/** The route destination content under the name the graph builders use. */
typealias ComposeWrapper = DestinationContent
