package com.ctrip.ibu.crnplugin.flutter.sync

import com.ctrip.ibu.framework.common.darkmode.IBUThemeManager
import com.dartnative.annotation.SyncPluginMethod
import com.dartnative.callnative.DartNativeBasePlugin

/**
 * Flutter主题同步插件
 */
internal class  IBUFlutterThemeSyncPlugin : DartNativeBasePlugin {
    override fun getPluginName(): String {
        return "IBUTheme"
    }

    /**
     * String funcName = "getTheme";
     *
     * Map<String, Object> data = new HashMap<>();
     *
     * @param requestData flutter传递过来的参数
     * @return 当前主题
     */
    @SyncPluginMethod
    fun getTheme(requestData: HashMap<String, Any?>): String {
        // requestData is ignored. The theme is whatever IBUThemeManager currently reports for CRN.
        return IBUThemeManager.getInstance().getCRNCurrentTheme()
    }
}
