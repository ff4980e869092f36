// Stands in for Hilt's retained-activity component's builder entry point (generated under a made-up name); no members are called.
package di.scope;

public interface ScopeLifecycle {
}
