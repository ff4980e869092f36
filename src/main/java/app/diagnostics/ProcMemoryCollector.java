/*
 * Reads this process's /proc/<pid>/status and takes VmPeak, VmRSS and VmSize, converted from kB to
 * bytes, into a MemoryStats. collectProcessMemory opens the file and passes the reader to
 * parseMemoryStatus. After an I/O failure it returns stats of 0, 0, 0.
 */
package app.diagnostics;

import app.util2.CrashUtils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Collects /proc memory info.
 */
public abstract class ProcMemoryCollector {

  /**
   * Matches a whole line, e.g. "VmRSS:\t  5120 kB" gives group 1 "RSS" and group 2 "5120".
   */
  public static final Pattern vmLinePattern = Pattern.compile(
          "^Vm(Peak|RSS|Size):[\t ]*([0-9]+) kB$");

  public static MemoryStats collectProcessMemory() {
    final File procDir = new File("/proc/" + Integer.toString(android.os.Process.myPid()));
    final File statusFile = new File(procDir, "status");
    FileInputStream istream = null;
    BufferedReader r = null;
    try {
      istream = new FileInputStream(statusFile);
      r = new BufferedReader(new InputStreamReader(istream, StandardCharsets.UTF_8));
      return parseMemoryStatus(r);
    } catch (final IOException e) {
      CrashUtils.logException(e, "in ProcFileCollector.collectStatusParsed");
    } finally {
      CrashUtils.closeQuietly(r);
      CrashUtils.closeQuietly(istream);
    }
    // Reached only after a caught IOException, and all three values are then 0.
    return new MemoryStats(0, 0, 0);
  }

  public static MemoryStats parseMemoryStatus(
          final BufferedReader reader) throws IOException {
    long vmPeak = 0, vmRSS = 0, vmSize = 0;
    for (;;) {
      final String line = reader.readLine();
      if (line == null) break;
      final Matcher m = vmLinePattern.matcher(line);
      if (!m.matches()) continue;
      final String name = m.group(1);
      // 5120 kB becomes 5,242,880 bytes. A value not present in the file stays 0, and a repeated
      // line overwrites the earlier one.
      final long v = Long.parseLong(m.group(2)) * 1_024;
      switch (name) {
        case "Peak":
          vmPeak = v;
          break;
        case "RSS":
          vmRSS = v;
          break;
        case "Size":
          vmSize = v;
          break;
        // The pattern captures only Peak, RSS or Size, so a line that matched does not reach this
        // branch.
        default:
          CrashUtils.log("ProcFileCollector.parseVmStatus: unexpected name '%s'", Log.WARN, (Object) name);
          break;
      }
    }
    return new MemoryStats(vmPeak, vmRSS, vmSize);
  }

}
