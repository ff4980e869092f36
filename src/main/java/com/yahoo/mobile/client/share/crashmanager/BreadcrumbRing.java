package com.yahoo.mobile.client.share.crashmanager;

import app.util2.CrashUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.text.SimpleDateFormat;

/**
 * Currently tuned for 255 entries of 250 characters each, or 125KB total. All data is tightly
 * packed.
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
 */
public final class BreadcrumbRing {

  private static final int TEXT_LENGTH_MAX = 250;
  static final int BUFFER_SIZE = 255;
  /**
   * 8 + 4 + 250 * 2 = 512 bytes per entry.
   */
  static final int ENTRY_SIZE =
      8 // timestamp (long) in epoch millis
          + 4 // text length (int)
          + (TEXT_LENGTH_MAX * 2); // text (char 2-byte unicode)

  public final int indexOffset;
  public final int wrappedOffset;
  public final int dataOffset;
  public short nextIndex;
  public boolean wrapped;

  /**
   * All three offsets are absolute byte positions in the shared buffer, so two rings can live in
   * one buffer.
   */
  public BreadcrumbRing(int indexOffset, int wrappedOffset, int dataOffset) {
    this.indexOffset = indexOffset;
    this.wrappedOffset = wrappedOffset;
    this.dataOffset = dataOffset;
  }

  /**
   * Sets both fields even when it returns false. The index is valid only in the range 0 to 254.
   */
  public static boolean readHeader(BreadcrumbRing breadcrumb, ByteBuffer byteBuffer) {
    breadcrumb.nextIndex = byteBuffer.getShort(breadcrumb.indexOffset);
    // Only the byte value 1 counts as wrapped.
    breadcrumb.wrapped = byteBuffer.get(breadcrumb.wrappedOffset) == (byte) 1;
    if (breadcrumb.nextIndex < 0 || breadcrumb.nextIndex >= BUFFER_SIZE) {
      return false;
    }
    return true;
  }

  public static void writeBreadcrumb(
      BreadcrumbRing breadcrumb, ByteBuffer byteBuffer, String text) {
    final long timestamp = System.currentTimeMillis();
    final String trimmed = CrashUtils.truncate(TEXT_LENGTH_MAX, text);
    // Caps the length at 250 chars (500 bytes), so text never runs into the next entry.
    final int trimmedLength = Math.min(trimmed.length(), TEXT_LENGTH_MAX);
    ((Buffer) byteBuffer).position((breadcrumb.nextIndex * ENTRY_SIZE) + breadcrumb.dataOffset);
    byteBuffer.putLong(timestamp).putInt(trimmedLength);
    // The char view starts at the current position, which is just after the timestamp and length.
    // Writing through the view does not move byteBuffer's own position.
    byteBuffer.asCharBuffer().put(trimmed, 0, trimmedLength);
    // Wraps from 254 back to 0. After the first wrap, wrapped stays true.
    if (++breadcrumb.nextIndex >= BUFFER_SIZE) {
      breadcrumb.nextIndex = 0;
      breadcrumb.wrapped = true;
    }
    // Also update the header
    byteBuffer.putShort(breadcrumb.indexOffset, breadcrumb.nextIndex);
    byteBuffer.put(breadcrumb.wrappedOffset, (byte) (breadcrumb.wrapped ? 1 : 0));
  }

  /**
   * Appends oldest first: after a wrap, entries from nextIndex to 254 are older than those from 0
   * to nextIndex - 1.
   */
  public static void appendAll(
      BreadcrumbRing breadcrumb,
      ByteBuffer byteBuffer,
      SimpleDateFormat dateFormat,
      StringBuilder stringBuilder) {
    if (breadcrumb.wrapped) {
      for (int i = breadcrumb.nextIndex; i < BUFFER_SIZE; ++i) {
        breadcrumb.appendEntry(byteBuffer, i, dateFormat, stringBuilder);
      }
    }
    for (int i = 0; i < breadcrumb.nextIndex; ++i) {
      breadcrumb.appendEntry(byteBuffer, i, dateFormat, stringBuilder);
    }
  }

  public final void appendEntry(
      ByteBuffer byteBuffer, int index, SimpleDateFormat dateFormat, StringBuilder stringBuilder) {
    ((Buffer) byteBuffer).position((index * ENTRY_SIZE) + dataOffset);
    final long timestamp = byteBuffer.getLong();
    final int length = byteBuffer.getInt();
    final CharBuffer charBuffer = byteBuffer.asCharBuffer();
    // The stored length becomes the char limit, so only the written chars are returned.
    final String text = ((Buffer) charBuffer).limit(length).toString();
    stringBuilder.append(dateFormat.format(timestamp));
    stringBuilder.append(": ");
    stringBuilder.append(text);
    stringBuilder.append("\n");
  }
};
