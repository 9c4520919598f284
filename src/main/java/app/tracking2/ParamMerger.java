/*
 * Combines two string-keyed parameter maps into one returned map.
 */
package app.tracking2;

import java.util.Map;

public interface ParamMerger {
    Map<String, Object> merge(Map<String, Object> map, Map<String, Object> map2);
}
