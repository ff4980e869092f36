// Stands in for Hilt's retained-activity component interface (generated under a made-up name); no members are called.
package di.scope;

public interface ComponentScope {
}
