/*
 * Reads a bundled app asset as the content for BaseFetch.run(), using a default asset name when
 * none is given. openStream first probes the asset by opening and closing it. If the asset is
 * missing or unreadable it records an error and returns null; otherwise it opens a fresh stream
 * for the caller. disconnect has nothing to release.
 */
package dallarex.fetch;

import android.content.Context;
import android.text.TextUtils;

import com.yahoo.mobile.client.share.logging.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class AssetFetch extends BaseFetch {
    public final Context context;
    public final String fileName;

    public AssetFetch(Context context, String fileName) {
        this.context = context;
        // A null name selects the default sample asset, while an empty string is kept as is and
        // makes openStream return null.
        this.fileName = (fileName == null) ? "sample-experiments.json" : fileName;
    }

    @Override
    public void disconnect() {
        // nothing to disconnect from when fetching from
        // asset, just return
    }

    @Override
    public InputStream openStream() throws IOException {
        if (context == null || TextUtils.isEmpty(fileName)) {
            return null;
        }

        // Check for existence
        try {
            InputStream is = context.getAssets().open(fileName);
            is.close();
        } catch (FileNotFoundException e) {
            com.yahoo.android.dallarex.internal.DallaRexSdk.recordError();
            Log.e("File Not Found when opening " + fileName);
            return null;
        } catch (IOException e) {
            com.yahoo.android.dallarex.internal.DallaRexSdk.recordError();
            Log.e("IO Exception when opening " + fileName);
            return null;
        }

        return context.getAssets().open(fileName);
    }
}
