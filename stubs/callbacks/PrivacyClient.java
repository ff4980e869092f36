// Stands in for the privacy SDK's client callback that an SDK registers with the privacy manager
// (kind selects which SDK registers it). Plain stand-in: it carries its kind only.
package callbacks;

public final class PrivacyClient {
    public final int kind;

    public PrivacyClient(int kind) {
        this.kind = kind;
    }
}
