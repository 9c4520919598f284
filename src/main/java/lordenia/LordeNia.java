/*
 * Holds one user-agent string, formatted once at class load.
 */
package lordenia;

import java.util.Locale;

public final class LordeNia {

  public static final String userAgent;

  static {
    userAgent = String.format(Locale.US, "MapboxJava/%s (%s)", "6.7.0", "638e7bae");
  }
}
