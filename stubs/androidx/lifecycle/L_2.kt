// Stand-in for lifecycle-viewmodel-ktx's ViewModelKt under its obfuscated name (androidx.lifecycle.L_2): i is
// viewModelScope. Hands on to the library.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object L_2 {
    @JvmStatic fun i(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
