// Stands in for Hilt's application's generated injector (generated under a made-up name); no members are called.
package di.scope;

public interface ComponentInjector {
}
