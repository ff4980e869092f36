/*
 * Posts a JSON description of the app, device and user to the configured URL and hands the
 * response stream to BaseFetch.run(). openStream configures the connection and resolves cookie
 * data through BCookieProvider, rebuilding params with device and advertiser identifiers when
 * needed. It optionally moves cookies onto a fixed domain, derives the Cookie, X-YT and
 * If-None-Match headers and writes the body. It then records the response code, timing, request id
 * and ETag on the inherited fields. Only 200 and 304 yield a stream; other codes throw, which
 * run() turns into an error.
 */
package dallarex.fetch;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import app.util3.AppUtils;
import app.compat.OrdinalUtil;
import app.cookie.BCookieProvider;
import app.cookie.TaskCallback;
import app.info.AppInfo;
import app.strings.StringUtils;
import app.util4.CookieData;
import version.Version;

import com.google.android.gms.internal.measurement.E0_2;
import com.yahoo.android.dallarex.internal.SdkInfo;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetch experiments from HTTP/HTTPS source.
 * Adds request headers and posts parameters.
 */
public final class HttpFetch extends BaseFetch {
    /**
     * Preferences file name and key under which the encoded cookie header is cached.
     */
    private static final String CACHE_KEY = "dallarex_cookie_header";
    private static final String CACHE_FILE = "cookieHeader";
    private static final String ADVERTISING_ID_ZERO = "00000000-0000-0000-0000-000000000000";

    public Context context;
    public FetchParams params;
    /**
     * Kept as a field so disconnect, which run() calls after closing the stream, can release it;
     * it stays null until openStream runs.
     */
    public HttpsURLConnection connection;
    public static String userAgent;

    @Override
    public void disconnect() {
        if (connection != null) {
            connection.disconnect();
        }
    }

    @Override
    public InputStream openStream() throws IOException {
        URL urlObject = new URL(url);
        Uri uri = Uri.parse(url);
        // Timing starts before connecting, so elapsedMillis covers setup, upload and waiting for
        // the response code.
        long startTime = System.currentTimeMillis();

        connection = (HttpsURLConnection) urlObject.openConnection();

        connection.setReadTimeout(10000 /* milliseconds */);
        connection.setConnectTimeout(15000 /* milliseconds */);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", userAgent);
        connection.setRequestProperty("Content-Type", "application/json");
        // A fresh random id is sent with each request; the x-request-id response header is read
        // back into requestId.
        connection.setRequestProperty("x-request-id", UUID.randomUUID().toString());
        connection.setDoInput(true);
        connection.setDoOutput(true);

        // cached etags keyed by the encoded Y cookie
        JSONObject cacheMappings = AppUtils.readYuidMap();
        if (cacheMappings == null) {
            cacheMappings = new JSONObject();
        }

        Context context = this.context;
        BCookieProvider cookieManager = BCookieProvider.getSharedInstance(context);
        int responseType = params.responseType;
        int cookieMode = params.cookieMode;

        CookieData cookieData;
        // For responseType 2 the cookie data is read synchronously through runAndWait, or left
        // empty when there is no provider; other types read it directly.
        if (OrdinalUtil.isSame(2, responseType)) {
            BCookieProvider provider = cookieManager;
            if (provider == null) {
                Log.e("BCookieProvider", "BCookie provider not initialized");
                cookieData = new CookieData();
            } else {
                // read the cookie data on the provider's worker and wait for the result
                CookieData[] result = new CookieData[1];
                TaskCallback task = new TaskCallback(1, provider, result);
                provider.runAndWait(task);
                cookieData = result[0];
            }
        } else {
            cookieData = cookieManager.getCookieData();
        }

        // a custom cookie store passed in on the params takes precedence
        CookieStore customStore = params.cookieStore;
        CookieStore store = customStore == null ? cookieData.cookieStore : customStore;

        // use guid in cache where possible
        if (StringUtils.isEmpty(guid)) {
            // Only an empty guid is replaced, so a guid already set on this fetch wins over the
            // account identifier from the cookie data.
            guid = cookieData.accountIdentifier1;
        }

        // set reason
        reasonCode = (StringUtils.isEmpty(reasonCode)) ? params.reason : reasonCode;
        com.yahoo.mobile.client.share.logging.Log.a("DALLAREX", "reasonCode:" + reasonCode);
        params.reason = reasonCode;
        params.guid = guid;

        // Params are rebuilt only when no device identifier was supplied, filling it and androidId
        // from the cookie data; a new object is needed because those fields are final.
        if (StringUtils.isEmpty(params.deviceIdentifier)) {
            ArrayList sdkList = params.sdkList;
            Hashtable extraParams = params.extraParams;
            String advertiserId;

            // Priority is advertiserId, then the extra (second) ad id. An empty or all-zero value counts as
            // absent, and if both are absent the result is an empty string, which the body then
            // omits.
            if (!StringUtils.isEmpty(cookieData.advertiserId)
                    && !ADVERTISING_ID_ZERO.equals(cookieData.advertiserId)) {
                advertiserId = cookieData.advertiserId;

            } else if (!StringUtils.isEmpty(cookieData.extraId)
                    && !ADVERTISING_ID_ZERO.equals(cookieData.extraId)) {
                advertiserId = cookieData.extraId;

            } else {
                advertiserId = "";
            }

            String lastChangeIndex = params.lastChangeIndex;

            // The responseType 2 constructor takes no cookie settings, so the new params have a
            // null cookieStore and cookieMode 0; the local store and cookieMode keep the original
            // values for the cookie handling below.
            if (OrdinalUtil.isSame(2, responseType)) {
                params = new FetchParams(
                        context,
                        sdkList,
                        responseType,
                        cookieData.deviceId,
                        lastChangeIndex,
                        extraParams,
                        advertiserId,
                        cookieData.hashedDeviceId,
                        this.reasonCode);

            } else {
                params = new FetchParams(
                        context,
                        sdkList,
                        cookieData.deviceId,
                        lastChangeIndex,
                        extraParams,
                        advertiserId,
                        cookieData.hashedDeviceId,
                        store,
                        cookieMode,
                        this.reasonCode);
            }
            // The rebuilt object does not carry the guid assigned above, so it is copied again.
            params.guid = this.guid;
        }

        CookieStore cookieStore;
        // In cookie mode 4 a new in-memory store is built. Y and T are copied as is, BX is renamed
        // B, cookies already on the fixed domain or a subdomain are kept, and all others are
        // re-created there with path "/", keeping value, secure flag and max age. The source store
        // is then emptied.
        if (OrdinalUtil.isSame(4, cookieMode)) {
            // convert created-cookies to yahoo.com cookies
            cookieStore = new CookieManager().getCookieStore();
            for (HttpCookie cookie : store.getCookies()) {
                String cookieName = cookie.getName();
                // A null domain becomes empty so the endsWith check below cannot throw.
                String cookieDomain = cookie.getDomain() == null
                        ? "" : cookie.getDomain();
                // Y and T match in any case, but BX only in exact case.
                if ("Y".equalsIgnoreCase(cookieName) || "T".equalsIgnoreCase(cookieName)) {
                    cookieStore.add(null, cookie);

                } else if ("BX".equals(cookieName)) {
                    // rename "BX" to "B"
                    String cookieValue = cookie.getValue();
                    boolean cookieSecure = cookie.getSecure();
                    long cookieMaxAge = cookie.getMaxAge();

                    HttpCookie httpCookie = new HttpCookie("B", cookieValue);
                    httpCookie.setDomain(".yahoo.com");
                    httpCookie.setPath("/");
                    httpCookie.setSecure(cookieSecure);
                    httpCookie.setMaxAge(cookieMaxAge);
                    cookieStore.add(null, httpCookie);

                } else if ("yahoo.com".equalsIgnoreCase(cookieDomain)
                        || cookieDomain.endsWith(".yahoo.com")) {
                    cookieStore.add(null, cookie);

                } else {
                    // set all non-yahoo.com cookies to .yahoo.com
                    String cookieValue = cookie.getValue();
                    boolean cookieSecure = cookie.getSecure();
                    long cookieMaxAge = cookie.getMaxAge();

                    HttpCookie httpCookie = new HttpCookie(cookieName, cookieValue);
                    httpCookie.setDomain(".yahoo.com");
                    httpCookie.setPath("/");
                    httpCookie.setSecure(cookieSecure);
                    httpCookie.setMaxAge(cookieMaxAge);
                    cookieStore.add(null, httpCookie);
                }
            }
            store.removeAll();

        } else {
            cookieStore = store;
        }

        // generate cookie header
        cookieHeader = StringUtils.cookieHeaderFor(cookieStore, uri);

        // cache cookie header
        if (!OrdinalUtil.isSame(4, cookieMode)) {
            String cinfoString = StringUtils.encode(cookieHeader);
            context.getSharedPreferences(CACHE_KEY, Context.MODE_PRIVATE)
                    .edit()
                    .putString(CACHE_FILE, cinfoString)
                    .apply();
        }

        // get cookie
        boolean hasY = false;
        boolean hasT = false;
        String ifNoneMatch = "";
        // If several Y cookies exist, the last one decides yCookie and the ETag lookup.
        for (HttpCookie cookie : cookieStore.getCookies()) {
            if (cookie.getName().equalsIgnoreCase("Y")) {
                yCookie = StringUtils.decode(cookie.getValue());
                String encodedYuid = StringUtils.encode(yCookie);
                ifNoneMatch = cacheMappings.optString(encodedYuid);
                hasY = true;
            }

            if (cookie.getName().equalsIgnoreCase("T")) {
                hasT = true;
            }
        }

        // set X-YT
        String xytValue;
        // X-YT encodes which of Y and T are present: 1 for Y only, 2 for T only, 3 for both, 0 for
        // neither.
        if (hasY && !hasT) {
            xytValue = "1";
        } else if (!hasY && hasT) {
            xytValue = "2";
        } else if (hasY && hasT) {
            xytValue = "3";
        } else {
            // !hasY && !hasT
            xytValue = "0";
        }

        // set If-None-Match
        if (StringUtils.isEmpty(ifNoneMatch) && StringUtils.isEmpty(this.yCookie)) {
            ifNoneMatch = cacheMappings.optString("default");
        }

        if (!StringUtils.isEmpty(ifNoneMatch)) {
            connection.setRequestProperty("If-None-Match", ifNoneMatch);
        }
        connection.setRequestProperty("X-YT", xytValue);

        connection.setRequestProperty("Cookie", cookieHeader);

        // getOutputStream connects, so every request header must be set before this line.
        OutputStream os = connection.getOutputStream();
        BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));

        // build the request parameters
        FetchParams requestParams = params;
        String lastChangeIndex = requestParams.lastChangeIndex;
        Context appContext = requestParams.context;
        JSONObject parameters = new JSONObject();
        try {
            String appVersion = AppInfo.getVersionName(appContext);
            String osVersion = Build.VERSION.RELEASE;
            String responseTypeName;
            // Only 1 and 2 are accepted. Any other type throws a NullPointerException, which the
            // JSONException handler does not catch, so it leaves openStream and run() stores it as
            // the error.
            if (requestParams.responseType == 1) {
                responseTypeName = "assigned";
            } else if (requestParams.responseType == 2) {
                responseTypeName = "all";
            } else {
                throw new NullPointerException();
            }
            parameters.put("responseType", responseTypeName);
            parameters.put("locale", Locale.getDefault().toString());
            parameters.put("appId", FetchParams.appId);
            parameters.put("shortName", FetchParams.shortName);
            parameters.put("os", "Android");
            // Versions are sent only when valid, in the form Version produces. The raw
            // strings always go under "debug".
            if (Version.isValid(appVersion)) {
                parameters.put("appVersion", Version.format(Version.parse(appVersion)));
            }
            if (Version.isValid(osVersion)) {
                parameters.put("osVersion", Version.format(Version.parse(osVersion)));
            }

            // A non-empty resource string overrides detection; otherwise television UI mode gives
            // "tv" and StringUtils.isTablet separates tablet from smartphone.
            String deviceType = appContext.getString(2131755010);
            if (StringUtils.isEmpty(deviceType)) {
                UiModeManager uiModeManager = (UiModeManager) appContext.getSystemService(Context.UI_MODE_SERVICE);
                if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
                    deviceType = "tv";
                } else {
                    deviceType = StringUtils.isTablet(appContext) ? "tablet" : "smartphone";
                }
            }
            parameters.put("deviceType", deviceType);
            parameters.put("reason", requestParams.reason);
            // Identifier fields are left out when empty rather than sent as empty strings.
            if (!StringUtils.isEmpty(requestParams.deviceIdentifier)) {
                parameters.put("di", requestParams.deviceIdentifier);
            }
            if (!StringUtils.isEmpty(requestParams.advertiserId)) {
                parameters.put("advertiserId", requestParams.advertiserId);
            }
            if (!StringUtils.isEmpty(requestParams.androidId)) {
                parameters.put("androidId", requestParams.androidId);
            }
            // A lastChangeIndex of "0" is treated like none and left out.
            if (!StringUtils.isEmpty(lastChangeIndex) && !lastChangeIndex.equals("0")) {
                parameters.put("lastChangeIndex", lastChangeIndex);
            }

            JSONObject sdks = new JSONObject();
            ArrayList sdkList = requestParams.sdkList;
            if (sdkList != null) {
                // Each SDK becomes an entry keyed by package name holding its version; a repeated
                // package name keeps the last version.
                for (SdkInfo sdk : (ArrayList<SdkInfo>) sdkList) {
                    JSONObject sdkVersion = new JSONObject();
                    sdkVersion.put("version", sdk.getVersion());
                    sdks.put(sdk.getPackageName(), sdkVersion);
                }
            }
            parameters.put("sdks", sdks);

            JSONObject customFields = new JSONObject();
            Hashtable extraParams = requestParams.extraParams;
            if (extraParams != null && extraParams.size() > 0) {
                // Extra params are copied as they are into cf, and _ycfi is added after them, so
                // it replaces an extra param of that name.
                for (String key : (Set<String>) extraParams.keySet()) {
                    customFields.put(key, extraParams.get(key));
                }
            }
            long firstInstallTime = requestParams.getFirstInstallTime();
            if (firstInstallTime > 0L) {
                customFields.put("_ycfi", String.valueOf(firstInstallTime));
            }
            // cf is sent only when it has entries, while sdks, debug and userIds are sent even
            // when empty.
            if (customFields.length() > 0) {
                parameters.put("cf", customFields);
            }

            JSONObject debug = new JSONObject();
            debug.put("appVerRaw", appVersion);
            debug.put("osVerRaw", osVersion);
            parameters.put("debug", debug);

            JSONObject userIds = new JSONObject();
            userIds.put("GUID", requestParams.guid);
            parameters.put("userIds", userIds);
        } catch (JSONException e) {
            com.yahoo.android.dallarex.internal.DallaRexSdk.recordError();
            com.yahoo.mobile.client.share.logging.Log.c("DALLAREX", "ParameterProvider error", e);
        }

        // Closing the writer flushes the JSON into the connection before the response code is
        // requested.
        bw.write(parameters.toString());
        bw.close();
        os.close();

        // getResponseCode waits for the reply, so elapsedMillis is measured after it.
        responseCode = connection.getResponseCode();
        elapsedMillis = System.currentTimeMillis() - startTime;

        requestId = connection.getHeaderField("x-request-id");
        etag = connection.getHeaderField("Etag");

        // A 304 also returns the input stream, so run() still sets body, and callers must check
        // responseCode to tell a not-modified reply apart.
        if (responseCode == HttpURLConnection.HTTP_OK
                || responseCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
            return connection.getInputStream();

        } else {
            // The message carries the response code, and run() catches the exception as an
            // IOException.
            String message = E0_2.n(responseCode, "Server response code is ");
            throw new IOException(message);
        }
    }
}
