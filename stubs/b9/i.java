// Stand-in for okio's BufferedSink under the obfuscated name b9.i; hands on to okio.BufferedSink.
package b9;

public final class i {
    public final okio.BufferedSink sink;

    public i(okio.BufferedSink sink) {
        this.sink = sink;
    }
}
