package app.util2;

import java.io.OutputStream;

/**
 * Output stream that drops what is written and counts the bytes.
 */
public final class ByteSink extends OutputStream {
    public long count;

    @Override
    public void write(int b) {
        count++;
    }

    @Override
    public void write(byte[] bytes, int offset, int length) {
        count += length;
    }
}
