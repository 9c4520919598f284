package ctrip.foundation.schema;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Opens a URL (hybrid page, web page or app route) through the schema handlers the app adds: the
 * first handler that takes it wins.
 */
public class CtripSchemaUtil {

    public interface SchemaHandler {
        boolean openUrl(Context context, String url, String title);
    }

    private static final List<SchemaHandler> handlers = new CopyOnWriteArrayList<>();

    public static void addSchemaHandler(SchemaHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public static boolean openUrl(Context context, String url, String title) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        for (SchemaHandler handler : handlers) {
            try {
                if (handler.openUrl(context, url, title)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
