/*
 * Lists empty-state kinds and maps each one to the type and layout strings used in UBT logging;
 * fromOrdinal turns a stored integer back into a constant.
 */
package ctrip.android.basebusiness.ui.vacantstate;

import com.meituan.robust.ChangeQuickRedirect;

public enum EmptyStateViewType {
    NO_RESULT, NO_NETWORK, ERROR, NO_RESULT_HORIZONTAL, ERROR_HORIZONTAL, NO_NETWORK_HORIZONTAL, NO_ORDER, NO_NEWS, NO_COLLECTION, NO_HISTORY, NO_COLLECTION_HORIZONTAL, NO_HISTORY_HORIZONTAL;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cached once so that fromOrdinal does not copy the values array on every call.
     */
    private static EmptyStateViewType[] typeValues = EmptyStateViewType.values();

    /**
     * An ordinal outside 0 to 11 throws ArrayIndexOutOfBoundsException, with no fallback.
     */
    public static EmptyStateViewType fromOrdinal(int ordinal) {
        return typeValues[ordinal];
    }

    /**
     * Horizontal variants share the log type of their vertical counterpart; every constant is
     * covered, so only null yields an empty string.
     */
    public static String getUBTLogType(EmptyStateViewType viewType) {
        String logType = "";
        if (viewType == NO_RESULT || viewType == NO_RESULT_HORIZONTAL) {
            logType = "noresult";
        } else if (viewType == NO_NETWORK || viewType == NO_NETWORK_HORIZONTAL) {
            logType = "nonet";
        } else if (viewType == ERROR || viewType == ERROR_HORIZONTAL) {
            logType = "failure";
        } else if (viewType == NO_ORDER) {
            logType = "no_order";
        } else if (viewType == NO_NEWS) {
            logType = "no_news";
        } else if (viewType == NO_COLLECTION || viewType == NO_COLLECTION_HORIZONTAL) {
            logType = "no_collection";
        }else if (viewType == NO_HISTORY ||
                viewType == NO_HISTORY_HORIZONTAL) {
            logType = "no_history";
        }
        return logType;
    }

    /**
     * Seven constants map to vertical and the five _HORIZONTAL ones to horizontal; null yields an
     * empty string.
     */
    public static String getUBTLogLayoutType(EmptyStateViewType viewType) {
        String logLayoutType = "";
        if (viewType == NO_RESULT || viewType == NO_NETWORK || viewType == ERROR || viewType == NO_ORDER
                || viewType == NO_NEWS || viewType == NO_COLLECTION || viewType == NO_HISTORY) {
            logLayoutType = "vertical";
        } else if (viewType == NO_RESULT_HORIZONTAL || viewType == ERROR_HORIZONTAL || viewType == NO_NETWORK_HORIZONTAL || viewType == NO_COLLECTION_HORIZONTAL || viewType == NO_HISTORY_HORIZONTAL) {
            logLayoutType = "horizontal";
        }
        return logLayoutType;
    }
}
