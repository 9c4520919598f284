// Stand-in for FlutterBoost's platform (com.idlefish.flutterboost, no registry serves it): opens Flutter
// page containers. No Flutter engine runs here, so no container opens.
package com.idlefish.flutterboost;

import android.content.Context;

import java.util.Map;

public class Platform {

    public void openContainer(Context context, String url, Map<String, Object> urlParams, int requestCode, Map<String, Object> exts) {
    }
}
