/*
 * Carries an HTTP status code and a short text body, or an error description when kind is 0.
 * fromConnection fills a default record from a live connection, reading the success stream or,
 * failing that, the error stream. toString labels error records by type and uses Object's form for
 * every other kind.
 */
package app.ui.support;

import app.util2.CrashUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpResponse {
    public static final int INVALID_CODE = -1;
    // Kind 0 describes an error; code then holds the error type
    public final int kind;
    public int code;
    public String body;

    public HttpResponse(String body, int code, int kind) {
        this.kind = kind;
        this.code = code;
        this.body = body;
    }

    /**
     * Default record with kind 2 and INVALID_CODE, which fromConnection then overwrites with the
     * real status and body.
     */
    public HttpResponse() {
        this.kind = 2;
        this.code = INVALID_CODE;
        this.body = null;
    }

    public static HttpResponse fromConnection(HttpURLConnection connection) throws IOException {
        HttpResponse response = new HttpResponse();

        // Read before any stream is opened; an IOException here propagates, and no response is
        // returned.
        response.code = connection.getResponseCode();

        InputStream stream = null;

        try {
            try {
                // HttpURLConnection throws here for error statuses such as 404, so the error body
                // is read instead; a null error stream leaves body null.
                stream = connection.getInputStream();
            } catch (IOException e) { // error stream
                stream = connection.getErrorStream();
            }

            if (stream != null) {
                // Reads at most the first 500 characters of the body
                InputStreamReader reader = new InputStreamReader(stream);
                char[] buff = new char[500];

                int read = 0;

                // Stops on a full buffer or when read returns -1 or 0; for example, a
                // 1200-character body is cut to its first 500 characters, and an empty body leaves
                // body null.
                while (read < 500) {
                    int charsRead = reader.read(buff, read, 500 - read);
                    if (charsRead > 0) {
                        read = read + charsRead;
                    } else {
                        break;
                    }
                }

                String responseBody = read > 0 ? new String(buff, 0, read) : null;

                response.body = responseBody;
            }
        } finally {
            CrashUtils.closeQuietly(stream);
        }


        return response;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0: {
                StringBuilder builder = new StringBuilder("[Error:");
                String type;
                // Maps error codes 1, 2 and 3 to labels; for example, code 2 with body "x" renders
                // as "[Error:NOT_VALID_JSON] x".
                if (code == 1) {
                    type = "IO";
                } else if (code == 2) {
                    type = "NOT_VALID_JSON";
                } else if (code == 3) {
                    type = "OTHER";
                } else {
                    throw null;
                }
                return builder.append(type).append("] ").append(body).toString();
            }
            default:
                return super.toString();
        }
    }

}
