/*
 * Wraps DrawerComposableSingletons.lambda6 in one shared Y.a_2 with its own integer key.
 */
package app.apps2;

public abstract class DrawerLambdaHolderA {
    public static final Y.a_2 lambda = new Y.a_2(1892247659, DrawerComposableSingletons.lambda6, false);
}
