package app.report;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A crash report as a multipart/form-data body. Each part is a delimiter line, a
 * Content-Disposition line, Content-Type and Content-Transfer-Encoding lines, a blank line, the
 * data and a line break.
 */
public final class CrashReport {
    public final ByteArrayOutputStream body;
    public final String boundary;
    public boolean finished;

    public CrashReport(int size) {
        this.body = new ByteArrayOutputStream(size);
        this.boundary = UUID.randomUUID().toString().replace("-", "");
    }

    /** A part with null data is left out. */
    public void addPart(String name, byte[] data, String contentType, String fileName) {
        if (data == null) {
            return;
        }
        StringBuilder header = new StringBuilder();
        header.append("--").append(boundary).append("\r\n");
        header.append("Content-Disposition: form-data; name=\"").append(name).append('"');
        if (fileName != null) {
            header.append("; filename=\"").append(fileName).append('"');
        }
        header.append("\r\nContent-Type: ").append(contentType).append("\r\n");
        header.append("Content-Transfer-Encoding: binary\r\n\r\n");
        byte[] headerBytes = header.toString().getBytes(StandardCharsets.UTF_8);
        body.write(headerBytes, 0, headerBytes.length);
        body.write(data, 0, data.length);
        body.write('\r');
        body.write('\n');
    }

    /** Writes the closing delimiter once; later calls change nothing. */
    public void finish() {
        if (!finished) {
            byte[] end = ("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
            body.write(end, 0, end.length);
            finished = true;
        }
    }
}
