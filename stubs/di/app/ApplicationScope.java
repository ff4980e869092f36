// Stands in for Hilt's application component interface (generated under a made-up name); no members are called.
package di.app;

public interface ApplicationScope {
}
