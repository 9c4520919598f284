/*
 * A single shared ParamMerger that copies the preset and call parameters into a new HashMap;
 * entries from params override preset entries with the same key.
 */
package analytics.tracking;

import java.util.HashMap;
import java.util.Map;

import app.tracking2.ParamMerger;

public class DefaultParamMerger implements ParamMerger {

    private static final DefaultParamMerger INSTANCE = new DefaultParamMerger();

    private DefaultParamMerger() {

    }

    public static DefaultParamMerger getInstance() {
        return INSTANCE;
    }

    @Override
    public Map<String, Object> merge(Map<String, Object> preset, Map<String, Object> params) {
        // A null preset is skipped, but params is used without a check and must be non-null.
        Map<String, Object> ret = new HashMap<>();
        if (preset != null) {
            ret.putAll(preset);
        }
        ret.putAll(params);
        return ret;
    }
}
