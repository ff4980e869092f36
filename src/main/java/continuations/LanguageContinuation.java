package continuations;

import android.app.Application;
import android.os.StatFs;

import app.diagnostics.MemoryStats;
import app.diagnostics.ProcMemoryCollector;
import app.util2.CrashUtils;

import com.yahoo.mobile.client.share.crashmanager.AppStateUpdater;
import com.yahoo.mobile.client.share.crashmanager.CrashContext;
import com.yahoo.mobile.client.share.crashmanager.CrashContextHelper;

import java.nio.ByteBuffer;

/**
 * Scheduled task; kind 14 refreshes the disk and memory figures of the crash context. The slots
 * are read back as dev_disk_free, dev_disk_total, app_mem_total, app_mem_used, app_mem_vm_peak,
 * app_mem_vm_rss and app_mem_vm_size.
 */
public final class LanguageContinuation implements Runnable {
    public final int kind;
    public final Object target;

    public LanguageContinuation(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 14) {
            try {
                final CrashContextHelper helper = (CrashContextHelper) target;
                final Application application = (Application) helper.source;
                final StatFs stat = new StatFs(application.getFilesDir().getPath());
                final Runtime runtime = Runtime.getRuntime();
                final MemoryStats memory = ProcMemoryCollector.collectProcessMemory();
                final CrashContext context = ((AppStateUpdater) helper.target).context;
                synchronized (context) {
                    final ByteBuffer buffer = context.buffer;
                    buffer.putLong(CrashContext.AVAILABLE_MEMORY, stat.getAvailableBytes());
                    buffer.putLong(CrashContext.TOTAL_MEMORY, stat.getTotalBytes());
                    buffer.putLong(CrashContext.AVAILABLE_STORAGE, runtime.totalMemory());
                    buffer.putLong(CrashContext.TOTAL_STORAGE, runtime.totalMemory() - runtime.freeMemory());
                    buffer.putLong(CrashContext.BATTERY_LEVEL, memory.vmPeak);
                    buffer.putLong(CrashContext.BATTERY_TEMPERATURE, memory.vmRss);
                    buffer.putLong(CrashContext.UPTIME, memory.vmSize);
                }
            } catch (final RuntimeException ex) {
                CrashUtils.logException(ex, "in YCrashContextHelper.sendPeriodicUpdate");
            }
        }
    }
}
