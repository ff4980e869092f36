/*
 * Implements MeasurementApi by turning each call into a task object that is passed, together with
 * the wrapped k0_2 service, to that service's b method. Calls that only send data build the task
 * and return. Getters also create an S_2 holder, put it into the task, read the value back with G
 * using a per-method long argument, and convert it to the expected type with S_2.H. When nothing
 * comes back, some getters substitute a fallback: 25 for the property limit, a locally derived
 * event id, and empty collections for lists and maps.
 */
package app.measurement;

import app.tasks.MeasurementApi;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.S_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.n0_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.gms.internal.measurement.s0_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class MeasurementClient
implements MeasurementApi {
    /**
     * The only state; each method copies it into a local, passes it to b and also hands it into
     * the task it builds.
     */
    public final k0_2 service;

    public MeasurementClient(k0_2 measurementService) {
        this.service = measurementService;
    }

    @Override
    public final int getMaxUserProperties(String name) {
        k0_2 measurementService = this.service;
        S_2 resultHolder = new S_2();
        measurementService.b(new l0_2(measurementService, name, resultHolder, 1));
        // G receives 10000L here, the largest argument in this class; other getters use 5000L,
        // 500L or 50L.
        Integer maxProperties = (Integer)S_2.H(resultHolder.G(10000L), Integer.class);
        // A null from H returns 25 instead of unboxing null, which would throw
        // NullPointerException.
        if (maxProperties == null) {
            return 25;
        }
        return maxProperties;
    }

    @Override
    public final void resetAnalyticsData(String name) {
        k0_2 measurementService = this.service;
        measurementService.b(new p0_2(measurementService, name, 1));
    }

    @Override
    public final String getAppInstanceId() {
        k0_2 measurementService = this.service;
        S_2 resultHolder = new S_2();
        // q0_2 is shared by five getters; the trailing 3 tells this one apart from 0 (GMP app id),
        // 1 (event id), 2 (screen id) and 4 (screen class).
        measurementService.b(new q0_2(measurementService, resultHolder, 3));
        return (String)S_2.H(resultHolder.G(500L), String.class);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        k0_2 measurementService = this.service;
        measurementService.b(new n0_2(measurementService, bundle, 0));
    }

    @Override
    public final String getGmpAppId() {
        k0_2 measurementService = this.service;
        S_2 resultHolder = new S_2();
        measurementService.b(new q0_2(measurementService, resultHolder, 0));
        return (String)S_2.H(resultHolder.G(500L), String.class);
    }

    @Override
    public final long generateEventId() {
        k0_2 measurementService = this.service;
        S_2 resultHolder = new S_2();
        measurementService.b(new q0_2(measurementService, resultHolder, 1));
        Long eventId = (Long)S_2.H(resultHolder.G(500L), Long.class);
        if (eventId == null) {
            // No id from the service: derive a random one locally
            long nanoTime = System.nanoTime();
            long currentTime = System.currentTimeMillis();
            // Seeds Random with wall-clock millis XOR nanoTime, takes one nextLong and adds the
            // pre-incremented f of the service, so two fallbacks in a row add 1 and then 2 to
            // their random values; the long sum wraps silently on overflow.
            return new Random(currentTime ^ nanoTime).nextLong() + (long)(++measurementService.f);
        }
        return eventId;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        k0_2 measurementService = this.service;
        measurementService.b(new m0_2(measurementService, origin, name, bundle, 0));
    }

    @Override
    public final List getConditionalUserProperties(String origin, String name) {
        k0_2 measurementService = this.service;
        S_2 resultHolder = new S_2();
        measurementService.b(new m0_2(measurementService, origin, name, resultHolder, 1));
        List properties = (List)S_2.H(resultHolder.G(5000L), List.class);
        // A null from H gives the immutable empty list, so callers never receive null.
        List result = Collections.emptyList();
        if (properties != null) {
            result = properties;
        }
        return result;
    }

    @Override
    public final void clearConditionalUserProperty(String name) {
        k0_2 measurementService = this.service;
        measurementService.b(new p0_2(measurementService, name, 0));
    }

    @Override
    public final Map getUserProperties(String origin, String name, boolean flag) {
        k0_2 measurementService = this.service;
        S_2 resultHolder = new S_2();
        measurementService.b(new s0_2(measurementService, origin, name, flag, resultHolder));
        // The bundle from G is used directly rather than converted with H.
        BaseBundle bundle = resultHolder.G(5000L);
        // A null or empty bundle maps to the immutable empty map.
        if (bundle != null && bundle.size() != 0) {
            HashMap properties = new HashMap(bundle.size());
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Only doubles, longs and strings are passed on
                if (!(value instanceof Double) && !(value instanceof Long) && !(value instanceof String)) continue;
                // For example, a bundle {a: 1L, b: true, c: "x"} produces {a: 1L, c: "x"}.
                properties.put(key, value);
            }
            return properties;
        }
        return Collections.emptyMap();
    }

    @Override
    public final String getCurrentScreenClass() {
        k0_2 measurementService = this.service;
        S_2 resultHolder = new S_2();
        measurementService.b(new q0_2(measurementService, resultHolder, 4));
        return (String)S_2.H(resultHolder.G(500L), String.class);
    }

    @Override
    public final void setUserProperty(String origin, String name, Bundle bundle) {
        k0_2 measurementService = this.service;
        // Uses the same s0_2 class as getUserProperties, but built from the bundle and true
        // instead of a flag and a holder, and nothing is read back.
        measurementService.b(new s0_2(measurementService, origin, name, bundle, true));
    }

    @Override
    public final String getCurrentScreenId() {
        k0_2 measurementService = this.service;
        S_2 resultHolder = new S_2();
        measurementService.b(new q0_2(measurementService, resultHolder, 2));
        // 50L is the smallest argument any getter here passes to G.
        return (String)S_2.H(resultHolder.G(50L), String.class);
    }
}
