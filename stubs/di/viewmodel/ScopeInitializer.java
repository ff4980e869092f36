// Stands in for Hilt's view-model component interface (generated under a made-up name); no members are called.
// Like the generated one, it extends the entry points the view-model factory asks the component for.
package di.viewmodel;

public interface ScopeInitializer extends app.viewmodel3.ViewModelFactoriesEntryPoint {
}
