// Stands in for Play services' HasApiKey: a client that names the API it calls; no members are called.
package com.google.android.gms.common.api;

public interface HasApiKey {
}
