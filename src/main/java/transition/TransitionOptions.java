package transition;

/**
 * Options a caller may pass with a delivered command. Every caller passes none (null).
 */
public final class TransitionOptions {
}
