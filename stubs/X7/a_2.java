// Stands in for Dagger's provider interface (obfuscated name); it is javax.inject's Provider.
package X7;

public interface a_2<T> extends javax.inject.Provider<T> {
}
