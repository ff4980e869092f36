package retry;

/**
 * One stage of the config fetch's retry backoff (1 to 5) and the time, in seconds, at which the
 * stage began; WaitingNextRetry waits the stage's backoff from that time.
 */
public final class RetryState {
    public final int stage;
    public final int baseTime;

    public RetryState(int stage) {
        this.stage = stage;
        this.baseTime = (int) (System.currentTimeMillis() / 1000L);
    }
}
