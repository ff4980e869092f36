// Stands in for a Dagger module instance the generated component takes (made-up name); it
// provides nothing the component reads.
package app.lib;

public final class ApiRequestFactory {
}
