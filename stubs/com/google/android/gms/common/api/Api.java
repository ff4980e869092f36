// Stands in for Play services' Api: the options a client of an API is built with.
package com.google.android.gms.common.api;

public final class Api {
    private Api() {
    }

    public interface ApiOptions {
        /** Options that a client may leave out. */
        interface Optional extends ApiOptions {
        }
    }
}
