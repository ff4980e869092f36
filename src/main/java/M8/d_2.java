package M8;

import app.statemachine.TransitionTask;

import control.Instance;

/**
 * The machine's starting point: b is the state a new machine holds before its first command
 * (CrossProcessLock kind 6). It handles nothing; its name is what the SDK checks ("START").
 */
public interface d_2 {
    Instance b = new Instance() {
        @Override
        public Object handle(TransitionTask transitionTask, Object command) {
            return null;
        }

        @Override
        public String toString() {
            return "START";
        }
    };
}
