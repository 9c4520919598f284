/*
 * Turns filter result messages into calls on a FilterCallback: a what of 2 carries pixel bytes,
 * width, height and index in its Bundle, which become a thumbnail bitmap in one reused
 * FilterSelectionState, and any other what reports failure.
 */
package com.ctrip.basecomponents.pic.edit.filter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ctrip.basecomponents.pic.edit.data.FilterSelectionState;

public class FilterResultHandler implements Handler.Callback {
    private FilterCallback filter;
    /**
     * The same instance goes to every onFilterSuccess, so a callback that keeps it sees later
     * results overwrite its fields.
     */
    private final FilterSelectionState result;

    public FilterResultHandler(FilterCallback filter) {
        this.filter = filter;
        result = new FilterSelectionState();
    }

    /**
     * Handles the messages posted by BitmapFilterWorker: 2 means success, anything else failure.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 2) {
            Bundle data = msg.getData();
            byte[] buffer = data.getByteArray("filter_result_data");
            int width = data.getInt("width");
            int height = data.getInt("height");
            int index = data.getInt("index");
            // With a null callback the message is still consumed but the state is left untouched.
            if (filter != null) {
                result.setSelectedIndex(index);
                result.setThumbBitmap(BitmapConverter.bytesToBitmap(buffer, width, height));
                result.setSourceBitmap(null);
                filter.onFilterSuccess(result);
            }
        } else {
            if (filter != null) {
                filter.onFilterFailure();
            }
        }
        // Returning true for every message means the Handler's own handleMessage is never called.
        return true;
    }

    public interface FilterCallback {
        void onFilterSuccess(FilterSelectionState result);

        void onFilterFailure();
    }
}
