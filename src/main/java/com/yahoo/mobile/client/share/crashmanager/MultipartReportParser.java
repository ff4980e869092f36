package com.yahoo.mobile.client.share.crashmanager;

import messages.MessageBuilder;
import strings.StringFormatter;

import com.yahoo.mobile.client.crashmanager.utils.MultipartStream;
import com.yahoo.mobile.client.crashmanager.utils.MultipartStream$MalformedStreamException;
import com.yahoo.mobile.client.crashmanager.utils.MultipartStream.ItemInputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import app.runtime.TypedWrapper;
import org.json.JSONException;
import org.json.JSONObject;
import app.util2.CrashUtils;

/**
 * Extracts report parts from a uploaded multipart form.
 */
public final class MultipartReportParser {

    /**
     * Anchored match: the boundary is everything after "boundary=", taken verbatim, including any
     * quotes or trailing parameters.
     */
    public static final Pattern CONTENT_TYPE_PATTERN =
            Pattern.compile("^multipart/form-data; boundary=(.+)$");

    /**
     * matches() requires the header block to start with Content-Disposition; DOTALL lets the
     * trailing ".*" absorb the remaining header lines, including the separator.
     */
    public static final Pattern CONTENT_DISPOSITION_PATTERN =
            Pattern.compile("^Content-Disposition: form-data; name=\"([^\"]+)\".*",
                    Pattern.DOTALL | Pattern.MULTILINE);

    public final String metaJson;

    public final String rawBody;

    public final String logText;

    /**
     * Parts must arrive in meta, raw, log order, since seekPart only moves forward.
     */
    public MultipartReportParser(DataInputStream input, String contentType) throws IOException {

        // Get the boundary string out of the content-type header
        Matcher ctypeMatcher = CONTENT_TYPE_PATTERN.matcher(contentType);
        if (!ctypeMatcher.matches()) {
            throw new IllegalArgumentException(StringFormatter.concat("Invalid contentType: ", contentType));
        }
        String boundary = ctypeMatcher.group(1);

        // Initialize the multipart input stream
        MultipartStream mbuf;
        mbuf = new MultipartStream(input, boundary.getBytes(StandardCharsets.UTF_8));
        mbuf.charsetName = StandardCharsets.UTF_8.name();
        byte[] bufdata = mbuf.data;
        // Drops the first two delimiter bytes while the preamble is skipped, because the first
        // boundary can appear with no line break before it.
        System.arraycopy(bufdata, 2, bufdata, 0, bufdata.length - 2);
        mbuf.length = bufdata.length - 2;
        mbuf.reset();

        // Advance past the preamble (if any)
        boolean hasParts;
        try {
            CrashUtils.copyStream(new ItemInputStream(mbuf), null, false);
            hasParts = mbuf.readBoundary();
        } catch (MultipartStream$MalformedStreamException ex) {
            hasParts = false;
        } finally {
            // Replace the shifted bytes
            System.arraycopy(bufdata, 0, bufdata, 2, bufdata.length - 2);
            mbuf.length = bufdata.length;
            bufdata[0] = 13;
            bufdata[1] = 10;
            mbuf.reset();
        }

        if (!hasParts) {
            throw new IOException("Form has no parts");
        }

        // Get the meta JSON
        seekPart(mbuf, "meta");
        JSONObject metaObj;
        try {
            metaObj = new JSONObject(readPartAsString(mbuf));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        // raw_format from the metadata decides how the raw part is decoded; a missing or unknown
        // value fails the whole parse.
        String rawFormat = metaObj.optString("raw_format");
        String metaText;
        try {
            // Falls back to compact JSON text if the wrapper rejects the object.
            TypedWrapper wrapper = new TypedWrapper(5);
            wrapper.writeObject(metaObj);
            metaText = wrapper.toString();
        } catch (JSONException e) {
            metaText = metaObj.toString();
        }
        metaJson = metaText;

        // Get the raw JSON
        seekPart(mbuf, "raw");
        if ("java_stacktrace_v2".equals(rawFormat)) {
            JSONObject rawObj;
            try {
                rawObj = new JSONObject(readPartAsString(mbuf));
            } catch (JSONException e) {
                throw new IOException(e);
            }
            String rawText;
            try {
                TypedWrapper wrapper = new TypedWrapper(5);
                wrapper.writeObject(rawObj);
                rawText = wrapper.toString();
            } catch (JSONException e) {
                rawText = rawObj.toString();
            }
            rawBody = rawText;
        } else if ("microdump".equals(rawFormat)) {
            rawBody = readPartAsString(mbuf);
        } else if ("minidump".equals(rawFormat)) {
            rawBody = "(minidump binary report)";
            // Skip the binary part
            CrashUtils.copyStream(new ItemInputStream(mbuf), null, false);
            mbuf.readBoundary();
        } else {
            throw new IOException(StringFormatter.concat("Invalid raw_format: ", rawFormat));
        }

        // User log
        seekPart(mbuf, "log");
        logText = readPartAsString(mbuf);
    }

    /**
     * Gets a report part as a string.
     * @param mbuf multipart stream with the current read point on the desired part
     * @return part contents
     * @throws IOException if an error occurred reading the input
     */
    public static String readPartAsString(MultipartStream mbuf) throws IOException {
        ByteArrayOutputStream dataFile = new ByteArrayOutputStream(8192);

        // Copy the part data to the output stream 1:1
        CrashUtils.copyStream(new ItemInputStream(mbuf), dataFile, false);
        // Consumes the boundary after the part so the stream is positioned at the next part
        // header.
        mbuf.readBoundary();

        // If it's a gzip string, unzip it
        byte[] data = dataFile.toByteArray();
        // Only data starting with the 4-byte CrashUtils.GZIP_MAGIC prefix is inflated; shorter or
        // other data is decoded as UTF-8 as is.
        if (data.length >= 4
                && data[0] == CrashUtils.GZIP_MAGIC[0] && data[1] == CrashUtils.GZIP_MAGIC[1]
                && data[2] == CrashUtils.GZIP_MAGIC[2] && data[3] == CrashUtils.GZIP_MAGIC[3]) {
            // Initial capacity is twice the compressed size, e.g. 8 KB for a 4 KB part; the buffer
            // still grows as needed.
            ByteArrayOutputStream unzipped = new ByteArrayOutputStream(2 * data.length);
            ByteArrayInputStream istream = new ByteArrayInputStream(data);
            try {
                CrashUtils.copyStream(new GZIPInputStream(istream), unzipped, true);
                data = unzipped.toByteArray();
            } catch (IOException e) {
                CrashUtils.logException(e, "in Util.gzipInflate(byte[])");
                throw e;
            }
        }

        // Convert it to a string
        return new String(data, StandardCharsets.UTF_8);
    }

    /**
     * Seeks forward in the multipart stream for a part with given name.
     * @param mbs multipart stream, possibly with the current read point on part that is before the
     *            desired part (it is an error if the current read point is after the desired part)
     * @param fieldName name to match, compared with String#equals
     * @throws IOException if the desired part could not be located in the stream or the multipart
     *                     stream terminated improperly
     */
    public static void seekPart(MultipartStream mbs, String fieldName) throws IOException {
        // Hunt for the part with the desired name
        boolean nextPart = true;
        // Each pass reads one part header, returns if its name matches, and otherwise discards
        // that part's body.
        while (nextPart) {

            // Parse the part header from the stream
            ByteArrayOutputStream headerStream = new ByteArrayOutputStream();
            int headerBytes = 0;
            int headerMatch = 0;
            while (headerMatch < 4) {
                byte b;
                try {
                    b = mbs.readByte();
                } catch (IOException e) {
                    throw new MultipartStream$MalformedStreamException("Stream ended unexpectedly");
                }

                // Caps a header block at 10240 bytes so an unterminated header fails instead of
                // buffering without limit.
                if (++headerBytes > 10240) {
                    throw new MultipartStream$MalformedStreamException(
                            "Header section has more than 10240 bytes (maybe it is not properly terminated)");
                }

                // The header ends once all four HEADER_SEPARATOR bytes are seen in a row; any
                // mismatch restarts the count.
                if (b == MultipartStream.HEADER_SEPARATOR[headerMatch]) {
                    headerMatch++;
                } else {
                    headerMatch = 0;
                }
                headerStream.write(b);
            }
            String ctype = null;
            if (mbs.charsetName != null) {
                try {
                    ctype = headerStream.toString(mbs.charsetName);
                } catch (UnsupportedEncodingException e) {
                    // Fall back to the platform default charset
                    ctype = headerStream.toString();
                }
            } else {
                ctype = headerStream.toString();
            }

            Matcher dispositionMatcher = CONTENT_DISPOSITION_PATTERN.matcher(ctype);
            if (dispositionMatcher.matches()) {
                // Leaves the read point at the start of the matching part's body, with its header
                // consumed.
                if (dispositionMatcher.group(1).equals(fieldName)) {
                    return;
                }
            }

            CrashUtils.copyStream(new ItemInputStream(mbs), null, false);

            // readBoundary returning false marks the end of the form, which ends the search with
            // the not-found error.
            nextPart = mbs.readBoundary();
        }

        throw new IOException(MessageBuilder.concat("Form part '", fieldName, "' not found"));
    }

}
