package ctrip.android.imbridge.callback;

import ctrip.android.imbridge.model.ErrorCode;
import ctrip.android.imbridge.model.map.MapModel;

/**
 * The place the user chose, or FAILED with null.
 */
public interface CTIMMapCallback {
    void onResult(ErrorCode errorCode, MapModel mapModel);
}
