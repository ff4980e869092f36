package app.diagnostics;

import app.util2.CrashUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads native crash dump files: 1 is a binary minidump (starts with "MDMP"), 2 a text microdump.
 */
public abstract class DumpFileInfo {

    public static int getDumpFileType(File dump) {
        byte[] magic = new byte[4];
        FileInputStream input = null;
        try {
            input = new FileInputStream(dump);
            int read = input.read(magic);
            return read == 4 && "MDMP".equals(new String(magic, StandardCharsets.US_ASCII)) ? 1 : 2;
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            CrashUtils.closeQuietly(input);
        }
    }

    /** SHA-1 of the microdump text, in hex. */
    public static String getStackTraceDigest(File dump) {
        try {
            return CrashUtils.toHexString(CrashUtils.sha1Digest(DiagnosticCollectors.readFileText(dump).getBytes(StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
