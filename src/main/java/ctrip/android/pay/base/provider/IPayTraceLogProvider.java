/*
 * Contract for a tracing backend: init receives a Context, then trace, dev-trace and page events
 * arrive as keyed maps.
 */
package ctrip.android.pay.base.provider;

import android.content.Context;

import java.util.Map;

public interface IPayTraceLogProvider {

    void init(Context mContext);

    void logTrace(String key, Map<String, ?> map);

    void logDevTrace(String key, Map<String, ?> data);

    void logPage(String pageName, Map<String, Object> data);
}
