// Stand-in for lifecycle-runtime-compose's LifecycleEventEffect in source form: runs on the ambient composer as
// the compiled form (s3.d_2.c) does.
package androidx.lifecycle.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

fun LifecycleEventEffect(event: Lifecycle.Event, lifecycleOwner: LifecycleOwner? = null, onEvent: () -> Unit) =
    s3.d_2.c(event, lifecycleOwner, onEvent, androidx.compose.runtime.currentComposer, 0)
