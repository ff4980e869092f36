// Stand-in for kotlinx.coroutines-android's HandlerContext under its obfuscated name (v8.d_2): i is the handler
// the dispatcher posts its blocks to (a delayed resume is removed from it on cancellation).
package v8

import android.os.Handler

class d_2(@JvmField val i: Handler)
