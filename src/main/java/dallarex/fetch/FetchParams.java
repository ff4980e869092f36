/*
 * Holds the inputs for one experiment request, which HttpFetch reads when it builds headers and
 * the JSON body. The long constructor sets every final field; the cookie-aware one delegates with
 * responseType 1 and then adds the cookie store and mode. appId and shortName are static, filled
 * once from the first instance's context and shared by every later request. reason and guid stay
 * mutable because HttpFetch overwrites them before sending.
 */
package dallarex.fetch;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.yahoo.mobile.client.share.logging.Log;

import java.net.CookieStore;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * This class holds all the parameter values to be passed into HTTP Post.
 */
public final class FetchParams {
    public static String appId;
    public static String shortName;

    public final Context context;
    public final ArrayList sdkList;
    public final int responseType;
    public final String deviceIdentifier;
    public final String lastChangeIndex;
    public final String advertiserId;
    public final String androidId;
    public final Hashtable extraParams;
    public String reason;
    public String guid;
    public CookieStore cookieStore;
    public int cookieMode;

    public FetchParams(
            Context context,
            ArrayList sdkList,
            String deviceIdentifier,
            String lastChangeIndex,
            Hashtable extraParams,
            String advertiserId,
            String androidId,
            CookieStore cookieStore,
            int cookieMode,
            String reason) {
        this(context, sdkList, 1, deviceIdentifier, lastChangeIndex,
                extraParams, advertiserId, androidId, reason);
        this.cookieMode = cookieMode;
        this.cookieStore = cookieStore;
    }

    public FetchParams(
            Context context,
            ArrayList sdkList,
            int responseType,
            String deviceIdentifier,
            String lastChangeIndex,
            Hashtable extraParams,
            String advertiserId,
            String androidId,
            String reason) {
        this.context = context;
        this.sdkList = sdkList;
        this.responseType = responseType;
        this.deviceIdentifier = deviceIdentifier;
        this.advertiserId = advertiserId;
        this.androidId = androidId;
        this.lastChangeIndex = lastChangeIndex;
        this.extraParams = extraParams;
        this.reason = reason;
        // Both statics are set together only while both are still null, so the context must be
        // non-null for the first instance created.
        if (appId == null && shortName == null) {
            appId = context.getPackageName();
            shortName = context.getString(2131755012);
        }
    }

    public long getFirstInstallTime() {
        // -1 is returned when the package lookup fails; HttpFetch sends the value only when it is
        // positive.
        long firstInstallTime = -1;
        Context context = this.context;

        try {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo pkgInfo = pm.getPackageInfo(packageName, 0);
            if (pkgInfo != null) {
                // firstInstallTime is in milliseconds, so dividing by 1000 gives seconds, e.g.
                // 1500000000123 becomes 1500000000.
                firstInstallTime = pkgInfo.firstInstallTime / 1000;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The stack trace is logged only when Log.b is at most 3.
            if (Log.b <= 3) {
                Log.a("DALLAREX", "first install time error\n" + android.util.Log.getStackTraceString(e));
            }
        }

        return firstInstallTime;
    }
}
