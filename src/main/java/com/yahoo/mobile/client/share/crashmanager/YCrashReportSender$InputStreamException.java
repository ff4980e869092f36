/*
 * Checked IOException subclass whose only constructor wraps a given cause throwable.
 */
package com.yahoo.mobile.client.share.crashmanager;

import java.io.IOException;

public class YCrashReportSender$InputStreamException extends IOException {
  public YCrashReportSender$InputStreamException(Throwable e) { super(e); }
}
