/*
 * Static helpers for stream copying, tagged logging, locale-fixed string formatting, SHA-1 digests
 * with hex output, trimming truncation, listing a directory by file-name suffix, and reading a
 * one-line build id resource. All log output goes through log, which formats with formatMessage
 * and writes under the tag "YCrashManager". It prefers the reflected println held in LogPrinter
 * and otherwise falls back to android.util.Log. Failures in formatting, digesting, reading the
 * build id and closing are caught and turned into log output or fallback values instead of being
 * thrown.
 */
package app.util2;

import android.util.Log;

import com.google.android.gms.internal.measurement.E0_2;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.regex.Pattern;

public abstract class CrashUtils {
    /**
     * Lookup table indexed by a 4-bit value in toHexString.
     */
    public static final char[] HEX_DIGITS;
    public static boolean initialized;
    public static String buildId;
    public static final byte[] GZIP_MAGIC;

    /**
     * Copies input into output in 4096-byte chunks and returns the number of bytes copied; a null
     * output is replaced with a new ByteSink.
     */
    public static long copyStream(InputStream input, OutputStream output, boolean closeOutput) throws IOException {
        try {
            if (output == null) {
                output = new ByteSink();
            }
            byte[] buffer = new byte[4096];
            long total = 0L;
            do {
                int read;
                // The copy ends on the first read that returns 0 or less; output is flushed only
                // on this normal exit.
                if ((read = input.read(buffer)) <= 0) {
                    output.flush();
                    return total;
                }
                // For example, reads of 4096, 4096 and 1808 bytes add up to 10000.
                total += (long)read;
                output.write(buffer, 0, read);
            } while (true);
        }
        finally {
            // The input is closed even when a read or write throws; the output is closed only when
            // the caller asks for it.
            CrashUtils.closeQuietly(input);
            if (closeOutput) {
                CrashUtils.closeQuietly(output);
            }
        }
    }

    public static void log(String format, int priority, Object ... args) {
        String message = CrashUtils.formatMessage(format, args);
        // Prefer the shared logger when it is available, else fall back to android.util.Log
        if (LogPrinter.printlnMethod != null) {
            try {
                // Static method, so the receiver is null; priority is autoboxed to Integer to
                // match the reflected int parameter. If the invoke fails with either caught
                // exception, the message still reaches Log.println below.
                LogPrinter.printlnMethod.invoke(null, priority, "YCrashManager", message);
                return;
            }
            catch (IllegalAccessException illegalAccessException) {
            }
            catch (InvocationTargetException invocationTargetException) {
            }
        }
        Log.println(priority, "YCrashManager", message);
    }

    public static void logError(String format, Object ... args) {
        // 6 is android.util.Log.ERROR.
        CrashUtils.log(format, 6, args);
    }

    public static void logException(Throwable throwable, String format, Object ... args) {
        // The caller's message is formatted first and passed in as an argument, so any percent
        // signs it contains are not parsed again; the output reads as "<SimpleName>
        // <message>:\n<stack trace>".
        CrashUtils.log("%s %s:\n%s", 6, throwable.getClass().getSimpleName(), CrashUtils.formatMessage(format, args), Log.getStackTraceString(throwable));
    }

    public static String formatMessage(String format, Object ... args) {
        try {
            // Locale.US keeps numbers formatted the same on every device locale.
            format = String.format(Locale.US, format, args);
        }
        catch (IllegalFormatException illegalFormatException) {
            // A bad pattern never propagates: the returned text names the pattern and carries the
            // exception's stack trace.
            StringBuilder stringBuilder = E0_2.q("Illegal format: '", format, "':\n");
            stringBuilder.append(Log.getStackTraceString(illegalFormatException));
            format = stringBuilder.toString();
        }
        return format;
    }

    public static byte[] sha1Digest(byte[] data) {
        try {
            // A new MessageDigest is fetched on each call; SHA-1 yields 20 bytes.
            return MessageDigest.getInstance("SHA-1").digest(data);
        }
        catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            CrashUtils.logException(noSuchAlgorithmException, "in getSha1Digest");
            // On failure the result is an empty array, which toHexString turns into an empty
            // string.
            return new byte[0];
        }
    }

    public static boolean isNullOrEmpty(String value) {
        // Whitespace-only strings such as " " count as non-empty.
        if (value != null && !value.isEmpty()) {
            return false;
        }
        return true;
    }

    public static String[] listMatchingFiles(File directory, String suffix) {
        // The suffix is quoted so regex characters match literally: ".txt" matches "a.txt" but not
        // "atxt".
        Pattern pattern = Pattern.compile(".*" + Pattern.quote(suffix) + "$");
        String[] names = directory.list(new PatternFileFilter(pattern));
        // File.list returns null when the path is not a directory or cannot be read, so callers
        // always receive an array.
        if (names == null) {
            names = new String[]{};
        }
        return names;
    }

    /**
     * Returns the trimmed first line of the classpath resource build_uuid.txt, or null when the
     * resource is missing, the line is blank or absent, or reading fails.
     */
    public static String readBuildId() {
        BufferedReader reader = null;
        String result = null;
        try {
            InputStream stream = CrashUtils.class.getClassLoader().getResourceAsStream("build_uuid.txt");
            if (stream == null) {
                // 5 is android.util.Log.WARN. The finally block still runs here with a null
                // reader, which closeQuietly ignores.
                CrashUtils.log("No such resource: %s", 5, "build_uuid.txt");
                return null;
            }
            reader = new BufferedReader(new InputStreamReader(stream));
            String line = reader.readLine();
            if (line != null) {
                line = line.trim();
                if (!line.isEmpty()) {
                    result = line;
                }
            }
        }
        catch (IOException | RuntimeException exception) {
            CrashUtils.logException(exception, "in BuildIdLoader.readBuildIdFile");
        }
        finally {
            // Closing the BufferedReader also closes the wrapped resource stream.
            CrashUtils.closeQuietly(reader);
        }
        return result;
    }

    /**
     * Null is ignored, and IOException and RuntimeException thrown by close are swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
                return;
            }
            catch (IOException iOException) {
            }
            catch (RuntimeException runtimeException) {
            }
        }
    }

    public static String toHexString(byte[] data) {
        if (data == null) {
            return null;
        }
        // Each byte takes two chars, high nibble first: byte 0x3C becomes HEX_DIGITS[3] followed
        // by HEX_DIGITS[12].
        char[] chars = new char[data.length * 2];
        int index = 0;
        for (byte value : data) {
            // Masking with 255 first drops sign extension, so -1 gives a high nibble of 15 rather
            // than a negative index.
            int high = (value & 255) >> 4;
            int next = index + 1;
            chars[index] = HEX_DIGITS[high & 15];
            index = next + 1;
            chars[next] = HEX_DIGITS[value & 15];
        }
        return new String(chars);
    }

    /**
     * Trims, cuts to maxLength and trims again: maxLength 5 turns "  hello world " into "hello
     * world", then "hello".
     */
    public static String truncate(int maxLength, String value) {
        if (value == null) {
            return null;
        }
        value = value.trim();
        String truncated = value;
        if (value.length() > maxLength) {
            int end = maxLength;
            // Do not cut a surrogate pair in half
            if (maxLength > 0) {
                int lastIndex = maxLength - 1;
                // With maxLength 3 and "ab" followed by a two-char surrogate pair, index 2 holds
                // the high surrogate, so the cut happens at 2 and gives "ab".
                end = Character.isHighSurrogate(value.charAt(lastIndex)) ? lastIndex : maxLength;
            }
            truncated = value.substring(0, end).trim();
        }
        return truncated;
    }

    static {
        HEX_DIGITS = new char[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};
        GZIP_MAGIC = new byte[]{31, -117, 8, 0};
    }

}
