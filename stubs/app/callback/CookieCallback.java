// Stands in for Compose UI's Density under the made-up name app.callback.CookieCallback: the toolkit's W0.b_2.
package app.callback;

public interface CookieCallback extends W0.b_2 {
}
