// Stands in for an R8-merged helper class under a made-up name (core.CoroutineUtils): the Kotlin library's
// Result.throwOnFailure. Other members of the class belong to whoever needs them.
package core;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** throwOnFailure: a failed result (Result.Failure) throws its exception. Hands on to the library. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
