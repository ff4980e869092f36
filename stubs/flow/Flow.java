// Stands in for the coroutines Flow type (kotlinx.coroutines.flow) under the name the code uses;
// only passed around as a type here.
package flow;

public interface Flow {
}
