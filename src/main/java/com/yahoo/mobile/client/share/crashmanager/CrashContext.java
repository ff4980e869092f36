/*
 * Keeps crash metadata in one fixed-size ByteBuffer laid out as a binary record: a four-char
 * magic, length-prefixed UTF-16 string slots, int and long fields at offsets fixed in the static
 * block, and ten tag slots. The first constructor fills a new direct buffer from the application
 * and starts a CrashContextHelper that keeps device-state fields current. The second loads a saved
 * record and keeps it only if its size and magic match, else it leaves buffer null. String reads
 * and writes move the buffer's shared position, so callers hold this object's monitor, as the
 * synchronized setters and the helper's blocks do.
 */
package com.yahoo.mobile.client.share.crashmanager;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.util.Log;

import hashing.HashCombiner;
import app.diagnostics.DiagnosticCollectors;
import app.util2.CrashUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;

/**
 * Stores and reads crash context.
 */
public final class CrashContext
{
    /* Constants --------------------------------------------------------------------------------------------------- */

    public static final char[] MAGIC_CHARS = { 'Y', 'C', 'T', 'X' };

    /**
     * String form of the magic, compared against the first four chars of a loaded file.
     */
    public static final String MAGIC = new String(MAGIC_CHARS);
    /**
     * Start offsets of the ten tag slots, filled by the static block; each slot holds a 20-char
     * key at the offset and a 100-char value 44 bytes later.
     */
    public static final int[] FIELD_OFFSETS = new int[10];
    public static int nextOffset;
    /**
     * Byte offsets into the buffer, assigned in the static block; the trailing numbers are sizes
     * in chars for strings and bytes for numbers, so a 100-char string slot takes 4 + 2 × 100 =
     * 204 bytes.
     */
    public static final int HEADER_SIZE;       /* 8  */
    public static final int RELEASE_NAME;      /* 100 */
    public static final int INSTANT_APP_FLAG;  /* 4 */
    public static final int PROCESS_ID;        /* 4 */
    public static final int START_TIME;        /* 8 */
    public static final int DEVICE_INFO;       /* 4 */
    public static final int VERSION_CODE;      /* 4 */
    public static final int OPERATOR_NAME;     /* 100 */
    public static final int LOCALE_NAME;       /* 100 */
    public static final int ORIENTATION;       /* 4 */
    public static final int AVAILABLE_STORAGE; /* 8 */
    public static final int TOTAL_STORAGE;     /* 8 */
    public static final int TOTAL_MEMORY;      /* 8 */
    public static final int USED_MEMORY;       /* 8 */
    public static final int VM_PEAK;           /* 8 */
    public static final int VM_RSS;            /* 8 */
    public static final int VM_SIZE;           /* 8 */
    public static final int CONNECTIVITY_STATE;/* 4 */
    public static final int CONNECTIVITY_TYPE; /* 4 */
    public static final int USERNAME;          /* 100 */

    /**
     * Total record size: tags begin at 1120 and ten 248-byte slots end at 3600, the exact length a
     * saved file must have.
     */
    public static final int BUFFER_SIZE;

    /* Fields ------------------------------------------------------------------------------------------------------ */

    public final ByteBuffer buffer;

    /* Initialization ---------------------------------------------------------------------------------------------- */

    public CrashContext(
            final Application application,
            final YCrashManagerConfig.FrozenConfig config,
            final long startTime,
            final int versionCode)
    {
        // allocateDirect zeroes every byte, so any field not written below reads as 0 or an empty
        // string.
        this.buffer = ByteBuffer.allocateDirect(BUFFER_SIZE);

        // The char view starts at position 0 and does not move the byte buffer, so the four magic
        // chars fill bytes 0 to 7, which is HEADER_SIZE.
        this.buffer.asCharBuffer().put(MAGIC_CHARS);

        /*
         * Installer name
         */
        final PackageManager packageManager = application.getPackageManager();
        // A null package manager only logs; the installer name then stays null and is stored as an
        // empty string.
        if (packageManager == null) {
            CrashUtils.log("Context.getPackageManager returned null", Log.WARN);
        }

        String installerPackageName = null;
        if (packageManager != null) {
            try {
                installerPackageName =
                    packageManager.getInstallerPackageName(application.getPackageName());
            }
            catch (final RuntimeException ex) {
                // A runtime failure is logged and leaves the installer name null.
                CrashUtils.logException(ex, "in PackageManagerCollector.getInstallerPackageName");
            }
        }

        // The installer name has no named offset: its slot starts right after the magic, and its
        // 204 bytes end at 212, where INSTANT_APP_FLAG begins.
        writeString(installerPackageName, HEADER_SIZE, 100);

        /*
         * Instant app flag
         */
        int instantApp = -1;
        // The instant-app flag stays -1 unless reflection succeeds, which sets it to 1 or 0;
        // reflection is tried only when the class lookup returns a class.
        final Class<?> instantAppsClass =
            DiagnosticCollectors.loadClassOrNull("com.google.android.gms.instantapps.InstantApps");
        if (instantAppsClass != null) {
            try {
                final Method packageManagerCompat =
                    instantAppsClass.getMethod("getPackageManagerCompat", Context.class);
                // The method is static, so the receiver passed to invoke is null.
                final Object packageManagerCompatObject = packageManagerCompat.invoke(null, application);

                final Method isInstantApp =
                    packageManagerCompatObject.getClass().getMethod("isInstantApp");
                final Object instantAppFlag =
                    isInstantApp.invoke(packageManagerCompatObject);
                // A null compat object or null result raises NullPointerException, which the
                // RuntimeException branch logs, leaving the flag at -1.
                instantApp = (Boolean) instantAppFlag ? 1 : 0;
            }
            catch (final IllegalAccessException
                         | InvocationTargetException
                         | NoSuchMethodException ex) {
                /* Reflection failed; the flag stays -1 */
            }
            catch (final RuntimeException ex) {
                CrashUtils.logException(ex, "while collecting isInstantApp");
            }
        }

        this.buffer.putInt(INSTANT_APP_FLAG, instantApp);

        /*
         * PID
         */
        final int pid = Process.myPid();

        this.buffer.putInt(PROCESS_ID, pid);

        /*
         * Release name
         */
        writeString(null, RELEASE_NAME, 100);

        /*
         * Start time
         */
        this.buffer.putLong(START_TIME, startTime);

        /*
         * Device info
         */
        final int deviceInfo = HashCombiner.seed(1);

        this.buffer.putInt(DEVICE_INFO, deviceInfo);

        /*
         * Version code
         */
        this.buffer.putInt(VERSION_CODE, versionCode);

        /*
         * Operator name
         */
        writeString(null, OPERATOR_NAME, 100);

        /*
         * Locale name
         */
        writeString(null, LOCALE_NAME, 100);

        /*
         * Screen orientation
         */
        this.buffer.putInt(ORIENTATION, 0);

        /*
         * Available storage
         */
        this.buffer.putLong(AVAILABLE_STORAGE, 0);

        /*
         * Total storage
         */
        this.buffer.putLong(TOTAL_STORAGE, 0);

        /*
         * Total memory
         */
        this.buffer.putLong(TOTAL_MEMORY, 0);

        /*
         * Used memory
         */
        this.buffer.putLong(USED_MEMORY, 0);

        /*
         * Peak virtual memory
         */
        this.buffer.putLong(VM_PEAK, 0);

        /*
         * Resident memory
         */
        this.buffer.putLong(VM_RSS, 0);

        /*
         * Virtual memory size
         */
        this.buffer.putLong(VM_SIZE, 0);

        /*
         * Connectivity state
         */
        this.buffer.putInt(CONNECTIVITY_STATE, -2);

        /*
         * Connectivity type
         */
        this.buffer.putInt(CONNECTIVITY_TYPE, -2);

        /*
         * Username
         */
        writeString(null, USERNAME, 100);

        /*
         * Tags
         */
        for (int i = 0; i < FIELD_OFFSETS.length; ++i) {
            // Every tag slot starts with a zero-length key and value, so getTags yields an empty
            // map until setTags stores pairs.
            final int offset = FIELD_OFFSETS[i];
            writeString(null, offset, 20);
            writeString(null, offset + 44, 100);
        }

        /*
         * Configuration
         */
        this.includeCarrierName = config.includeCarrierName;
        // Both flags are set before the helper is built, because its thread reads them under this
        // object's monitor before each operator or locale write.
        this.includeLocaleName = config.includeLocaleName;

        /*
         * Configuration-dependent readers
         */
        final AppStateUpdater appStateUpdater = new AppStateUpdater(this);

        // Constructing the helper starts its thread, lifecycle callbacks and ten-second task; its
        // send methods write into the CrashContext held by the updater built from this object.
        new CrashContextHelper(
            application,
            appStateUpdater,
            this.includeCarrierName);
    }

    /**
     * Constructor for loading from disk.
     * @param file file to load context from.
     * @throws FileNotFoundException if file couldn't be opened.
     */
    public CrashContext(final File file) throws FileNotFoundException
    {
        // The loaded copy is a heap buffer of the same BUFFER_SIZE.
        final ByteBuffer byteBuffer = ByteBuffer.allocate(BUFFER_SIZE);
        // Size is checked before opening, so a file of any other length, such as 3599 bytes, is
        // rejected without reading.
        if (file.length() != byteBuffer.capacity()) {
            CrashUtils.logError(
                "YCrashContext invalid file length %s != %s",
                file.length(),
                byteBuffer.capacity());
            this.buffer = null;
            return;
        }

        // Only this open can throw the declared FileNotFoundException; later failures are logged
        // and leave buffer null.
        final FileInputStream stream = new FileInputStream(file);
        final FileChannel channel = stream.getChannel();
        int readBytes = 0;
        try {
            // A single read call; an IOException leaves readBytes at 0, and both that and a short
            // read fail the size check below.
            readBytes = channel.read(byteBuffer);
        }
        catch (final IOException ex) {
            CrashUtils.logException(ex, "while reading context");
        }
        // Both are closed before validation, whatever the read returned.
        CrashUtils.closeQuietly(channel);
        CrashUtils.closeQuietly(stream);

        if (readBytes != byteBuffer.capacity()) {
            CrashUtils.logError(
                "YCrashContext unexpected read size %s != %s",
                readBytes,
                byteBuffer.capacity());
            this.buffer = null;
            return;
        }

        // After the read the position sits at the end, and asCharBuffer views from the position,
        // so without this rewind the magic check would see no chars.
        byteBuffer.position(0);

        final String magic = byteBuffer.asCharBuffer().limit(4).toString();
        if (!magic.equals(MAGIC)) {
            CrashUtils.logError("YCrashContext invalid magic: '%s'", magic);
            this.buffer = null;
            return;
        }

        // buffer is set only on this path; every rejection above leaves it null.
        this.buffer = byteBuffer;
    }

    /* Storage ----------------------------------------------------------------------------------------------------- */

    public String readString(final int offset)
    {
        // Moves the position to offset, reads the 4-byte char count, and views that many chars
        // from offset + 4; a count of 0 returns "" without touching chars. The position is left
        // changed, so this must not run alongside a writer without the monitor.
        final ByteBuffer buffer = this.buffer;
        buffer.position(offset);
        final int length = buffer.getInt();
        return
            length == 0
                ? ""
                : buffer.asCharBuffer().limit(length).toString();
    }

    public synchronized HashMap<String, String> getTags()
    {
        // At most ten entries, one per slot.
        final HashMap<String, String> tags = new HashMap<>(FIELD_OFFSETS.length);
        for (int i = 0; i < FIELD_OFFSETS.length; ++i) {
            final int offset = FIELD_OFFSETS[i];

            final String key = readString(offset);
            final String value = readString(offset + 44);
            // Cleared slots have an empty key or value and are skipped; a key repeated in two
            // slots keeps the later slot's value.
            if (!CrashUtils.isNullOrEmpty(key)
                && !CrashUtils.isNullOrEmpty(value)) {
                tags.put(key, value);
            }
        }

        return tags;
    }

    /**
     * Writes a 4-byte char count at offset followed by that many UTF-16 chars: "en_US" at
     * LOCALE_NAME (644) puts 5 at bytes 644–647 and the chars at 648–657. Null writes a count of
     * 0. Chars past the new count from a longer earlier value stay in place, but readString never
     * reads them.
     */
    public void writeString(final String string, final int offset, final int maxSize)
    {
        final String truncated = CrashUtils.truncate(maxSize, string);

        final ByteBuffer buffer = this.buffer;
        buffer.position(offset);

        /*
         * String length
         */
        final int length = Math.min(truncated == null ? 0 : truncated.length(), maxSize);
        buffer.putInt(length);

        /*
         * String value
         */
        if (length > 0) {
            // putInt advanced the position by 4, so this view starts right after the count.
            final CharBuffer charBuffer = buffer.asCharBuffer();
            charBuffer.put(truncated, 0, length);
        }
    }

    /* Setters ----------------------------------------------------------------------------------------------------- */

    public synchronized void setReleaseName(final String releaseName)
    {
        // buffer is null only when the loading constructor rejected its file.
        if (buffer == null) {
            throw new IllegalStateException("setReleaseName called on read-only context");
        }
        // Names longer than 100 chars are cut to 100.
        writeString(releaseName, RELEASE_NAME, 100);
    }

    /**
     * Sets custom tags for this crash.
     * @param tags tags to set.
     */
    public synchronized void setTags(final Map tags)
    {
        if (buffer == null) {
            throw new IllegalStateException("setTags called on read-only context");
        }

        /*
         * Add new tags.
         */
        int i = 0;
        // A null map just clears every tag slot.
        if (tags != null) {
            for (final Object tagObject : tags.entrySet()) {
                final Map.Entry<String, String> tag = (Map.Entry) tagObject;
                final String key = tag.getKey();
                final String value = tag.getValue();
                // Entries with a null or empty key or value are skipped and use no slot.
                if (!CrashUtils.isNullOrEmpty(key)
                    && !CrashUtils.isNullOrEmpty(value)) {
                    // Each stored pair takes the next slot; keys are cut to 20 chars and values to
                    // 100.
                    final int offset = FIELD_OFFSETS[i++];
                    writeString(key, offset, 20);
                    writeString(value, offset + 44, 100);

                    // Stops after ten stored pairs; with more valid entries, the map's iteration
                    // order decides which ten are kept.
                    if (i >= FIELD_OFFSETS.length) {
                        break;
                    }
                }
            }
        }

        /*
         * Purge remaining tags, if any.
         */
        for (int j = i; j < FIELD_OFFSETS.length; ++j) {
            // Clears slots i to 9 so tags from an earlier call don't survive; storing three pairs
            // clears slots 3 to 9.
            final int offset = FIELD_OFFSETS[j];
            writeString(null, offset, 20);
            writeString(null, offset + 44, 100);
        }
    }

    public synchronized void setUsername(final String username)
    {
        if (buffer == null) {
            throw new IllegalStateException("setUsername called on read-only context");
        }
        writeString(username, USERNAME, 100);
    }

    /* Symbols for updating configuration. */

    public boolean includeCarrierName = true;
    /**
     * Both include flags are read by the helper under this object's monitor; the constructor
     * overwrites them from the configuration before the helper starts.
     */
    public boolean includeLocaleName = true;
    public int pendingFlags = 0;
    public int reserved = 0;

    static {
        /*
         * Layout in bytes: a string is a 4-byte length followed by 2 bytes per char,
         * a tag is a 20-char key slot (44 bytes) followed by a 100-char value slot (204 bytes).
         */
        nextOffset = HEADER_SIZE = MAGIC_CHARS.length * 2;
        // Each offset is the previous one plus that field's size: the installer slot fills 8–211,
        // putting INSTANT_APP_FLAG at 212, PROCESS_ID at 216 and RELEASE_NAME at 220, whose
        // 204-byte slot puts START_TIME at 424.
        INSTANT_APP_FLAG = nextOffset = HEADER_SIZE + 204;
        PROCESS_ID = nextOffset = HEADER_SIZE + 208;
        RELEASE_NAME = nextOffset = HEADER_SIZE + 212;
        START_TIME = nextOffset = HEADER_SIZE + 416;
        DEVICE_INFO = nextOffset = HEADER_SIZE + 424;
        VERSION_CODE = nextOffset = HEADER_SIZE + 428;
        OPERATOR_NAME = nextOffset = HEADER_SIZE + 432;
        LOCALE_NAME = nextOffset = HEADER_SIZE + 636;
        ORIENTATION = nextOffset = HEADER_SIZE + 840;
        AVAILABLE_STORAGE = nextOffset = HEADER_SIZE + 844;
        TOTAL_STORAGE = nextOffset = HEADER_SIZE + 852;
        TOTAL_MEMORY = nextOffset = HEADER_SIZE + 860;
        USED_MEMORY = nextOffset = HEADER_SIZE + 868;
        VM_PEAK = nextOffset = HEADER_SIZE + 876;
        VM_RSS = nextOffset = HEADER_SIZE + 884;
        VM_SIZE = nextOffset = HEADER_SIZE + 892;
        CONNECTIVITY_STATE = nextOffset = HEADER_SIZE + 900;
        CONNECTIVITY_TYPE = nextOffset = HEADER_SIZE + 904;
        // USERNAME sits at 916; its 204-byte slot ends at 1120, where the first tag slot begins.
        USERNAME = nextOffset = HEADER_SIZE + 908;

        nextOffset = HEADER_SIZE + 1112;
        for (int i = 0; i < FIELD_OFFSETS.length; ++i) {
            FIELD_OFFSETS[i] = nextOffset;
            // 248 is a 44-byte key slot plus a 204-byte value slot; ten slots end at 3600.
            nextOffset += 248;
        }

        BUFFER_SIZE = nextOffset;
    }
}
