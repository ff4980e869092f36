// Stands in for the coroutines channel type (kotlinx.coroutines.channels) under the name the code
// uses; only passed around as a type.
package channels;

public interface Emitter {
}
