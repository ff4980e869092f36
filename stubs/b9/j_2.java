// Stand-in for okio's BufferedSource under the obfuscated name b9.j_2; hands on to okio.BufferedSource.
package b9;

import java.io.Closeable;
import java.io.IOException;

public final class j_2 implements Closeable {
    public final okio.BufferedSource source;

    public j_2(okio.BufferedSource source) {
        this.source = source;
    }

    @Override public void close() throws IOException {
        source.close();
    }
}
