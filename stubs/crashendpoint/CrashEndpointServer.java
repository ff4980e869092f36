// Stands in for the crash-report service (the crashes and exceptions hosts named in
// YCrashManagerConfig): an HTTP server on loopback that takes the multipart report uploads and
// keeps each one, for whoever started it to read. Point YCrashManagerConfig.setCrashesBaseURL and
// setExceptionsBaseURL at baseUrl().
package crashendpoint;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CrashEndpointServer implements Closeable {

    /** One received report: the request path, its content type and its body. */
    public static final class Upload {
        public final String path;
        public final String contentType;
        public final byte[] body;

        Upload(String path, String contentType, byte[] body) {
            this.path = path;
            this.contentType = contentType;
            this.body = body;
        }
    }

    public final List<Upload> uploads = Collections.synchronizedList(new ArrayList<Upload>());
    private final HttpServer server;

    public CrashEndpointServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/v1/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        int code;
        if (!"POST".equals(exchange.getRequestMethod())) {
            code = 405;
        } else if (contentType == null || !contentType.startsWith("multipart/form-data; boundary=")) {
            code = 400;
        } else {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream input = exchange.getRequestBody()) {
                byte[] buffer = new byte[8192];
                for (int read; (read = input.read(buffer)) > 0; ) {
                    body.write(buffer, 0, read);
                }
            }
            uploads.add(new Upload(exchange.getRequestURI().getPath(), contentType, body.toByteArray()));
            code = 200;
        }
        byte[] answer = ("{\"status\":" + code + "}").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, answer.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(answer);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
