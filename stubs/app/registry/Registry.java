// Stands in for the R8-merged shared object (made-up name app.registry.Registry) that app.collection.HashIterator's
// no-argument constructor creates once; kind is its constructor's argument.
package app.registry;

public final class Registry {
    public static Registry instance;
    public final int kind;

    public Registry(int kind) {
        this.kind = kind;
    }
}
