// Stand-in for an R8-merged helper class (W3.u0_2) of the Kotlin library and Compose: Result's throwOnFailure and
// createFailure, and IntOffset packing. Other members of the class belong to whoever needs them.
package W3;

public final class u0_2 {
    private u0_2() {
    }

    /** throwOnFailure: a failed result (Result.Failure) throws its exception. Hands on to the library. */
    public static void Q(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** PaddingValues(all = dp): the same padding on every side. */
    public static app.measure.T_2 E(float dp) {
        return new app.measure.T_2(dp, dp, dp, dp);
    }

    /** IntOffset(x, y), packed. */
    public static long g(int x, int y) {
        return ((long) x << 32) | (y & 0xffffffffL);
    }

    /** createFailure: a failure as a continuation resumes with it (the library's unboxed Result.Failure). */
    public static Object z(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
