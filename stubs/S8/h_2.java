// Stand-in for okhttp's RealCall under the obfuscated name S8.h_2; hands on to a real okhttp3.Call.
package S8;

import O8.A_2;
import O8.H_2;
import O8.e_2;
import O8.f_2;

import java.io.IOException;

public final class h_2 implements e_2 {
    public final okhttp3.Call call;

    public h_2(A_2 client, okhttp3.Request request) {
        this.call = client.newCall(request);
    }

    /** Enqueues the call; the callback gets the response or the failure. */
    public void e(final f_2 callback) {
        final h_2 self = this;
        call.enqueue(new okhttp3.Callback() {
            @Override public void onResponse(okhttp3.Call c, okhttp3.Response response) {
                callback.a(new H_2(response));
            }

            @Override public void onFailure(okhttp3.Call c, IOException e) {
                callback.b(self, e);
            }
        });
    }

    public void cancel() {
        call.cancel();
    }
}
