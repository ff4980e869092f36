package app.util2;

import android.content.Context;

import java.io.File;

/**
 * Loads native libraries by path from the app's native library folder, for when
 * System.loadLibrary cannot find them.
 */
public abstract class DesktopStateLoaded {

    /**
     * Throws UnsatisfiedLinkError for the first library that is missing or fails to load.
     */
    public static void loadLibraries(Context context, String[] names) {
        String dir = context.getApplicationInfo().nativeLibraryDir;
        for (String name : names) {
            File file = new File(dir, System.mapLibraryName(name));
            if (dir == null || !file.isFile()) {
                throw new UnsatisfiedLinkError("Library not found: " + file);
            }
            System.load(file.getAbsolutePath());
        }
    }
}
