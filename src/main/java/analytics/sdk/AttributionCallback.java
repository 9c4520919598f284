/*
 * Interface through which attribution results are reported, either for a named source or with
 * extra values.
 */
package analytics.sdk;

import com.eltatro.base.attribution.data.AttributionSource;

import java.util.Map;

public interface AttributionCallback {

    void reportSource(String cname, AttributionSource source);

    void reportAttribution(AttributionSource source, Map<String, Object> extras);
}
