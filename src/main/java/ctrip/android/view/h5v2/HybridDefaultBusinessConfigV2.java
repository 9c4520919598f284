package ctrip.android.view.h5v2;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Default answers of the hybrid business configuration; the host app subclasses it and overrides
 * what it has to say.
 */
public abstract class HybridDefaultBusinessConfigV2 implements HybridConfigV2.HybridBusinessConfig {

    /**
     * The app sells rail and bus travel outside mainland China.
     */
    @Override
    public boolean isOversea() {
        return true;
    }

    /**
     * The device and app facts a hybrid page gets at init: those of the registered H5 delegate, with
     * the user id and login state added. Null without a context.
     */
    @Override
    public JSONObject getHybridInitParams(Context context) {
        if (context == null) {
            return null;
        }
        JSONObject params = null;
        try {
            if (H5Registry.getFragmentDelegate() != null) {
                params = H5Registry.getFragmentDelegate().getDeviceEnvInfo(context);
            }
            if (params == null) {
                params = new JSONObject();
                params.put("platform", "2");
                params.put("appId", context.getPackageName());
            }
            params.put("isOversea", isOversea());
            params.put("isLogin", isMemberLogin());
            params.put("userId", getUserId() == null ? "" : getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
}
