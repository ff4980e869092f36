/*
 * Wraps DrawerComposableSingletons.lambda8 in one shared Y.a_2 with its own integer key.
 */
package app.apps2;

public abstract class DrawerLambdaHolderD {
    public static final Y.a_2 lambda = new Y.a_2(479037493, DrawerComposableSingletons.lambda8, false);
}
