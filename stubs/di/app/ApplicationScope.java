// Stands in for Hilt's application component interface (generated under a made-up name): like
// Hilt's, it takes in the entry points installed for the application.
package di.app;

public interface ApplicationScope extends app.di.AppEntryPoint {
}
