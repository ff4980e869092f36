// Stands in for the remote config server the config SDK fetches from: an HTTPS server on this
// machine's loopback that answers every POST with the config document a test or a run puts in it.
// It answers 304 when the request's If-None-Match equals the document's etag, and keeps the last
// request body so the parameters the SDK built can be read back. Its certificate is a fixed
// self-signed one for 127.0.0.1; clientSocketFactory() trusts it.
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public final class ConfigServer implements Closeable {
    private static final String CERTIFICATE =
            "MIIBXjCCAQSgAwIBAgIJAK3DZckQKKQ6MAoGCCqGSM49BAMCMBQxEjAQBgNVBAMT"
            + "CTEyNy4wLjAuMTAgFw0yNjEyMTYwODM4MjdaGA8yMTI2MTEyMjA4MzgyN1owFDES"
            + "MBAGA1UEAxMJMTI3LjAuMC4xMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEYypF"
            + "sTQXfVyw1C+D2d9YrHgjoVIlYuq6U2EiJaBLXR415Qgu/YiEb5K+HVRDgN9U1AcQ"
            + "R6VOsU061vLyJnBU6KM9MDswHQYDVR0OBBYEFJJKPr27WrCPF1SGtbrvoPm//SY4"
            + "MBoGA1UdEQQTMBGHBH8AAAGCCWxvY2FsaG9zdDAKBggqhkjOPQQDAgNIADBFAiBK"
            + "4BTGp+2fkcMDGyb1piFhD1T7B+vH1iiOZefqKqTzoAIhANrxnOoz/6Po/vjI2nFD"
            + "/XwOInct6KTbNCZL6ATQ38A+";
    private static final String PRIVATE_KEY =
            "MEECAQAwEwYHKoZIzj0CAQYIKoZIzj0DAQcEJzAlAgEBBCAwT7y8ENMtd5MpH0ic"
            + "o6TLyx611ZdSbcz3qLPulo4EsQ==";

    private final HttpsServer server;
    private volatile String document = "{}";
    private volatile String etag;
    private volatile String lastRequestBody;

    /** Listens on 127.0.0.1; port 0 picks a free one. */
    public ConfigServer(int port) throws IOException, GeneralSecurityException {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(null, null);
        PrivateKey key = KeyFactory.getInstance("EC")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        keys.setKeyEntry("configserver", key, new char[0], new Certificate[] {certificate()});
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, new char[0]);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/", this::handle);
        server.start();
    }

    /** The document served from now on; a non-null etag is sent with it and enables 304 answers. */
    public void setDocument(String document, String etag) {
        this.document = document;
        this.etag = etag;
    }

    public String getLastRequestBody() {
        return lastRequestBody;
    }

    public String url(String path) {
        return "https://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** A socket factory for clients that trusts this server's certificate. */
    public static SSLSocketFactory clientSocketFactory() throws IOException, GeneralSecurityException {
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("configserver", certificate());
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(trusted);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, trustManagers.getTrustManagers(), null);
        return context.getSocketFactory();
    }

    private static Certificate certificate() throws GeneralSecurityException {
        return CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(CERTIFICATE)));
    }

    private void handle(HttpExchange exchange) throws IOException {
        lastRequestBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String requestId = exchange.getRequestHeaders().getFirst("x-request-id");
        if (requestId != null) {
            exchange.getResponseHeaders().set("x-request-id", requestId);
        }
        String currentEtag = etag;
        if (currentEtag != null && currentEtag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
            exchange.sendResponseHeaders(304, -1);
            exchange.close();
            return;
        }
        if (currentEtag != null) {
            exchange.getResponseHeaders().set("Etag", currentEtag);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        byte[] body = document.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
