/*
 * Optional API options carrying one nullable key string, with value equality, so two option
 * objects with the same key compare and hash alike.
 */
package app.launch;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

public final class AccountOptions implements Api.ApiOptions.Optional {
    /**
     * Shared instance whose key is null.
     */
    public static final AccountOptions DEFAULT = new AccountOptions(null);
    public final String key;

    public AccountOptions(String str) {
        this.key = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AccountOptions)) {
            return false;
        }
        return Equality.areEqual(this.key, ((AccountOptions) obj).key);
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array, so a null key still yields a hash instead of throwing.
        return Arrays.hashCode(new Object[]{this.key});
    }
}
