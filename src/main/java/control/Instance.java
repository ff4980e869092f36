package control;

import app.statemachine.TransitionTask;

/**
 * One state of the machine. handle runs once the machine has moved to this state, with the
 * command that was delivered; it may dispatch the next state through the task.
 */
public interface Instance {
    Object handle(TransitionTask transitionTask, Object command);
}
