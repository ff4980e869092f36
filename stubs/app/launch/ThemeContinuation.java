// Stands in for Play services' dialog redirect (made-up name): what a resolution dialog's button
// starts.
package app.launch;

public abstract class ThemeContinuation {
    public abstract void redirect();
}
