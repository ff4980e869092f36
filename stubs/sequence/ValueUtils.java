// Stands in for the Kotlin library's Iterator.asSequence under a made-up name (sequence.ValueUtils). Hands on to it.
package sequence;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class ValueUtils {
    private ValueUtils() {
    }

    public static <T> Sequence<T> asSequence(Iterator<? extends T> iterator) {
        return kotlin.sequences.SequencesKt.asSequence((Iterator<T>) iterator);
    }
}
