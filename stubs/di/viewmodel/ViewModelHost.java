// Stands in for Hilt's activity's view-model factory entry point (generated under a made-up name); no members are called.
package di.viewmodel;

public interface ViewModelHost {
}
