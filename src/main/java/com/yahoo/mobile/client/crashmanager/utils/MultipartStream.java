package com.yahoo.mobile.client.crashmanager.utils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a multipart/form-data body part by part. The delimiter in data is CR LF "--" and the
 * boundary; length says how much of data is in use (the first delimiter has no leading CR LF, so
 * a reader shifts data by two and calls reset). An ItemInputStream gives the bytes of one part up
 * to the next delimiter; readBoundary then steps over that delimiter.
 */
public class MultipartStream {
    public static final byte[] HEADER_SEPARATOR = {13, 10, 13, 10};

    public final InputStream input;
    public final byte[] data;
    public int length;
    public String charsetName;

    // Partial-match table of data[0..length): the longest proper prefix that is also a suffix
    int[] table;
    final byte[] buffer;
    int head;
    int tail;

    public MultipartStream(InputStream input, byte[] boundary) {
        this.input = input;
        this.data = new byte[boundary.length + 4];
        data[0] = 13;
        data[1] = 10;
        data[2] = '-';
        data[3] = '-';
        System.arraycopy(boundary, 0, data, 4, boundary.length);
        this.length = data.length;
        this.buffer = new byte[Math.max(4096, 2 * data.length)];
        reset();
    }

    /** Recomputes the search table after data or length changed. */
    public void reset() {
        table = new int[length];
        int k = 0;
        for (int i = 1; i < length; i++) {
            while (k > 0 && data[i] != data[k]) {
                k = table[k - 1];
            }
            if (data[i] == data[k]) {
                k++;
            }
            table[i] = k;
        }
    }

    /** Moves the unread bytes to the front and reads more; false at the end of the input. */
    boolean fill() throws IOException {
        System.arraycopy(buffer, head, buffer, 0, tail - head);
        tail -= head;
        head = 0;
        int read = input.read(buffer, tail, buffer.length - tail);
        if (read <= 0) {
            return false;
        }
        tail += read;
        return true;
    }

    public byte readByte() throws IOException {
        if (head == tail && !fill()) {
            throw new IOException("No more data is available");
        }
        return buffer[head++];
    }

    /**
     * Steps over the delimiter and what follows it: true when CR LF (another part follows), false
     * when "--" (the last part has ended).
     */
    public boolean readBoundary() throws IOException {
        byte first;
        byte second;
        try {
            for (int i = 0; i < length; i++) {
                if (readByte() != data[i]) {
                    throw new MultipartStream$MalformedStreamException("Expected the boundary");
                }
            }
            first = readByte();
            second = readByte();
        } catch (MultipartStream$MalformedStreamException e) {
            throw e;
        } catch (IOException e) {
            throw new MultipartStream$MalformedStreamException("Stream ended unexpectedly");
        }
        if (first == '-' && second == '-') {
            return false;
        }
        if (first == 13 && second == 10) {
            return true;
        }
        throw new MultipartStream$MalformedStreamException("Unexpected characters after boundary");
    }

    /**
     * How many buffered bytes surely belong to the current part, or -1 when the delimiter is next.
     */
    int partBytes() throws IOException {
        while (true) {
            int k = 0;
            for (int i = head; i < tail; i++) {
                while (k > 0 && buffer[i] != data[k]) {
                    k = table[k - 1];
                }
                if (buffer[i] == data[k]) {
                    k++;
                }
                if (k == length) {
                    int start = i - length + 1;
                    return start == head ? -1 : start - head;
                }
            }
            // The last k bytes may begin the delimiter, so they wait for more input.
            if (tail - k > head) {
                return tail - k - head;
            }
            if (!fill()) {
                throw new MultipartStream$MalformedStreamException("Stream ended unexpectedly");
            }
        }
    }

    /** The bytes of the current part; ends before the next delimiter. */
    public static class ItemInputStream extends InputStream {
        public final MultipartStream stream;

        public ItemInputStream(MultipartStream stream) {
            this.stream = stream;
        }

        @Override
        public int read() throws IOException {
            if (stream.partBytes() < 0) {
                return -1;
            }
            return stream.buffer[stream.head++] & 0xff;
        }

        @Override
        public int read(byte[] bytes, int offset, int count) throws IOException {
            if (count == 0) {
                return 0;
            }
            int available = stream.partBytes();
            if (available < 0) {
                return -1;
            }
            int n = Math.min(available, count);
            System.arraycopy(stream.buffer, stream.head, bytes, offset, n);
            stream.head += n;
            return n;
        }
    }
}
