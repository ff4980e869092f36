/*
 * Separate IOException subclass built only around a cause, so handlers can catch it apart.
 */
package com.yahoo.mobile.client.share.crashmanager;

import java.io.IOException;

public class YCrashReportSender$OutputStreamException extends IOException {
  public YCrashReportSender$OutputStreamException(Throwable e) { super(e); }
}
