// Stands in for the image loader's per-request decode options (t2.m_2) under its shrunk name: the
// context the request decodes in.
package t2

import android.content.Context

class m_2(@JvmField val a: Context)
