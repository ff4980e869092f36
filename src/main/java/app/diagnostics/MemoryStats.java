package app.diagnostics;

/**
 * The process's virtual memory figures from /proc/PID/status, in bytes.
 */
public final class MemoryStats {
    public final long vmPeak;
    public final long vmRss;
    public final long vmSize;

    public MemoryStats(long vmPeak, long vmRss, long vmSize) {
        this.vmPeak = vmPeak;
        this.vmRss = vmRss;
        this.vmSize = vmSize;
    }
}
