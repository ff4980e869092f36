// Stands in for the image loader's builder under a made-up name (an R8 name that app.tasks also uses for
// an unrelated cookie callback): the context its default memory cache is sized for.
package app.image

import android.content.Context

class AccountCookieRequest(val context: Context)
