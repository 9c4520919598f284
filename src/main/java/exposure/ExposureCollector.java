package exposure;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.service.exposure.ExposureItem;
import ctrip.foundation.util.UBTLogPrivateUtil;

/**
 * Logs each finished view exposure of ViewExposureWeapon: its key, how long it was seen
 * (milliseconds) and the view's own trip data.
 */
public class ExposureCollector {

    public void onItemExposed(ExposureItem item) {
        // Logged once it ends, with its duration.
    }

    public void onItemUnexposed(ExposureItem item) {
        if (item == null) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        if (item.tripDics != null) {
            data.putAll(item.tripDics);
        }
        Map<String, Object> context = new HashMap<>();
        context.put("duration", item.getExposedMillis());
        UBTLogPrivateUtil.logExposure(item.key, 1, JSON.toJSONString(data), context);
    }
}
