// Stand-in for the Kotlin library's CoroutineSingletons under its obfuscated name (c8.a_2): COROUTINE_SUSPENDED is
// the library's own marker, so results of real suspend functions compare equal to it.
package c8;

public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private a_2() {
    }
}
