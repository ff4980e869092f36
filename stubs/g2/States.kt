// Stand-ins for the image loader's Compose side under shrunk names: g2.o the handler that turns a request into
// the painter state to show (a), the success (g_2) and error (e_2) states with their painter and result, and the
// painter of an image (l_2.c, in AsyncImage.kt).
package g2

interface o {
    suspend fun a(imageLoader: f2.m_2, request: t2.g_2): Any
}

class g_2(val painter: n0.b_2, val result: t2.o) : h_2()

class e_2(val painter: n0.b_2?, val result: t2.c_2) : h_2()

/** Paints [image] (the stand-in renderer paints nothing). */
class ImagePainter(val image: f2.j_2) : n0.b_2()
