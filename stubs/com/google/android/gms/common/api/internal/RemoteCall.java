// Stands in for Play services' RemoteCall: the body of one API call, run with the client and the
// task source its result completes.
package com.google.android.gms.common.api.internal;

public interface RemoteCall<A, L> {
    void accept(A client, L source);
}
