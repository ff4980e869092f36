/*
 * Runs one fetch on whatever thread executes it: run() asks the subclass for a stream, drains it
 * fully into a UTF-8 string in body, and records failures in error instead of throwing. Subclasses
 * supply openStream and disconnect, and may fill the response metadata fields while opening.
 * disconnect is called last on every path, after the stream has been closed.
 */
package dallarex.fetch;

import app.ui.support.HttpResponse;

import com.yahoo.mobile.client.share.logging.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;

/**
 * Base class for fetching the assets.
 */
public abstract class BaseFetch implements Runnable {
    public String url = "";
    public String guid;
    public int responseCode;
    public long elapsedMillis;
    public String requestId;
    public String etag;
    public String yCookie;
    public String cookieHeader = "";
    public String body;
    public String reasonCode;
    public HttpResponse error;

    /**
     * Open network connection or access the asset.
     * @return Content encoded in an InputStream.
     */
    public abstract InputStream openStream() throws IOException;

    /**
     * Perform cleanup.
     */
    public abstract void disconnect();

    @Override
    public final void run() {

        InputStream is = null;
        // Reset so a reused instance reports only this run's failure; body is not reset, so it
        // keeps an earlier run's value when this run fails.
        error = null;
        try {
            is = openStream();
            if (is == null) {
                Log.b("DALLAREX", "Null InputStream");
                error = new HttpResponse("Null InputStream", 1, 0);
            } else {
                ReadableByteChannel reader = Channels.newChannel(is);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                WritableByteChannel writer = Channels.newChannel(baos);
                ByteBuffer buf = ByteBuffer.allocateDirect(16384);
                while (true) {
                    int n = reader.read(buf);
                    // The loop ends only once the channel reports end of stream and the buffer
                    // holds no unwritten bytes; until then each pass flips to write what was read
                    // and compacts to keep any bytes the writer left behind.
                    if (n < 0 && buf.position() <= 0) {
                        break;
                    }
                    ((Buffer) buf).flip();
                    writer.write(buf);
                    buf.compact();
                }
                baos.flush();
                body = new String(baos.toByteArray(), "utf-8");
            }

        } catch (MalformedURLException e) {
            com.yahoo.android.dallarex.internal.DallaRexSdk.recordError();
            error = new HttpResponse(e.toString(), 3, 0);
        } catch (IOException e) {
            Log.c("DALLAREX", e.getMessage(), e);
            com.yahoo.android.dallarex.internal.DallaRexSdk.recordError();
            error = new HttpResponse(e.toString(), 1, 0);
        } catch (Exception e) {
            com.yahoo.android.dallarex.internal.DallaRexSdk.recordError();
            error = new HttpResponse(e.toString(), 3, 0);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                Log.f(e.getMessage(), e);
            }
            disconnect();
        }
    }
}
