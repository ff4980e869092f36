// Stand-in for Compose UI's Rect.toAndroidRect under a made-up name (app.graphics.toRect): the bounds truncated to
// whole pixels.
package app.graphics

fun i0.c_2.toRect(): android.graphics.Rect = android.graphics.Rect(a.toInt(), b.toInt(), c.toInt(), d.toInt())
