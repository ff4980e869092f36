// Stands in for Compose UI's LayoutCoordinates under the made-up name app.measure.Coordinates: the toolkit's own.
package app.measure;

public interface Coordinates extends androidx.compose.ui.layout.LayoutCoordinates {
}
