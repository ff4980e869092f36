/*
 * Turns a finished fetch response into applied configuration. A 304 only refreshes metadata and
 * the per-guid success time. Otherwise the body is parsed into experiments and a config result,
 * the result is cached by etag, the experiment cache and controller are updated, and
 * override/reset markers are honored. Exposure analytics and the change index are then recorded.
 * Every path caught here ends by dispatching `Done`. Parse and IO failures first report an error
 * instead of completion.
 */
package com.yahoo.android.dallarex.internal.state;

import app.util.AppHelpers;

import app.util3.AppUtils;

import app.compat.OrdinalUtil;

import dallarex.fetch.BaseFetch;

import app.ui.support.HttpResponse;

import app.network.params.ParamResolver;

import serialization.ImageLambda;

import app.snapshot.ConfigSnapshot;

import control.Instance;

import app.strings.StringUtils;

import app.tracking.Segments;

import app.statemachine.TransitionTask;

import android.content.Context;
import android.text.TextUtils;

import com.yahoo.android.dallarex.internal.ActiveConfigSet;
import com.yahoo.android.dallarex.internal.ConfigClientState;
import com.yahoo.android.dallarex.internal.ConfigController;
import com.yahoo.android.dallarex.internal.ConfigJsonParser;
import com.yahoo.android.dallarex.internal.ConfigResult;
import com.yahoo.android.dallarex.internal.Experiment;
import com.yahoo.android.dallarex.internal.ExperimentCache;
import com.yahoo.android.dallarex.internal.PropertyKey;
import com.yahoo.android.dallarex.internal.DallaRexMetadata;
import com.yahoo.android.dallarex.internal.DallaRexSdk;
import com.yahoo.mobile.client.share.logging.Log;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HandlingFetchResult implements Instance {

    @Override
    public final Object handle(TransitionTask transition, Object object) {
        if (!(object instanceof ConfigClientState)) {
            return null;
        }

        ConfigClientState state = ConfigClientState.class.cast(object);

        ConfigResult result = null;
        String version = null;
        Collection<Experiment> experiments = null;
        String requestId = null;
        long fetchTimeMillis = 0;
        String etag = null;
        String tag = null;
        String reason = "";
        String guid;
        // Collaborators are looked up in the transition table by class name. `metadata` must be
        // present, because every handled path calls `cancelTimer` on it.
        DallaRexMetadata metadata = (DallaRexMetadata) transition.table.entries.get(DallaRexMetadata.class.getName());
        ParamResolver config = (ParamResolver) transition.table.entries.get(ParamResolver.class.getName());
        try {
            BaseFetch request = state.request;
            // On a 304 nothing is parsed or applied. The metadata is saved, the scope completes,
            // and the state moves straight to `Done`.
            if (request.responseCode == 304) {
                // Config unchanged on the server since the last fetch
                Log.a("DALLAREX", "304 response code received");
                metadata.cancelTimer();
                metadata.saveMetadata();
                if (AppUtils.isBucketActive(state)) {
                    if (state.scope != null) {
                        state.scope.onComplete();
                    }
                }
                guid = state.request.guid;
                // An empty guid is stored under the fixed "LOGGED_OUT_GUID" key, so logged-out
                // fetches still record a success time.
                if (StringUtils.isEmpty(guid)) {
                    guid = "LOGGED_OUT_GUID";
                }
                final long currentTimeMillis = System.currentTimeMillis();
                AppUtils.appContext.getSharedPreferences("guid_successful_fetch", Context.MODE_PRIVATE).edit().putLong(guid, currentTimeMillis).apply();
                transition.dispatch(state, Done.class);
                return null;
            }

            final String rawData = request.body;
            // Parsing the body here first means a malformed body raises `JSONException` before the
            // parser runs. The object is also reused below for "changeIndex".
            final JSONObject resultJson = new JSONObject(rawData);
            final ConfigJsonParser dallaRexJsonParser = new ConfigJsonParser();
            experiments = dallaRexJsonParser.parseExperiments(config, rawData);

            result = dallaRexJsonParser.parseConfig(config, rawData, null);
            requestId = request.requestId;

            fetchTimeMillis = request.elapsedMillis;
            etag = request.etag;
            tag = request.yCookie;
            reason = request.reasonCode;
            guid = request.guid;

            // The success timestamp is written only when the parsed result is non-empty.
            if (result != null && !result.isEmpty()) {
                if (StringUtils.isEmpty(guid)) {
                    guid = "LOGGED_OUT_GUID";
                }
                final long currentTimeMillis2 = System.currentTimeMillis();
                AppUtils.appContext.getSharedPreferences("guid_successful_fetch", Context.MODE_PRIVATE).edit().putLong(guid, currentTimeMillis2).apply();
            }

            // On this branch the result is cached and the yuid mapping updated, but the config is
            // not applied. Metadata is not saved, the timer is not cancelled and the scope is not
            // completed before `Done`.
            if (OrdinalUtil.isSame(4, state.retryCount)) {
                if (!AppUtils.matchesYCookie(tag)) {
                    if (result != null && !result.isEmpty()) {
                        if (!StringUtils.isEmpty(etag)) {
                            final ImageLambda lambda = new ImageLambda();
                            AppUtils.writeDataToMemory(lambda.serialize(result), etag);
                        }
                        AppUtils.updateYuidMapping(state);
                    }
                    transition.dispatch(state, Done.class);
                    return null;
                }
            }

            if (result != null && !result.isEmpty()) {
                if (DallaRexSdk.analytics != null) {
                    AppHelpers.reportIfPresent("_ycupd", String.valueOf(System.currentTimeMillis()));
                }

                // The serialized result is kept in memory under the etag, and only when an etag
                // was returned.
                if (!StringUtils.isEmpty(etag)) {
                    ImageLambda d = new ImageLambda();
                    AppUtils.writeDataToMemory(d.serialize(result), etag);
                }

                AppUtils.updateYuidMapping(state);
            }
            // `optString` yields "" when "changeIndex" is absent, which the version check below
            // skips.
            version = resultJson.optString("changeIndex");
        } catch (JSONException e) {
            Log.c("DALLAREX", "Json parse error", e);
            HttpResponse error = new HttpResponse(e.toString(), 2, 0);
            DallaRexSdk.recordError();
            if (DallaRexSdk.analytics != null) {
                HashMap totalMap = new HashMap<>();
                totalMap.put("exp_det", "JSON Exception");
                DallaRexSdk.analytics.logTimedExposure(-2, System.currentTimeMillis() - state.timeoutMs, totalMap);
            }
            if (AppUtils.isBucketActive(state)) {
                if (state.scope != null) {
                    state.scope.onError(error);
                }
            }
            metadata.cancelTimer();
            transition.dispatch(state, Done.class);
            return null;
        } catch (IOException e) {
            Log.c("DALLAREX", "IO Exception", e);
            HttpResponse error = new HttpResponse(e.toString(), 1, 0);
            DallaRexSdk.recordError();
            if (DallaRexSdk.analytics != null) {
                HashMap totalMap = new HashMap<>();
                totalMap.put("exp_det", "IO Exception");
                DallaRexSdk.analytics.logTimedExposure(-1, System.currentTimeMillis() - state.timeoutMs, totalMap);
            }
            if (AppUtils.isBucketActive(state)) {
                if (state.scope != null) {
                    state.scope.onError(error);
                }
            }
            metadata.cancelTimer();
            transition.dispatch(state, Done.class);
            return null;
        } catch (Exception e) {
            DallaRexSdk.recordError();
            e.printStackTrace();
        }

        ExperimentCache cache = (ExperimentCache) transition.table.entries.get(ExperimentCache.class.getName());
        if (result != null && !result.isEmpty()) {
            if (experiments != null) {
                // The cache's monitor guards both the experiment inserts and the version write
                // below.
                synchronized (cache) {
                    for (Experiment exp : experiments) {
                        cache.putExperiment(exp);
                    }
                }
            }

            ActiveConfigSet snapshotSet = (ActiveConfigSet) transition.table.entries.get(ActiveConfigSet.class.getName());

            ((ConfigController) transition.table.entries.get(ConfigController.class.getName())).applyConfig(result.getPropertyValues(), result.getExperimentsMetaInfo(), result.getCheckPoints(), result.getLogString(), false);

            // `fetchedConfig` is read after `applyConfig` has run.
            ConfigSnapshot candidate = snapshotSet.fetchedConfig;
            if (candidate != null) {
                // The scan stops at the first marker key found, matched case-insensitively.
                // "__OVERRIDE" promotes the fetched snapshot to active and reports its values.
                // "__RESET_GUID" clears the registry. Only one marker acts per fetch, decided by
                // the map's iteration order.
                for (Object item : candidate.propertyValues.entrySet()) {
                    final PropertyKey key = (PropertyKey) ((Map.Entry) item).getKey();
                    if ("__OVERRIDE".equalsIgnoreCase(key.getKey())) {
                        snapshotSet.activeConfig = candidate;
                        if (DallaRexSdk.analytics != null) {
                            DallaRexSdk.analytics.reportIfPresent("_t", TextUtils.join(",", snapshotSet._collect()));
                        }
                        break;
                    }

                    if ("__RESET_GUID".equalsIgnoreCase(key.getKey())) {
                        DallaRexSdk.registry.clear();
                        break;
                    }
                }
            }

            if (DallaRexSdk.analytics != null) {
                // This refreshes the shared cache from the active snapshot. Its values are joined
                // with commas, for example {"a","b"} gives "a,b" in HashSet order, and set as the
                // global "test" parameter only when there are any.
                HashSet values = snapshotSet.snapshotActiveValues();
                if (!values.isEmpty()) {
                    Segments.setGlobalParam("test", TextUtils.join(",", values));
                }
                HashMap totalMap = new HashMap<>();
                HashSet tnew = new HashSet();
                // Uses the same treatments-or-experiments rule as `_collect`, applied to the
                // fetched snapshot instead of the active one.
                final ConfigSnapshot candidate2 = snapshotSet.fetchedConfig;
                if (candidate2 != null) {
                    String treatments = candidate2.treatments;
                    if (!StringUtils.isEmpty(treatments)) {
                        tnew.add(treatments);
                    } else {
                        final HashMap experiments2 = candidate2.experiments;
                        if (experiments2 != null) {
                            tnew.addAll(experiments2.values());
                        }
                    }
                }
                totalMap.put("_Tnew", TextUtils.join(",", tnew));
                // Request id, fetch time and reason are attached together, and only when a request
                // id is present.
                if (!StringUtils.isEmpty(requestId)) {
                    totalMap.put("_exprid", requestId);
                    totalMap.put("_exprt", (new Long(fetchTimeMillis)).toString());
                    totalMap.put("reason", reason);
                }
                // Code 0 marks success in the same exposure log that gets negative codes for
                // failures.
                DallaRexSdk.analytics.logTimedExposure(0, System.currentTimeMillis() - state.timeoutMs, totalMap);
            }
        }

        // The version is stored and reported only when non-null and non-empty.
        if (!(version == null || version.equals(""))) {
            synchronized (cache) {
                cache.version = version;
            }
            if (DallaRexSdk.analytics != null) {
                DallaRexSdk.analytics.reportIfPresent("_ycupdidx", version);
            }
        }

        metadata.saveMetadata();
        metadata.cancelTimer();

        if (AppUtils.isBucketActive(state)) {
            if (state.scope != null) {
                state.scope.onComplete();
            }
        }

        transition.dispatch(state, Done.class);

        return null;
    }

    @Override
    public final String toString() {
        return "HANDLING_FETCH_RESULT";
    }
}
