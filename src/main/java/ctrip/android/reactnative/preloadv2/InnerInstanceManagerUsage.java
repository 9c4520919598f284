package ctrip.android.reactnative.preloadv2;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.reactnative.CRNURL;

/**
 * Starts the instance of a page that is about to open and tells the caller when it is ready.
 */
public class InnerInstanceManagerUsage {

    /** Returns the key of the started instance; the notify hears of it on the main thread. */
    public String startCRNApplication(CRNURL crnurl, JSONObject initParams, final ICRNInstanceReadyNotify notify, String crnPageID) {
        final String instanceKey = CRNInstanceManagerV2.getInstance().runCRNApplication(null, crnurl, initParams);
        if (notify != null) {
            final CRNPreloadInstanceEntity entity = CRNInstanceManagerV2.getInstance().getEntity(instanceKey);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    notify.onCRNInstanceReadyNotify(entity);
                }
            });
        }
        return instanceKey;
    }
}
