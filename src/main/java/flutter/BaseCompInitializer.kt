/*
 * Registers four Flutter plugins with the shared CTFlutterBridgeChannel. Nothing is registered
 * until a caller invokes lazyInit, which logs a debug line and then passes the whole list to
 * registerPlugins in one call.
 */
package flutter

import com.ctrip.basecomponents.plugin.flutter.FlutterBCImagePlugin
import com.ctrip.basecomponents.plugin.flutter.FlutterPhotoBrowserPlugin
import com.ctrip.basecomponents.utils.BaseCompLog
import ctrip.android.flutter.callnative.CTBaseFlutterPlugin
import ctrip.android.flutter.callnative.CTFlutterBridgeChannel
import ctrip.business.plugin.flutter.FlutterVideoPlugin
import plugin.FlutterPluginAdapter

/**
 * BaseComp 初始化管理类
 */
object BaseCompInitializer {
    /**
     * 懒初始化入口
     */
    @JvmStatic
    fun lazyInit() {
        BaseCompLog.logDebug("BaseCompInitManager", "lazyInit start")
        // 注册Flutter插件
        registerFlutterPlugins()
    }

    /**
     * 注册Flutter插件
     */
    private fun registerFlutterPlugins() {
        // A new set of plugin instances is built on every call, so calling lazyInit twice
        // registers fresh instances again.
        val plugins: List<CTBaseFlutterPlugin> = listOf(
                FlutterPluginAdapter(),
                // FlutterBCImagePlugin for Flutter image
                FlutterBCImagePlugin(),
                // 添加Flutter视频播放插件
                FlutterVideoPlugin(),
                FlutterPhotoBrowserPlugin())

        // 通过CTFlutterBridgeChannel注册所有插件
        CTFlutterBridgeChannel.INSTANCE().registerPlugins(plugins)
    }
}
