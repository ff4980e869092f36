/*
 * Wraps DrawerComposableLambdas.lambda0 and lambda1 in two shared Y.a_2 values, each with a
 * different key.
 */
package app.apps2;

public abstract class DrawerLambdaHolderC {
    public static final Y.a_2 lambdaA = new Y.a_2(-165062656, DrawerComposableLambdas.lambda0, false);
    public static final Y.a_2 lambdaB = new Y.a_2(1766062978, DrawerComposableLambdas.lambda1, false);
}
