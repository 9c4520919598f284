package ctrip.business.performance;

import java.util.HashMap;
import java.util.Map;

/**
 * A module that adds its data to the summary reported when the user leaves a page.
 */
public interface CTMonitorPageSummary {

    interface Callback {
        void submit(Map<String, Object> data);
    }

    /**
     * The module's data since the last summary, or null when it has nothing to add.
     */
    String getPageSummaryData();

    /**
     * Asked when the page changes: submits the summary data under the module's class name.
     */
    default void onPageChange(String transactionID, Callback callback) {
        Map<String, Object> data = new HashMap<>();
        String summary = getPageSummaryData();
        if (summary != null) {
            data.put(getClass().getSimpleName(), summary);
        }
        callback.submit(data);
    }

    default void onSubmit(String transactionID) {
    }
}
