package ctrip.base.ui.mediatools.util;

import java.util.Locale;

/**
 * Video lengths as shown on the list cells.
 */
public class CTMediaToolsTimeUtils {

    /**
     * E.g. 65000 gives "01:05", 3725000 gives "1:02:05"; parts of a second are dropped.
     */
    public static String convertMillisecondsToTime(long milliseconds) {
        long totalSeconds = Math.max(0, milliseconds / 1000);
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
