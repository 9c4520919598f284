package logging;

import analytics.tracking.DataReportInner;

/**
 * The data report's log: messages go to the logger that the report configuration names.
 */
public class Logger {

    public static void debug(String tag, String message) {
        DataReportInner.getInstance().getDelegate().getFileSink().debug(tag, message);
    }
}
