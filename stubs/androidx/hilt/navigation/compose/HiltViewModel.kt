// Stand-in for hilt-navigation-compose's hiltViewModel(): the view model of that class from the composition's
// view model store owner (the app builds its view models through that owner's default factory).
package androidx.hilt.navigation.compose

import androidx.lifecycle.ViewModel

inline fun <reified VM : ViewModel> hiltViewModel(): VM {
    val composer = androidx.compose.runtime.currentComposer
    return s3.d_2.O(VM::class.java, J1.b_2.a(composer), null, null, composer)
}
