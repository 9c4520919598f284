package logging;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import ctrip.foundation.util.UBTLogUtil;

/**
 * Writes an event to the log and sends it as a dev trace named by the event.
 */
public class EventLogger {

    public static void log(LogEvent event) {
        if (event == null) {
            return;
        }
        Log.w(event.tag, event.name, event.throwable);
        Map<String, String> data = new HashMap<>();
        data.put("tag", event.tag);
        if (event.throwable != null) {
            data.put("error", event.throwable.toString());
        }
        UBTLogUtil.logDevTrace(event.name, data);
    }
}
