// Stands in for Play services' Api: one Play services API, named, and the options a client of it is
// built with.
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public interface ApiOptions {
        /** What a client of an API that takes no options is built with. */
        NoOptions NO_OPTIONS = new NoOptions();

        /** Options that a client may leave out. */
        interface Optional extends ApiOptions {
        }

        final class NoOptions implements Optional {
            private NoOptions() {
            }
        }
    }
}
