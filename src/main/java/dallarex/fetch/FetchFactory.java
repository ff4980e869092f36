/*
 * Chooses a fetcher for a URL string and prepares HTTP ones. A null URL or any string without an
 * http or https prefix becomes an AssetFetch, with null selecting the default asset and anything
 * else used as the asset name. http(s) URLs get an HttpFetch carrying the context, and when a
 * context exists the factory also sets url and params, rebuilds the shared static user agent and
 * appends an sdk query parameter.
 */
package dallarex.fetch;

import app.db.DbUtil;
import app.format.MessageBuilder;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;

public final class FetchFactory {
    public final Context context;

    public FetchFactory(Context context) {
        this.context = context;
    }

    public BaseFetch createFetch(String url, FetchParams params) {
        Context context = this.context;

        if (url == null) {
            return new AssetFetch(context, null);
        }

        if (url.startsWith("http://") || url.startsWith("https://")) {
            if (context != null) {
                context.getSharedPreferences(
                        "dallarex_cookie_store",
                        Context.MODE_PRIVATE);
            }

            HttpFetch fetch = new HttpFetch();
            fetch.context = context;
            // Without a context the returned HttpFetch keeps the empty url it inherits from
            // BaseFetch and has no params.
            if (context != null) {
                fetch.url = url;
                fetch.params = params;

                // application label and version name for the user agent
                String[] appInfo = new String[2];
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                    int labelRes = applicationInfo.labelRes;
                    // A labelRes of 0 means the label is a literal string rather than a resource,
                    // so nonLocalizedLabel is used; any failure, including a null label, leaves
                    // both parts empty.
                    appInfo[0] = labelRes == 0
                            ? applicationInfo.nonLocalizedLabel.toString() : context.getString(labelRes);
                    appInfo[1] = packageInfo.versionName;
                } catch (Exception e) {
                    appInfo[0] = "";
                    appInfo[1] = "";
                }

                StringBuilder builder = new StringBuilder().append(context.getString(2131755018))
                        .append("/6.18.2 (").append(appInfo[0]).append("/").append(appInfo[1])
                        .append(") (Android ").append(Build.VERSION.RELEASE).append("/");
                // userAgent is static, so every HttpFetch sends whatever value the most recent
                // http(s) createFetch call with a context built.
                HttpFetch.userAgent = MessageBuilder.concat(Build.ID, ")", builder);
                fetch.url = MessageBuilder.concat(fetch.url, "?sdk=6.18.2", new StringBuilder());
            }
            return fetch;

        } else {
            return new AssetFetch(context, url);
        }
    }

    public PackageInfo getPackageInfo2(int flags, String packageName)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isCallingAppInstant() {
        Context context = this.context;

        final int callingUid = Binder.getCallingUid();
        // When the caller is this process itself the check is delegated to DbUtil; otherwise the
        // calling uid is mapped to a package name, and a uid with no name yields false.
        if (callingUid == android.os.Process.myUid()) {
            return DbUtil.isCurrentAppInstant(context);
        }

        String packageName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
        if (packageName != null) {
            return context.getPackageManager().isInstantApp(packageName);
        }

        return false;
    }
}
