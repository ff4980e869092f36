// Stands in for the image loader's source metadata kinds under their shrunk names: an asset (i2.a_2,
// its file name), a content descriptor (i2.f_2) and an app resource (i2.q_2, package and id).
package i2

import android.content.res.AssetFileDescriptor

class a_2(@JvmField val a: String) : O4.a_2()

class f_2(@JvmField val a: AssetFileDescriptor) : O4.a_2()

class q_2(@JvmField val a: String, @JvmField val b: Int) : O4.a_2()
