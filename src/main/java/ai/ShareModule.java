package ai;

import android.content.Context;

import org.json.JSONArray;

/**
 * Share module of BaseComponentConfig: runs a share action of an H5 plugin.
 */
public interface ShareModule {
    void share(Context context, Object plugin, JSONArray params, String callbackId, boolean fromView, String shareKey);
}
