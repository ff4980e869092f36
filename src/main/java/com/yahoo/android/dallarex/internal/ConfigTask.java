/*
 * Runnable that performs one of several SDK jobs on the manager, chosen by the kind given at
 * construction. Kind 4 is the main path: loadConfig restores the cached config for the latest
 * yuid. When a bucket-selection file exists, it also refreshes experiments from the server and
 * merges default and stored bucket choices into the state. It then applies the result and signals
 * readiness. Kinds 3 and 5 start config fetches, 0 to 2 and 6 walk the listener and ready-callback
 * lists, and higher kinds launch per-application init jobs. Shared manager data is touched only
 * while holding locks on the list or cache involved.
 */
package com.yahoo.android.dallarex.internal;

import app.compose.search.ComposeUtilsKt;
import app.db.CrossProcessLock;
import app.network.params.ParamResolver;
import app.ui.support.Environment2;
import app.ui.support.HttpResponse;
import app.util3.AppUtils;

import async.CoroutineScopeKt;

import app.strings.StringUtils;

import serialization.ImageLambda;

import app.inject.AppDependencies;
import app.inject.AppsFlyerInitAction;

import state.ConfigState;

import control.Instance;


import app.util.AppHelpers;

import android.content.Context;

import com.yahoo.launcher.Application;
import com.yahoo.mobile.client.share.logging.Log;

import dallarex.fetch.BaseFetch;
import dallarex.fetch.FetchFactory;
import dallarex.fetch.FetchParams;

import java.net.CookieStore;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigTask implements Runnable {
    public final int kind;
    public final DallaRexSdk manager;

    public ConfigTask(DallaRexSdk manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    /**
     * The response argument is not kept; this constructor always produces kind 2.
     */
    public ConfigTask(DallaRexSdk manager, HttpResponse response) {
        this.kind = 2;
        this.manager = manager;
    }

    private void loadConfig() {
        try {
            // Priority 10 is Android's background thread priority, so the disk and network work
            // below yields to foreground threads. Failing to set it is logged and ignored.
            android.os.Process.setThreadPriority(10);
        } catch (Exception e) {
            Log.c("DALLAREX", "Exception while setting Thread priority!", e);
        }
        String latestYuid = "";
        String cachedConfig;
        try {
            // The map's "latest" entry selects which cache file to read. A missing map is treated
            // as empty, which gives an empty id and an empty cached config.
            JSONObject readYuidMap = AppUtils.readYuidMap();
            latestYuid = (readYuidMap == null ? new JSONObject() : readYuidMap).optString("latest");
            cachedConfig = StringUtils.isEmpty(latestYuid) ? "" : ComposeUtilsKt.getParsedConfigFromCacheFile(this.manager.configCache, latestYuid);
        } catch (Exception e2) {
            DallaRexSdk.recordError();
            Log.c("DALLAREX", "Exception while reading YUIDMapping!", e2);
            cachedConfig = null;
        }
        DallaRexSdk dallaRexSdk = this.manager;
        Context appContext = dallaRexSdk.appContext;
        DallaRexMetadata dallaRexMetadata = dallaRexSdk.storage;
        Environment2 environment2 = dallaRexSdk.environment;
        ArrayList experiments = dallaRexSdk.httpClient.getSdkInfos();
        DallaRexSdk dallaRexSdk2 = this.manager;
        ExperimentCache experimentCache = dallaRexSdk2.sessionInfo;
        ParamResolver paramResolver = dallaRexSdk2.configCache;
        // The new state is filled from the manager's current fields and then replaces the
        // manager's stateMachine further down.
        ConfigState configState = new ConfigState();
        configState.environment = environment2;
        configState.appContext = appContext;
        configState.storage = dallaRexMetadata;
        configState.httpClient = experiments;
        configState.sessionInfo = paramResolver;
        ConfigJsonParser configJsonParser = new ConfigJsonParser();
        Collection collection;
        try {
            // Parsing an empty experiments object gives the baseline collection that the cache is
            // reset to. If parsing fails, collection is null and the cache is only cleared.
            collection = configJsonParser.parseExperiments(paramResolver, "{ \"experiments\" : {} }");
        } catch (Exception e3) {
            Log.f("Exception ", e3);
            collection = null;
        }
        configState.configCache = experimentCache;
        // Both indexes are cleared and refilled inside one lock on the cache, so other threads
        // that lock it never see a half-reset cache; the nested locks on the same object are
        // re-entrant.
        synchronized (experimentCache) {
            synchronized (experimentCache) {
                experimentCache.experimentsByName.clear();
                experimentCache.experimentsByKey.clear();
            }
            if (collection != null) {
                synchronized (experimentCache) {
                    for (Experiment experiment : (Collection<Experiment>) collection) {
                        experimentCache.putExperiment(experiment);
                    }
                }
            }
        }
        // Published before the refresh branch, which reads stateMachine back from the manager.
        dallaRexSdk.stateMachine = configState;
        boolean exists;
        // The bucket-selection file in the experiments directory decides whether the server
        // refresh and bucket merge happen. Without it the method goes straight to applying
        // cachedConfig.
        synchronized (AppUtils.class) {
            String bucketFile = AppUtils.getExperimentsDirectory() + "BUCKETSELECT";
            exists = AppUtils.appContext.getFileStreamPath(bucketFile).exists();
        }
        if (exists) {
            DallaRexSdk dallaRexSdk3 = this.manager;
            ConfigState stateMachine = dallaRexSdk3.stateMachine;
            // The cached config is kept in the state so the bucket step below can decode its
            // default selections from it.
            stateMachine.content = cachedConfig;
            FetchFactory fetchFactory = dallaRexSdk3.fileLoader;
            AppHelpers analytics = DallaRexSdk.analytics;
            Environment2 environment22 = (Environment2) stateMachine.environment;
            ((DallaRexMetadata) stateMachine.storage).getClass();
            String resolveUrl = environment22.resolveUrl((Context) stateMachine.appContext);
            Context context = (Context) stateMachine.appContext;
            ArrayList arrayList = (ArrayList) stateMachine.httpClient;
            analytics.getClass();
            ExperimentCache experimentCache2 = (ExperimentCache) stateMachine.configCache;
            String version;
            synchronized (experimentCache2) {
                // The cache's current version, "0" unless something has changed it, is sent with
                // the request.
                version = experimentCache2.version;
            }
            BaseFetch createFetch = fetchFactory.createFetch(resolveUrl, new FetchParams(context, arrayList, 2, "", version, null, "", "", "optIn"));
            try {
                // The fetch runs synchronously on this thread, and transport failures show up in
                // its error field rather than as an exception.
                createFetch.run();
                HttpResponse error = createFetch.error;
                if (error == null) {
                    JSONObject jSONObject = new JSONObject(createFetch.body);
                    ((DallaRexMetadata) stateMachine.storage).getClass();
                    JSONObject optJSONObject = jSONObject.optJSONObject("feature");
                    // The body is read twice, once as raw JSON for the "feature" object and once
                    // as experiments. Both are stored under one cache lock, so readers see a
                    // matching pair. A null parse result leaves the experiments and feature
                    // untouched.
                    ArrayList parseExperiments = new ConfigJsonParser().parseExperiments((ParamResolver) stateMachine.sessionInfo, createFetch.body);
                    if (parseExperiments != null) {
                        synchronized ((ExperimentCache) stateMachine.configCache) {
                            ((ExperimentCache) stateMachine.configCache).loadExperiments(parseExperiments);
                            ((ExperimentCache) stateMachine.configCache).feature = optJSONObject;
                        }
                    }
                } else {
                    Log.e("Transport error: " + error);
                }
            } catch (Exception e4) {
                // Malformed JSON is logged, and the method carries on with whatever the cache
                // already held.
                Log.f("Invalid json format from server.", e4);
            }
            ConfigState stateMachine2 = dallaRexSdk3.stateMachine;
            String content = (String) stateMachine2.content;
            JSONObject jSONObject2;
            // Default selections come from decoding the stored cached config. An empty config, or
            // a decode that fails or yields null, gives an empty map.
            if (StringUtils.isEmpty(content)) {
                jSONObject2 = new JSONObject();
            } else {
                HashMap hashMap = new HashMap();
                try {
                    ConfigStorage bucketSelection = (ConfigStorage) new ImageLambda().decode(content);
                    if (bucketSelection != null) {
                        hashMap = bucketSelection.getExperimentsMetaInfo();
                    }
                } catch (Exception unused) {
                    Log.b("DALLAREX", "Parsing default bucket selection has encountered an exception");
                }
                jSONObject2 = new JSONObject(hashMap);
            }
            // Stored selections are copied after the defaults, so a stored value replaces the
            // default for the same key. For example, defaults {a: x, b: y} and stored {b: z} merge
            // to {a: x, b: z}. With no stored selection the defaults are used as they are.
            JSONObject jSONObject3 = AppUtils.readBucketSelection();
            if (jSONObject3 != null) {
                JSONObject jSONObject4 = new JSONObject();
                Iterator<String> keys = jSONObject2.keys();
                Iterator<String> keys2 = jSONObject3.keys();
                try {
                    while (keys.hasNext()) {
                        String next = keys.next();
                        jSONObject4.put(next, jSONObject2.optString(next));
                    }
                    while (keys2.hasNext()) {
                        String next2 = keys2.next();
                        jSONObject4.put(next2, jSONObject3.optString(next2));
                    }
                } catch (JSONException unused2) {
                    Log.a("DALLAREX", "Merging bucket selection has encountered an exception");
                }
                Log.a("DALLAREX", "Final bucket selection is " + jSONObject4);
                jSONObject2 = jSONObject4;
            }
            Log.a("DALLAREX", "Current bucket selection is " + jSONObject2.toString());
            // Only keys that name an experiment now in the cache are written into the state; any
            // other key is dropped.
            synchronized ((ExperimentCache) stateMachine2.configCache) {
                Iterator<String> keys3 = jSONObject2.keys();
                while (keys3.hasNext()) {
                    String next3 = keys3.next();
                    ExperimentCache experimentCache4 = (ExperimentCache) stateMachine2.configCache;
                    Map map;
                    synchronized (experimentCache4) {
                        // unmodifiableMap wraps the live map without copying it. It is read while
                        // the outer lock on the same cache is still held.
                        map = Collections.unmodifiableMap(experimentCache4.experimentsByName);
                    }
                    Experiment experiment = (Experiment) map.get(next3);
                    if (experiment != null) {
                        String name = experiment.name;
                        stateMachine2.putValue(name, jSONObject2.optString(name));
                    }
                }
            }
            try {
                ConfigJsonParser configJsonParser2 = new ConfigJsonParser();
                DallaRexSdk dallaRexSdk4 = this.manager;
                // The cache, now holding the server experiments, is serialised back into
                // cachedConfig so that the apply step below uses the refreshed experiments.
                ConfigResult parseConfig = configJsonParser2.parseConfig(dallaRexSdk4.configCache, dallaRexSdk4.sessionInfo.toJson().toString(), null);
                cachedConfig = new ImageLambda().serialize(parseConfig);
            } catch (Exception unused3) {
                // the previously cached config is kept
            }
            // Set only on the bucket-selection path, after the merge has finished.
            DallaRexSdk.refreshInProgress = true;
        }
        try {
            DallaRexSdk dallaRexSdk5 = this.manager;
            // Applies the default config together with cachedConfig, which can be null after a
            // read error, for latestYuid.
            DallaRexSdk.applyConfigUpdate(dallaRexSdk5, DallaRexSdk.loadDefaultConfig(dallaRexSdk5), cachedConfig, latestYuid);
        } catch (Exception e5) {
            DallaRexSdk.recordError();
            Log.c("DALLAREX", "Exception in preparing for original snapShot", e5);
        } finally {
            // notifyReady sits in finally, so readiness is signalled even when building or
            // applying the config throws.
            DallaRexSdk.notifyReady(this.manager);
        }
    }

    private void verifyCallbacks() {
        // Walks the ready callbacks while holding their list lock; getClass throws
        // NullPointerException on a null entry.
        synchronized (this.manager.readyCallbacks) {
            for (AppDependencies dependencies : (ArrayList<AppDependencies>) this.manager.readyCallbacks) {
                dependencies.getClass();
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // kind picks the job; every value above 6 falls to the default branch.
        switch (this.kind) {
            case 0:
                synchronized (this.manager.listeners) {
                    // No listener type is handled here; a registered entry fails the cast.
                    Iterator it = this.manager.listeners.iterator();
                    if (it.hasNext()) {
                        if (it.next() == null) {
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                }
                return;
            case 1:
                synchronized (this.manager.listeners) {
                    Iterator it = this.manager.listeners.iterator();
                    if (it.hasNext()) {
                        if (it.next() == null) {
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                    this.manager.listeners.clear();
                }
                return;
            case 2:
                synchronized (this.manager.listeners) {
                    Iterator it = this.manager.listeners.iterator();
                    if (it.hasNext()) {
                        if (it.next() == null) {
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                }
                return;
            case 3:
                {
                    DallaRexSdk dallaRexSdk = this.manager;
                    CrossProcessLock crossProcessLock = dallaRexSdk.preferenceCache;
                    // The lock's key is read as a status string. A missing lock gives an empty
                    // string, which matches neither "DONE" nor "START".
                    String value = crossProcessLock != null ? String.valueOf((Instance) crossProcessLock.key) : "";
                    if ("DONE".equals(value) || "START".equals(value)) {
                        ConcurrentHashMap concurrentHashMap = DallaRexSdk.registry;
                        // Only the first registry entry is used, and ConcurrentHashMap has no
                        // defined iteration order, so with several entries which one is fetched is
                        // not fixed. An empty registry means no fetch.
                        if (concurrentHashMap.entrySet().iterator().hasNext()) {
                            Map.Entry entry = (Map.Entry) concurrentHashMap.entrySet().iterator().next();
                            dallaRexSdk.fetchConfig(4, (String) entry.getKey(), (CookieStore) entry.getValue(), dallaRexSdk.refreshTask, dallaRexSdk.environment);
                        }
                    }
                    return;
                }
            case 4:
                loadConfig();
                return;
            case 5:
                {
                    DallaRexSdk dallaRexSdk = this.manager;
                    // Unlike kind 3, this fetch passes an empty key, no cookie store and no
                    // refresh task.
                    dallaRexSdk.fetchConfig(1, "", null, null, dallaRexSdk.environment);
                    return;
                }
            case 6:
                verifyCallbacks();
                return;
            default:
                synchronized (this.manager.readyCallbacks) {
                    // Iterating over a copy means a change to readyCallbacks during the loop
                    // cannot disturb it. Each entry launches one init job on its application's
                    // scope.
                    for (AppDependencies dependencies : new ArrayList<AppDependencies>(this.manager.readyCallbacks)) {
                        Application application = dependencies.application;
                        CoroutineScopeKt.launch(application.scope, null, null, new AppsFlyerInitAction(application, dependencies.configStore, null), 3);
                    }
                }
                return;
        }
    }
}
