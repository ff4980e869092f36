// Stands in for E0_2, an R8-merged class of small arithmetic and string-building helpers that the
// compiled code calls in place of inlined Kotlin expressions.
package com.google.android.gms.internal.measurement;

public final class E0_2 {
    private E0_2() {
    }

    /** Linear interpolation as the callers spell it: (end - start) * fraction + start. */
    public static float g(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    /** One step of a hash: (hash of value + accumulated) * multiplier. */
    public static int h(float value, int accumulated, int multiplier) {
        return (Float.hashCode(value) + accumulated) * multiplier;
    }

    public static int k(long value, int accumulated, int multiplier) {
        return (Long.hashCode(value) + accumulated) * multiplier;
    }

    /** The prefix followed by the number, as in "Invalid level: 7". */
    public static String n(int value, String prefix) {
        return prefix + value;
    }

    public static StringBuilder q(String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    /** Sets a node's composite key hash (Compose's Updater step): records it in the composer's slot. */
    public static void s(int compositeKeyHash, Q.o composer, int value, kotlin.jvm.functions.Function2 block) {
        composer.c0(Integer.valueOf(compositeKeyHash));
    }
}
