// Stands in for the future retrofit completes from a callback, under its shrunk name (d9.i).
package d9

import java.util.concurrent.CompletableFuture

class i : CompletableFuture<Any?>()
