/*
 * Decides, on entry to this state, whether to skip straight to Done on cached results or to start
 * a config fetch. handle resets the per-run fields of ConfigClientState and stops any pending
 * retry timer. It then runs a chain of cache checks against the stored preferences of the
 * DallaRexMetadata in the transition table. If those fail, it applies a per-guid timestamp check
 * unless a certain package is installed, and finally counts the fetch and dispatches Fetching.
 * Every path returns null, and the next state is chosen only through transitionTask.dispatch.
 */
package com.yahoo.android.dallarex.internal.state;

import control.Instance;

import app.core.ParamsHolder;
import app.statemachine.TransitionTask;
import app.util3.AppUtils;
import app.cookie.BCookieProvider;
import app.util4.CookieData;

import version.Version;

import app.strings.StringUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.yahoo.android.dallarex.internal.ConfigClientState;
import com.yahoo.android.dallarex.internal.DallaRexMetadata;
import com.yahoo.android.dallarex.internal.DallaRexSdk;
import com.yahoo.mobile.client.share.logging.Log;

import app.compat.OrdinalUtil;

public class Starting implements Instance {
    @Override
    public final Object handle(TransitionTask transitionTask, Object obj) {
        boolean z;
        if (!(obj instanceof ConfigClientState)) {
            return null;
        }
        ConfigClientState configClientState = (ConfigClientState) ConfigClientState.class.cast(obj);
        configClientState.timeoutMs = System.currentTimeMillis();
        // Clearing callback makes WaitingNextRetry treat its next entry as the first retry, so the
        // backoff restarts at the first stage and the reason suffix restarts at 1.
        configClientState.callback = null;
        ParamsHolder paramsHolder = transitionTask.table;
        DallaRexMetadata dallaRexMetadata = (DallaRexMetadata) paramsHolder.entries.get(DallaRexMetadata.class.getName());
        // Stops the retry timer that WaitingNextRetry schedules, so a stale TimerTask cannot
        // dispatch Fetching once this run has begun.
        dallaRexMetadata.cancelTimer();
        // Empties the reason code because WaitingNextRetry appends a _retry_N suffix to it;
        // without this, suffixes from an earlier run would carry over.
        configClientState.request.reasonCode = "";
        // The cache shortcut is tried only when OrdinalUtil.isSame matches retryCount with 1 or 5;
        // other values go straight to the checks after this block.
        if (OrdinalUtil.isSame(1, configClientState.retryCount) || OrdinalUtil.isSame(5, configClientState.retryCount)) {
            synchronized (AppUtils.class) {
                z = AppUtils.appContext.getFileStreamPath(AppUtils.getExperimentsDirectory() + "YUIDMAP").exists();
            }
            if (z) {
                long i = 0L;
                SharedPreferences sharedPreferences2 = dallaRexMetadata.preferences;
                int i2 = sharedPreferences2 != null ? sharedPreferences2.getInt("appVersion", 0) : 0;
                // Every check in this chain must pass to skip the fetch. The stored appVersion
                // must be at least the current one, so stored 12 against current 13 forces a
                // fetch.
                if (i2 >= dallaRexMetadata.appVersion) {
                    String str2 = "";
                    SharedPreferences sharedPreferences3 = dallaRexMetadata.preferences;
                    if (sharedPreferences3 != null) {
                        str2 = sharedPreferences3.getString("osVersion", "");
                    }
                    if (Version.parse(str2).sameAs(Version.parse(dallaRexMetadata.osVersion))) {
                        SharedPreferences sharedPreferences4 = dallaRexMetadata.preferences;
                        if ((sharedPreferences4 != null ? sharedPreferences4.getString("locale", "") : "").equalsIgnoreCase(dallaRexMetadata.locale)) {
                            SharedPreferences sharedPreferences5 = dallaRexMetadata.preferences;
                            if (sharedPreferences5 != null) {
                                i = sharedPreferences5.getLong("lastFetch", 0L);
                            }
                            // With refreshIntervalMs 3600000 and a lastFetch 1800000 ms ago, the
                            // check passes. A null preferences object gives lastFetch 0, so the
                            // elapsed time is the full epoch time and the check fails.
                            if (System.currentTimeMillis() - i <= dallaRexMetadata.refreshIntervalMs) {
                                Context context2 = configClientState.context;
                                String str3 = configClientState.request.url;
                                // Builds the header the cookie store would send for the request
                                // URL, so a changed cookie set stops the cached result from being
                                // reused.
                                String header = StringUtils.toHeader(StringUtils.cookiesFor(BCookieProvider.getSharedInstance(context2).getCookieData().cookieStore, Uri.parse(str3)));
                                SharedPreferences sharedPreferences6 = context2.getSharedPreferences("dallarex_cookie_header", 0);
                                if ((sharedPreferences6 != null ? sharedPreferences6.getString("cookieHeader", "") : "").equals(header)) {
                                    transitionTask.dispatch(configClientState, Done.class);
                                    return null;
                                }
                            }
                        }
                    }
                }
            }
        }
        Context context = configClientState.context;
        // If the package is installed, getPackageInfo returns normally and the guid timestamp
        // check is skipped; only NameNotFoundException runs it.
        try {
            context.getPackageManager().getPackageInfo("com.yahoo.data.debugger", 0);
        } catch (PackageManager.NameNotFoundException unused) {
            CookieData cookieData = BCookieProvider.getSharedInstance(configClientState.context).getCookieData();
            String str = configClientState.request.guid;
            // The guid falls back to the cookie's accountIdentifier1 and then to the literal
            // LOGGED_OUT_GUID, so logged-out users share one timestamp key.
            if (StringUtils.isEmpty(str)) {
                if (!StringUtils.isEmpty(cookieData.accountIdentifier1)) {
                    str = cookieData.accountIdentifier1;
                } else {
                    str = "LOGGED_OUT_GUID";
                }
            }
            SharedPreferences sharedPreferences = AppUtils.appContext.getSharedPreferences("guid_successful_fetch", 0);
            long j = 0;
            if (sharedPreferences != null) {
                // A non-long value stored under that key raises ClassCastException, which is
                // logged and leaves j at 0.
                try {
                    j = sharedPreferences.getLong(str, 0L);
                } catch (ClassCastException e) {
                    Log.a("DALLAREX", "exception while reading last successfulFetch" + e);
                }
            }
            // Dispatches Done only when the stored timestamp is later than the current clock; with
            // j = 0 the difference is never negative and the flow continues to Fetching.
            if (System.currentTimeMillis() - j < 0) {
                transitionTask.dispatch(configClientState, Done.class);
                return null;
            }
        }
        // The count is raised under DallaRexSdk.fetchLock, so concurrent starts each add exactly
        // one before Fetching is dispatched.
        synchronized (DallaRexSdk.fetchLock) {
            DallaRexSdk.initCount++;
        }
        transitionTask.dispatch(configClientState, Fetching.class);
        return null;
    }

    public final String toString() {
        return "STARTING";
    }
}
