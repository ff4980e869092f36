// Stand-in for the Compose runtime's state interfaces under the made-up names app.ui.lambda.MutableState and
// ValueState; every state the stand-in runtime creates (Q.SnapshotState) is both.
package app.ui.lambda

interface MutableState<T> : Q.a0_2<T>

interface ValueState<T> : MutableState<T>
