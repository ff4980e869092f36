// Stands in for the Compose runtime's ComposableLambdaImpl under the made-up name the decompiled Java callers
// import (composable.ComposableLambda): the same composable lambda as Y.a_2.
package composable

class ComposableLambda(key: Int, block: Any?, tracked: Boolean) : Y.a_2(key, block, tracked)
