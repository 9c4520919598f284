/*
 * One callback that receives the Google map's properties as a JSON object.
 */
package ctrip.android.map.google;

import org.json.JSONObject;

public interface OnGMapAttributesCallback {
    void onMapProperties(JSONObject properties);
}
