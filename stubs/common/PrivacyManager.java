// Stands in for the privacy SDK's manager, with which SDKs register their privacy clients. Plain
// stand-in: it keeps the registered clients.
package common;

import callbacks.PrivacyClient;

import java.util.ArrayList;
import java.util.List;

public final class PrivacyManager {
    public static final List<PrivacyClient> clients = new ArrayList<>();

    private PrivacyManager() {
    }

    public static synchronized void registerClient(PrivacyClient client) {
        clients.add(client);
    }
}
