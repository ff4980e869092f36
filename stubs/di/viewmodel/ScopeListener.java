// Stands in for Hilt's activity component interface (generated under a made-up name); no members are called.
package di.viewmodel;

public interface ScopeListener {
}
