package com.yahoo.mobile.client.share.crashmanager;

import app.util2.CrashUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Two buffers of 255 entries of 250 characters each. All data is tightly packed.
 *
 * <pre>
 * [START OF HEADER]
 * char[4]:  Magic string: YCMB
 * uint16_t: buffer1 index
 * uint16_t: buffer2 index
 * uint8_t:  buffer1 wrap-around
 * uint8_t:  buffer2 wrap-around
 * [END OF HEADER]
 *
 * buffer1Entry {
 *   uint64_t: timestamp
 *   uint32_t: text length
 *   char[250]:   text
 * }
 *   .
 *   .
 *   .
 * [Total 255 entries]
 *
 * buffer2Entry {
 *   uint64_t     timestamp;
 *   uint32_t     text length;
 *   char[250]:   text
 * }
 *   .
 *   .
 *   .
 * [Total 255 entries]
 * </pre>
 *
 * Breadcrumbs header is 8 bytes magic string (4 chars) + 2 * 2 bytes of indexes + 2 * 1 bytes of
 * wrap-around = 14 bytes. Each buffer is 255 * 512 bytes = 130,560. Total buffer size is 261,134.
 */
public final class Breadcrumbs {

  public static final char[] magicChars = new char[] {'Y', 'C', 'M', 'B'};
  public static final String magic = new String(magicChars);
  /**
   * Each magic char takes 2 bytes, so the offsets work out to 8, 10, 12, 13 and 14; buffer2 data
   * starts at 14 + 130560 = 130574.
   */
  public static final int buffer1IndexOffset = magic.length() * 2;
  public static final int buffer2IndexOffset = buffer1IndexOffset + (Short.SIZE / Byte.SIZE);
  public static final int buffer1WrappedOffset = buffer2IndexOffset + (Short.SIZE / Byte.SIZE);
  public static final int buffer2WrappedOffset = buffer1WrappedOffset + (Byte.SIZE / Byte.SIZE);
  public static final int buffer1DataOffset = buffer2WrappedOffset + (Byte.SIZE / Byte.SIZE);
  public static final int buffer2DataOffset =
      buffer1DataOffset + BreadcrumbRing.BUFFER_SIZE * BreadcrumbRing.ENTRY_SIZE;
  public static final int bufferSize =
      buffer2DataOffset + BreadcrumbRing.BUFFER_SIZE * BreadcrumbRing.ENTRY_SIZE;

  public final BreadcrumbRing buffer1;
  public final BreadcrumbRing buffer2;
  /**
   * Null means the file failed a check; toString then returns null.
   */
  public ByteBuffer byteBuffer;

  /**
   * Create an empty Breadcrumbs instance backed by a direct buffer.
   */
  public Breadcrumbs() {
    buffer1 = new BreadcrumbRing(buffer1IndexOffset, buffer1WrappedOffset, buffer1DataOffset);
    buffer2 = new BreadcrumbRing(buffer2IndexOffset, buffer2WrappedOffset, buffer2DataOffset);
    // A direct buffer keeps the bytes outside the Java heap, at an address native code can use.
    byteBuffer = ByteBuffer.allocateDirect(bufferSize);
    byteBuffer.capacity();
    // The buffer starts zeroed, so after the magic is written both rings begin at index 0, not
    // wrapped.
    byteBuffer.asCharBuffer().put(magicChars);
  }

  /**
   * Create Breadcrumbs instance that reads in contents backed by Java IO.
   *
   * @param file The file containing the Breadcrumbs data to read contents from, invalid result in
   *     empty Breadcrumbs instance
   * @throws  FileNotFoundException
   *          If the file does not exist, is a directory rather than a regular file,
   *          or for some other reason cannot be opened for reading.
   */
  public Breadcrumbs(File file) throws FileNotFoundException {
    // On any failed check below, byteBuffer is set to null and the constructor returns; the ring
    // fields may hold partly read values.
    buffer1 = new BreadcrumbRing(buffer1IndexOffset, buffer1WrappedOffset, buffer1DataOffset);
    buffer2 = new BreadcrumbRing(buffer2IndexOffset, buffer2WrappedOffset, buffer2DataOffset);
    byteBuffer = ByteBuffer.allocate(bufferSize);
    final long fileSize = file.length();
    final int bufferCapacity = byteBuffer.capacity();
    // The file must be exactly bufferSize bytes (261,134); any other size is rejected before
    // opening.
    if (fileSize != bufferCapacity) {
      CrashUtils.logError("YCrashBreadcrumbs invalid file length %s != %s", fileSize, bufferCapacity);
      byteBuffer = null;
      return;
    }
    // Only a failure to open the file propagates; every other problem leaves a null buffer.
    final FileInputStream inputStream = new FileInputStream(file);
    int bytesRead = 0;
    final FileChannel fileChannel = inputStream.getChannel();
    try {
      // A single read is made. An IOException leaves bytesRead at 0, and a short read is rejected
      // below rather than retried.
      bytesRead = fileChannel.read(byteBuffer);
    } catch (IOException e) {
      CrashUtils.logException(e, "while reading breadcrumbs");
    }
    CrashUtils.closeQuietly(fileChannel);
    CrashUtils.closeQuietly(inputStream);
    if (bytesRead != byteBuffer.capacity()) {
      CrashUtils.logError(
          "YCrashBreadcrumbs unexpected read size %s != %s", bytesRead, byteBuffer.capacity());
      byteBuffer = null;
      return;
    }
    // Header check
    ((Buffer) byteBuffer).position(0);
    final String readMagic =
        ((Buffer) byteBuffer.asCharBuffer()).limit(magic.length()).toString();
    if (!readMagic.equals(magic)) {
      CrashUtils.logError("YCrashBreadcrumbs invalid magic: '%s'", readMagic);
      byteBuffer = null;
      return;
    }
    // Also read state from the header
    if (!BreadcrumbRing.readHeader(buffer1, byteBuffer)) {
      CrashUtils.logError("YCrashBreadcrumbs invalid index1: '%s'", buffer1.nextIndex);
      byteBuffer = null;
      return;
    }
    if (!BreadcrumbRing.readHeader(buffer2, byteBuffer)) {
      CrashUtils.logError("YCrashBreadcrumbs invalid index2: '%s'", buffer2.nextIndex);
      byteBuffer = null;
      return;
    }
  }

  /** @return a human readable string containing the contents of both buffers. */
  @Override
  public final String toString() {
    // Formatting moves the buffer position, so it runs under the lock on this instance.
    synchronized (this) {
      if (byteBuffer != null) {
        final StringBuilder stringBuilder = new StringBuilder();
        // Created per call because SimpleDateFormat keeps mutable state.
        final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        stringBuilder.append("(Buffer 1):\n");
        BreadcrumbRing.appendAll(buffer1, byteBuffer, dateFormat, stringBuilder);
        stringBuilder.append("\n(Buffer 2):\n");
        BreadcrumbRing.appendAll(buffer2, byteBuffer, dateFormat, stringBuilder);
        return stringBuilder.toString();
      }
    }
    return null;
  }
}
