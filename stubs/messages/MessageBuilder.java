// Stands in for MessageBuilder, R8-outlined helpers: a string concatenation and the DI component's cached
// binding factory.
package messages;

public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** AppComponent's binding for id: ProviderSwitch builds it, cached after the first get(). */
    public static di.singleton.ProviderBinding createProvider(app.inject.AppComponent component, int id) {
        return di.singleton.SingletonProvider.of(new app.inject.ProviderSwitch(component, id));
    }
}
