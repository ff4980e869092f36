/*
 * Enum of server environments, each tying a string resource holding its URL to a short label;
 * resolveUrl turns a Context into a URL string and memoises only the override result.
 */
package app.ui.support;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.yahoo.android.dallarex.R;

import app.strings.StringUtils;

public enum Environment2 {
    PRODUCTION(R.string.production_url, "prod"),
    STAGING(R.string.staging_url, "dogfood"),
    DEV(R.string.developer_url, "dev"),
    BLOCKING(R.string.block_url, "prod_blocking");

    public final int resId;
    public final String name;
    /**
     * Mutable and shared process-wide per constant; while it is null or empty, each resolveUrl
     * call reads resources again.
     */
    public String url;

    Environment2(int resId, String name) {
        this.resId = resId;
        this.name = name;
    }

    // Uses the cached URL, then the override resource, then this environment's own URL
    public final String resolveUrl(Context context) {
        if (!StringUtils.isEmpty(this.url)) {
            Log.d("DALLAREX", "getURL:" + url);
            return this.url;
        }

        String xmlUrl = context.getString(R.string.staging_xml_url);

        Uri uri = Uri.parse(xmlUrl).buildUpon().build();
        String parsedXmlUrl = uri.toString();
        if (!StringUtils.isEmpty(parsedXmlUrl)) {
            this.url = parsedXmlUrl;
            Log.d("DALLAREX", "getURL:" + url);
            return this.url;
        }

        Log.d("DALLAREX", "getURL:" + context.getString(this.resId));
        // This fallback is returned without being stored in url, so it is read again on every
        // call.
        Uri envUri = Uri.parse(context.getString(this.resId)).buildUpon().build();
        return envUri.toString();
    }
}
