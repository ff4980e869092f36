/*
 * Launches an app with a message, always passing the same shared static reducer instance as the
 * callback.
 */
package app.intent;

import app.widget.StateReducer;

public abstract class MessageSender {
    public static final StateReducer sender = new StateReducer(14);

    public static void sendMessage(IntentLauncher launcher, String message) {
        launcher.launchApp(message, (kotlin.jvm.functions.Function1) sender);
    }
}
