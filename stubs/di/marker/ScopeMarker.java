// Stands in for Hilt's marker of generated components (made-up name).
package di.marker;

public interface ScopeMarker extends dagger.hilt.internal.GeneratedComponent {
}
