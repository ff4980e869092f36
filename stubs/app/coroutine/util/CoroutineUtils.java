// Stands in for the Kotlin library's Result.throwOnFailure under a made-up name: rethrows the
// exception of a failed result and returns for any other value.
package app.coroutine.util;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static void checkResult(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
