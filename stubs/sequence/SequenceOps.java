// Stands in for the Kotlin library's Sequence.toList under a made-up name (sequence.SequenceOps). Hands on to it.
package sequence;

import java.util.List;
import kotlin.sequences.Sequence;

public final class SequenceOps {
    private SequenceOps() {
    }

    public static <T> List<T> toList(Sequence<? extends T> sequence) {
        return kotlin.sequences.SequencesKt.toList(sequence);
    }
}
