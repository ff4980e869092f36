/*
 * Marker interface that only carries the HasApiKey contract into this package.
 */
package app.launch;

import com.google.android.gms.common.api.HasApiKey;

public interface ApiKeyHolder extends HasApiKey {}
