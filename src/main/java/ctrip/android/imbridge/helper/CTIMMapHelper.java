package ctrip.android.imbridge.helper;

import android.content.Context;

import ctrip.android.imbridge.callback.CTIMMapCallback;
import ctrip.android.imbridge.model.ErrorCode;
import ctrip.android.imbridge.model.map.MapModel;

/**
 * Shows and picks places for location messages. The app's LocationMapHelper opens its map
 * screens; this base has no map.
 */
public class CTIMMapHelper {
    public boolean supportLocationMessage() {
        return false;
    }

    public void showLocation(Context context, MapModel mapModel) {
    }

    public void chooseLocation(Context context, CTIMMapCallback callback) {
        if (callback != null) {
            callback.onResult(ErrorCode.FAILED, null);
        }
    }
}
