// Stands in for Compose UI's DelegatableNode under the made-up name app.layout.ValueProvider: the toolkit's A0.n_2.
package app.layout;

public interface ValueProvider extends A0.n_2 {
}
