package app.core.flow;

import android.app.Application;
import android.os.StatFs;

import app.cookie.ConsentListener;
import app.diagnostics.MemoryStats;
import app.diagnostics.ProcMemoryCollector;
import app.ui.support.HttpResponse;
import app.util2.CrashUtils;

import com.yahoo.mobile.client.share.crashmanager.AppStateUpdater;
import com.yahoo.mobile.client.share.crashmanager.CrashContext;
import com.yahoo.mobile.client.share.crashmanager.CrashContextHelper;
import com.yahoo.mobile.client.share.crashmanager.CrashReportSender;
import com.yahoo.mobile.client.share.crashmanager.ReportUtil;
import com.yahoo.mobile.client.share.crashmanager.YCrashSeverity;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.ByteBuffer;

/**
 * Queued or scheduled work, chosen by kind:
 * 13 runs once a ConsentListener's worker is up and lets its queued disk tasks through;
 * 14 refreshes the disk and memory figures of the crash context (the slots are read back as
 * dev_disk_free, dev_disk_total, app_mem_total, app_mem_used, app_mem_vm_peak, app_mem_vm_rss and
 * app_mem_vm_size);
 * 15 sends the stored crash reports, fatal ones to the crashes URL and the rest to the exceptions
 * URL. A report the server accepts (2xx) is deleted and counted; on any failure the report stays and
 * a new try is scheduled after the retry interval.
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
        switch (kind) {
            case 13:
                ((ConsentListener) target).queue.resume();
                break;
            case 14:
                updateCrashContext((CrashContextHelper) target);
                break;
            case 15:
                sendReports((CrashReportSender) target);
                break;
            default:
                break;
        }
    }

    private static void updateCrashContext(CrashContextHelper helper) {
        try {
            final Application application = (Application) helper.source;
            final StatFs stat = new StatFs(application.getFilesDir().getPath());
            final Runtime runtime = Runtime.getRuntime();
            final MemoryStats memory = ProcMemoryCollector.collectProcessMemory();
            final CrashContext context = ((AppStateUpdater) helper.target).context;
            synchronized (context) {
                final ByteBuffer buffer = context.buffer;
                buffer.putLong(CrashContext.AVAILABLE_STORAGE, stat.getAvailableBytes());
                buffer.putLong(CrashContext.TOTAL_STORAGE, stat.getTotalBytes());
                buffer.putLong(CrashContext.TOTAL_MEMORY, runtime.totalMemory());
                buffer.putLong(CrashContext.USED_MEMORY, runtime.totalMemory() - runtime.freeMemory());
                buffer.putLong(CrashContext.VM_PEAK, memory.vmPeak);
                buffer.putLong(CrashContext.VM_RSS, memory.vmRss);
                buffer.putLong(CrashContext.VM_SIZE, memory.vmSize);
            }
        } catch (final RuntimeException ex) {
            CrashUtils.logException(ex, "in YCrashContextHelper.sendPeriodicUpdate");
        }
    }

    private static void sendReports(CrashReportSender sender) {
        for (String name = CrashReportSender.findReportToSend(sender); name != null;
                name = CrashReportSender.findReportToSend(sender)) {
            final boolean fatal = ReportUtil.parseSeverity(name) == YCrashSeverity.FATAL;
            final URL url = fatal ? sender.crashesURL : sender.exceptionsURL;
            int code = HttpResponse.INVALID_CODE;
            // The file holds the body length, the content type, then the body itself.
            try (DataInputStream input = new DataInputStream(new FileInputStream(new File(sender.reportDir, name)))) {
                final int length = input.readInt();
                final String contentType = input.readUTF();
                code = CrashReportSender.postReport(url, length, contentType, input).code;
            } catch (IOException e) {
                CrashUtils.logException(e, "in YCrashReportSender.sendReport(\"%s\")", name);
            }
            CrashUtils.log("Sending %s to %s: %s", 4, name, url, code);
            if (code < 200 || code >= 300) {
                sender.scheduleSend(sender.retryIntervalMillis);
                return;
            }
            sender.deleteReport(name);
            sender.incrementSentCount(name);
            sender.reportCount++;
        }
    }
}
