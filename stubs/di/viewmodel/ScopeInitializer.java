// Stands in for Hilt's view-model component interface (generated under a made-up name); no members are called.
package di.viewmodel;

public interface ScopeInitializer {
}
