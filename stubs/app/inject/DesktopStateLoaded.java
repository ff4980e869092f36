// Stands in for a Hilt interface the application component implements (made-up name): the entry
// point through which the retained component is reached; no members are called.
package app.inject;

public interface DesktopStateLoaded extends retained.ViewModelComponentEntryPoint {
}
