// Stands in for an R8-merged library class that RangeMath keeps one instance of; the callers only
// construct it with a kind.
package ranges;

public final class RangeSeed {
    public final int kind;

    public RangeSeed(int kind) {
        this.kind = kind;
    }
}
