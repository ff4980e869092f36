// Stands in for okio's zip opener (openZip, internal to okio) under a made-up name; hands on to it. The
// predicate is given each entry as a c9.h_2 (its canonical path) and keeps those it returns true for.
package app.range;

import java.io.IOException;
import kotlin.jvm.functions.Function1;

public final class JarScanner {
    private JarScanner() {
    }

    public static okio.FileSystem openArchive(okio.Path zipPath, okio.FileSystem fileSystem,
            Function1<Object, Object> predicate) throws IOException {
        return okio.internal.ZipFilesKt.openZip(zipPath, fileSystem,
                entry -> (Boolean) predicate.invoke(new c9.h_2(entry.getCanonicalPath())));
    }
}
