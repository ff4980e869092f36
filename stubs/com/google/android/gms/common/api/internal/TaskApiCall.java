// Stands in for Play services' TaskApiCall: a remote call and the method key it is logged under,
// built through builder().
package com.google.android.gms.common.api.internal;

public final class TaskApiCall {
    private final RemoteCall<?, ?> remoteCall;
    private final int methodKey;

    private TaskApiCall(RemoteCall<?, ?> remoteCall, int methodKey) {
        this.remoteCall = remoteCall;
        this.methodKey = methodKey;
    }

    public RemoteCall<?, ?> getRemoteCall() {
        return remoteCall;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private RemoteCall<?, ?> remoteCall;
        private int methodKey;

        private Builder() {
        }

        public Builder run(RemoteCall<?, ?> remoteCall) {
            this.remoteCall = remoteCall;
            return this;
        }

        public Builder setMethodKey(int methodKey) {
            this.methodKey = methodKey;
            return this;
        }

        /**
         * Builds even when run was never called, leaving a null remote call; Play services'
         * builder throws IllegalArgumentException there instead.
         */
        public TaskApiCall build() {
            return new TaskApiCall(remoteCall, methodKey);
        }
    }
}
