package exposure.event;

import java.util.Map;

/**
 * One asynchronous exposure: its key, the page it targets and the data to report.
 */
public class ExposureEvent {
    public final String key;
    public final String targetPage;
    public final Map<String, Object> data;

    public ExposureEvent(String key, String targetPage, Map<String, Object> data) {
        this.key = key;
        this.targetPage = targetPage;
        this.data = data;
    }
}
