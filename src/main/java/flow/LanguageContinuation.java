package flow;

import app.ui.support.HttpResponse;
import app.util2.CrashUtils;

import com.yahoo.mobile.client.share.crashmanager.CrashReportSender;
import com.yahoo.mobile.client.share.crashmanager.ReportUtil;
import com.yahoo.mobile.client.share.crashmanager.YCrashSeverity;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;

/**
 * Scheduled task; kind 15 sends the stored crash reports, fatal ones to the crashes URL and the
 * rest to the exceptions URL. A report the server accepts (2xx) is deleted and counted; on any
 * failure the report stays and a new try is scheduled after the retry interval.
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
        if (kind == 15) {
            final CrashReportSender sender = (CrashReportSender) target;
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
}
