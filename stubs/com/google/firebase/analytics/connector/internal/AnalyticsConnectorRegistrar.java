// Stands in for Firebase's analytics connector registrar: the component factory that gives other
// Firebase parts a connector to Analytics. Analytics here is a plain stand-in, so the connector is
// a plain object that forwards nothing.
package com.google.firebase.analytics.connector.internal;

import O2.B0_2;

public final class AnalyticsConnectorRegistrar {
    private AnalyticsConnectorRegistrar() {
    }

    public static Object _lambda$getComponents$0(B0_2 container) {
        return new Connector();
    }

    public static final class Connector {
    }
}
