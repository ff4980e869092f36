// Stand-in for okhttp's Response under the obfuscated name O8.H_2; hands on to okhttp3.Response and
// exposes its body as the app's J_2 response body.
package O8;

import java.io.Closeable;

public final class H_2 implements Closeable {
    public final okhttp3.Response response;
    public final J_2 body;

    public H_2(final okhttp3.Response response) {
        this.response = response;
        final okhttp3.ResponseBody real = response.body();
        this.body = real == null ? null : new J_2() {
            @Override public b9.j_2 K() {
                return new b9.j_2(real.source());
            }

            @Override public long a() {
                return real.contentLength();
            }

            @Override public w_2 b() {
                return real.contentType() == null ? null : new w_2(real.contentType());
            }
        };
    }

    @Override public void close() {
        response.close();
    }
}
