/*
 * Holds edit and record callbacks in static maps keyed by request id, so a callback registered
 * elsewhere can be found by the activity holding the same id. The activity reads its record
 * callback by request id and removes it in onDestroy; removal ignores a null id.
 */
package com.ctrip.basecomponents.videoeditor;

import app.videoedit.VideoRecordCallback;
import app.videoedit.VideoEditCallback;

import java.util.HashMap;
import java.util.Map;

public class VideoCallbackRegistry {

    public static Map<String, VideoEditCallback> editCallbacks = new HashMap<>();
    public static Map<String, VideoRecordCallback> recordCallbacks = new HashMap<>();

    public static VideoEditCallback getEditCallback(String requestId) {
        return editCallbacks.get(requestId);
    }

    public static VideoRecordCallback getRecordCallback(String requestId) {
        return recordCallbacks.get(requestId);
    }

    public static void removeEditCallback(String requestid) {
        if (requestid == null) {
            return;
        }
        editCallbacks.remove(requestid);
    }

    public static void removeRecordCallback(String requestid) {
        if (requestid == null) {
            return;
        }
        recordCallbacks.remove(requestid);
    }

}
