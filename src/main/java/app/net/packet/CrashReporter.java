/*
 * Routes exceptions to one shared reporter held in a static field. reportException forwards to
 * that instance's handleException with type 1, and does nothing while no instance is set.
 */
package app.net.packet;

import com.loc.SdkInfo;

public class CrashReporter {
  /**
   * Stays null until assigned, which is why reportException checks it before each use.
   */
  protected static CrashReporter instance = null;
  protected boolean enabled = true;
  protected Thread.UncaughtExceptionHandler uncaughtHandler;

  public static void reportException(Throwable ex, String subPackage, String msg) {
    // Read once into a local so that the null check and the call use the same reference.
    CrashReporter reporter = instance;
    if (reporter != null) {
      reporter.handleException(ex, 1, subPackage, msg);
    }
  }

  // The base class has no implementation of these hooks.
  protected void init() {
    throw null;
  }

  protected void handleException(Throwable ex, int type, String subpackage, String msg) {
    throw null;
  }

  protected void recordEvent(SdkInfo sdkInfo, String logger, String logline) {
    throw null;
  }

  protected void recordLocation(SdkInfo sdkInfo, boolean result) {
    throw null;
  }
}
