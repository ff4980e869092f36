/*
 * Wraps DrawerComposableSingletons.lambda7 in one shared Y.a_2 with its own integer key.
 */
package app.apps2;

public abstract class DrawerLambdaHolderB {
    public static final Y.a_2 lambda = new Y.a_2(284580201, DrawerComposableSingletons.lambda7, false);
}
