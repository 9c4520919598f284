/*
 * Returns the app's current font scaling state to Dart through a synchronous plugin registered as
 * "CTAccessible". The single method reads the shared state from FontScaleManager.INSTANCE and
 * copies four of its values into a map keyed by name.
 */
package com.ctrip.ibu.crnplugin.flutter.sync;

import com.dartnative.annotation.SyncPluginMethod;
import com.dartnative.callnative.DartNativeBasePlugin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.accessibility2.DynamicTypeFont;
import app.accessibility2.FontScaleManager;

import java.util.HashMap;
import java.util.Map;

public class IBUFlutterAccessiblePlugin implements DartNativeBasePlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String getPluginName() {
        return "CTAccessible";
    }

    @SyncPluginMethod
    public Map<String, Object> getFontScaleFactor(HashMap<String, Object> param) {
        // If a patch loaded into changeQuickRedirect handles this call, PatchProxy reports
        // isSupported and its result is returned in place of the body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 883,
                new Class[]{HashMap.class});
        if (result.isSupported) {
            return (Map) result.result;
        }
        // The map is created outside the try so that a failure still returns whatever was added
        // before it: an empty map if getFontState throws, or only the first two keys if the third
        // getter throws.
        Map<String, Object> scaleFactorMap = new HashMap<>();
        try {
            DynamicTypeFont dynamicTypeFont = FontScaleManager.INSTANCE.getFontState();
            scaleFactorMap.put("systemFontScaleFactor", dynamicTypeFont.getSystemFontScaleFactor());
            scaleFactorMap.put("fontScaleFactor", dynamicTypeFont.getFontScaleFactor());
            scaleFactorMap.put("fontOldScaleFactor", dynamicTypeFont.getFontOldScaleFactor());
            scaleFactorMap.put("fontScaleMaxSize", dynamicTypeFont.getFontScaleMaxSize());
            return scaleFactorMap;
        } catch (Exception e) {
            return scaleFactorMap;
        }

    }
}
