/*
 * Builds the miscellaneous debug panel's list of items and reacts when the user taps an item or
 * flips a switch. loadModels has to run first, because it stores the fragment; the click and
 * switch handlers take their Context from that fragment and do nothing while it is null. The
 * untyped overrides cast their argument to CommonModel and forward it to the typed handlers, which
 * dispatch on itemId. The FPS and two TT page switches are read from and written to the
 * "debug_kv_domain" key-value store, while the NFC switch lives only in nfcTestEnabled. Nested
 * callback classes handle dialog results for station lookup, station deletion and the launch-entry
 * alias.
 */
package app.debug.panel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import com.app.debug.business.interact.CommonModel
import com.app.debug.pretty.ui.DebugBaseFragment
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.AppContext
import com.ctrip.ibu.localization.util.UnzipUtil
import com.ctrip.valet.debug.NewDebugIMActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.component.applogo.core.AppAlias
import com.eltatro.base.component.db.greendao.entity.PalStationModel
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.collect.UbtCollectUtils
import ctrip.foundation.storage.CTKVStorage
import android.view.View
import app.debug.dialog.DebugInputDialog
import app.debug.dialog.DebugListSelectDialog
import app.nfc.reader.NfcReaderController
import app.util2.DialogUtil
import app.db.version.StationRepository
import applogo.AppLogoManager
import debug.view.DebugView
import debug.view.SearchSource
import floatball.FloatBallManager

/**
 * 杂项调试项仓库。
 */
class MiscDebugRepo() : DebugView<Any, Any> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val TAG = "CodeTestDebugRepo"

    /**
     * Set by loadModels and read by both typed handlers as their only source of a Context.
     */
    private var fragment: DebugBaseFragment<*, *>? = null

    /**
     * Held in memory only, not in the key-value store, so a new instance of this repo always
     * starts with the NFC switch off.
     */
    private var nfcTestEnabled = false

    /**
     * If the patch proxy reports the call as supported, its result is returned and nothing else
     * runs. Otherwise the fragment is kept and a fixed list of eight models is built. The
     * five-argument entries are the ones onSwitchChanged matches by itemId, with their state read
     * from storage (defaulting to false) or from nfcTestEnabled. The three-argument entries are
     * the ones onItemClick acts on.
     */
    override suspend fun loadModels(fragment: DebugBaseFragment<*, *>): Any? {
        AppMethodBeat.i(11126)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(fragment), this, changeQuickRedirect, false, 31055, arrayOf<Class<*>>(DebugBaseFragment::class.java))
        if (result.isSupported) {
            val supportedResult: Any? = result.result
            // Every exit path pairs AppMethodBeat.o with the same number used by AppMethodBeat.i
            // at entry, so the trace stays balanced even on early returns.
            AppMethodBeat.o(11126)
            return supportedResult
        }
        // Stored before the list is built so that later clicks and switch changes have a context
        // to work with.
        this.fragment = fragment
        val models = listOf(
            CommonModel(
                "open_fps",
                "FPS开关",
                "",
                true,
                CTKVStorage.getInstance().getBoolean("debug_kv_domain", "open_fps_switch", false)
            ),
            CommonModel(
                "TTMixGBPage",
                "开启TT英铁融合页面",
                "",
                true,
                CTKVStorage.getInstance().getBoolean("debug_kv_domain", "TTMixGBPage_switch", false)
            ),
            CommonModel(
                "TTMixPinRoutePage",
                "使用融合PinRoute页面",
                "",
                true,
                CTKVStorage.getInstance().getBoolean("debug_kv_domain", "TTMixPinRoutePage_switch", false)
            ),
            CommonModel("appLaunchEntry", "\uD83C\uDFE0应用入口页面切换", ""),
            CommonModel("station_db", "本地站点数据库查询", ""),
            CommonModel("im_test", "IM debug 页面", ""),
            CommonModel("nfc_test", "NFC 独占", "", true, nfcTestEnabled),
            CommonModel("other", "开发测试", "")
        )
        AppMethodBeat.o(11126)
        return models
    }

    /**
     * A null item passes the cast below, while any non-CommonModel object throws
     * ClassCastException.
     */
    override fun onItemClick(item: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(item), this, changeQuickRedirect, false, 31061, arrayOf<Class<*>>(Any::class.java)).isSupported) {
            return
        }
        // The cast's static type makes Kotlin pick the public onItemClick(CommonModel?) overload,
        // so this forwards rather than recursing.
        this.onItemClick(item as CommonModel?)
    }

    override fun onSwitchChanged(item: Any?, isChecked: Boolean) {
        // The Boolean goes to the proxy as a Byte, 1 or 0, and Boolean.TYPE in the class array
        // describes the parameter.
        if (PatchProxy.proxy(arrayOf<Any?>(item, (if (isChecked) 1 else 0).toByte()), this, changeQuickRedirect, false, 31062, arrayOf<Class<*>>(Any::class.java, java.lang.Boolean.TYPE)).isSupported) {
            return
        }
        this.onSwitchChanged(item as CommonModel?, isChecked)
    }

    /**
     * Returns early when there is no context; a null model or an unknown itemId matches no branch
     * and changes nothing.
     */
    fun onSwitchChanged(model: CommonModel?, isChecked: Boolean) {
        AppMethodBeat.i(11128)
        val patchRedirect: ChangeQuickRedirect? = MiscDebugRepo.changeQuickRedirect
        if (PatchProxy.proxy(arrayOf<Any?>(model, (if (isChecked) 1 else 0).toByte()), this, patchRedirect, false, 31057, arrayOf<Class<*>>(CommonModel::class.java, java.lang.Boolean.TYPE)).isSupported) {
            AppMethodBeat.o(11128)
            return
        }
        val context: Context? = fragment?.context
        if (context == null) {
            AppMethodBeat.o(11128)
            return
        }
        when (model?.itemId) {
            "open_fps" -> {
                // The switch is persisted first so the next loadModels shows the new state, and
                // then the float ball is shown or hidden to match.
                CTKVStorage.getInstance().setBoolean("debug_kv_domain", "open_fps_switch", isChecked)
                if (isChecked) {
                    FloatBallManager.getInstance().show()
                } else {
                    FloatBallManager.getInstance().hide()
                }
            }
            "TTMixGBPage" -> {
                // 将开关状态以键值对形式存储到调试域
                CTKVStorage.getInstance().setBoolean("debug_kv_domain", "TTMixGBPage_switch", isChecked)
            }
            "TTMixPinRoutePage" -> {
                // 将开关状态以键值对形式存储到调试域
                CTKVStorage.getInstance().setBoolean("debug_kv_domain", "TTMixPinRoutePage_switch", isChecked)
            }
            "nfc_test" -> {
                // Recorded before reader mode changes, so a reload of the list reflects the choice
                // even if the call below throws.
                nfcTestEnabled = isChecked
                if (isChecked) {
                    // The fragment's context must be an Activity here, since the cast throws
                    // otherwise. Reader mode polls only NFC-A and skips the NDEF check, and each
                    // discovered tag is handed to onNfcTagDiscovered.
                    NfcReaderController.enableReaderMode(
                        context as Activity,
                        { tag -> onNfcTagDiscovered(tag) },
                        NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK
                    )
                } else {
                    // Turns off reader mode on the same Activity it was turned on for when the
                    // switch went on.
                    NfcReaderController.disableReaderMode(context as Activity)
                }
            }
        }
        AppMethodBeat.o(11128)
    }

    /**
     * After the patch check, simply delegates to the DebugView default.
     */
    override fun onViewCreated(fragment: DebugBaseFragment<*, *>, savedInstanceState: Bundle?) {
        AppMethodBeat.i(11129)
        if (PatchProxy.proxy(arrayOf<Any?>(fragment, savedInstanceState), this, changeQuickRedirect, false, 31058, arrayOf<Class<*>>(DebugBaseFragment::class.java, Bundle::class.java)).isSupported) {
            AppMethodBeat.o(11129)
            return
        }
        super.onViewCreated(fragment, savedInstanceState)
        AppMethodBeat.o(11129)
    }

    /**
     * Returns the patched result when supported, otherwise the DebugView default search source.
     */
    override fun getSearchSource(): SearchSource? {
        AppMethodBeat.i(11130)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 31059, arrayOf<Class<*>>())
        if (result.isSupported) {
            val supportedResult: SearchSource? = result.result as SearchSource?
            AppMethodBeat.o(11130)
            return supportedResult
        }
        val defaultSource: SearchSource? = super.getSearchSource()
        AppMethodBeat.o(11130)
        return defaultSource
    }

    /**
     * Returns early without a context; an itemId that no branch matches, including switch ids, is
     * ignored.
     */
    fun onItemClick(model: CommonModel?) {
        AppMethodBeat.i(11127)
        val patchRedirect: ChangeQuickRedirect? = MiscDebugRepo.changeQuickRedirect
        if (PatchProxy.proxy(arrayOf<Any?>(model), this, patchRedirect, false, 31056, arrayOf<Class<*>>(CommonModel::class.java)).isSupported) {
            AppMethodBeat.o(11127)
            return
        }
        val context: Context? = fragment?.context
        if (context == null) {
            AppMethodBeat.o(11127)
            return
        }
        when (model?.itemId) {
            "appLaunchEntry" -> {
                // Offers every AppAlias alias in enum declaration order, and the chosen name goes
                // to AppAliasSelectCallback.
                DebugListSelectDialog.Builder(context)
                    .setTitle("选择新首页")
                    .setDataList(
                        AppAlias.entries
                            .map { it.alias }
                    )
                    .setOnItemSelectListener(AppAliasSelectCallback())
                    .build()
                    .show()
            }
            "im_test" -> {
                val imTestIntent: Intent = Intent(context, NewDebugIMActivity::class.java)
                // The new-task flag is set because the launch goes through AppContext rather than
                // through the Activity in hand.
                imTestIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                AppContext.startActivity(imTestIntent)
            }
            "other" -> {
                // 解压train包里的shark_db文件
                val fileZipContainer: String = "/data/user/0/com.eltatro.train/cache/shark_db"
                UnzipUtil.unpackZip(fileZipContainer, "it-IT")
            }
            "station_db" -> {
                // The dialog is prefilled with a station code; its confirm button runs a lookup,
                // and its cancel button, labelled delete, leads to deletion through
                // StationQueryCallback.onCancel rather than just closing.
                DebugInputDialog.Builder(context)
                    .setContent("查询本地站点数据库")
                    .setValue("GB1608")
                    .setInputType(1)
                    .setConfirmText("查询")
                    .setCancelText("删除")
                    .setListener(StationQueryCallback(context))
                    .build()
                    .show()
            }
        }
        AppMethodBeat.o(11127)
    }

    /**
     * Reader mode delivers tags here, and the body only records the trace, so each tag read while
     * the switch is on is taken and dropped.
     */
    private fun onNfcTagDiscovered(tag: Tag) {
        AppMethodBeat.i(11131)
        if (PatchProxy.proxy(arrayOf<Any?>(this, tag), null, changeQuickRedirect, true, 31060, arrayOf<Class<*>>(MiscDebugRepo::class.java, Tag::class.java)).isSupported) {
            AppMethodBeat.o(11131)
            return
        }
        // 独占模式下读到的标签不做处理
        AppMethodBeat.o(11131)
    }

    /**
     * 通用输入弹窗的站点数据查询回调。
     */
    class StationQueryCallback(private val context: Context) : DebugInputDialog.InputConfirmListener {

        /**
         * Empty input is ignored. Otherwise StationRepository.findStation looks up the code and
         * the result is shown in a message dialog on the context cast to Activity. A found station
         * becomes eight "name:  value" lines (locationName's value on its own line), and a miss
         * becomes a single not-found message.
         */
        override fun onConfirm(inputValue: String) {
            AppMethodBeat.i(11123)
            if (PatchProxy.proxy(arrayOf<Any?>(inputValue), this, changeQuickRedirect, false, 31063, arrayOf<Class<*>>(String::class.java)).isSupported) {
                AppMethodBeat.o(11123)
                return
            }
            if (inputValue.isEmpty()) {
                AppMethodBeat.o(11123)
                return
            }
            val station: PalStationModel? = StationRepository.findStation(inputValue)
            val result: String = if (station == null) {
                "未查询到站点"
            } else {
                "locationCode:  ${station.getLocationCode()}" +
                    "\nlocationName:\n  ${station.getLocationName()}" +
                    "\ncountryCode:  ${station.getCountryCode()}" +
                    "\nlocationType:  ${station.getLocationType()}" +
                    "\nofficialCode:  ${station.getOfficialCode()}" +
                    "\nisAirline:  ${station.getIsAirline()}" +
                    "\nlongitude:  ${station.getLongitude()}" +
                    "\nlatitude:  ${station.getLatitude()}" +
                    "\n"
            }
            DialogUtil.showMessageDialog(context as Activity, "查询结果", result)
            AppMethodBeat.o(11123)
        }

        /**
         * Unlike onConfirm, only null input is dropped, so an empty string still reaches the
         * confirmation prompt. Nothing is removed here; removal waits for the confirm click
         * handled by StationDeleteClickListener.
         */
        override fun onCancel(inputValue: String?) {
            AppMethodBeat.i(11124)
            if (PatchProxy.proxy(arrayOf<Any?>(inputValue), this, changeQuickRedirect, false, 31064, arrayOf<Class<*>>(String::class.java)).isSupported) {
                AppMethodBeat.o(11124)
                return
            }
            if (inputValue == null) {
                AppMethodBeat.o(11124)
                return
            }
            DialogUtil.showAttentionDialog(
                (context as Activity),
                "确定要删除该站点数据?",
                StationDeleteClickListener(inputValue)
            )
            AppMethodBeat.o(11124)
        }

        /**
         * 删除指定站点的确认点击回调。
         */
        class StationDeleteClickListener(private val value: String) : View.OnClickListener {

            /**
             * Removes the station for the captured code and then records the click. collectClick
             * runs on both the patched and the normal path, so the click is always recorded.
             */
            override fun onClick(view: View?) {
                AppMethodBeat.i(11122)
                if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 31065, arrayOf<Class<*>>(View::class.java)).isSupported) {
                    UbtCollectUtils.collectClick(view)
                    AppMethodBeat.o(11122)
                    return
                }
                StationRepository.removeStation(value)
                UbtCollectUtils.collectClick(view)
                AppMethodBeat.o(11122)
            }
        }
    }

    /**
     * 应用入口页面别名的选择回调。
     */
    class AppAliasSelectCallback : DebugListSelectDialog.OnItemSelectListener {

        /**
         * The value is one of the AppAlias alias names listed by the dialog and is passed to
         * AppLogoManager.switchAliasByName as it stands.
         */
        override fun onItemSelected(position: Int, value: String) {
            AppMethodBeat.i(11125)
            if (PatchProxy.proxy(arrayOf<Any?>(position, value), this, changeQuickRedirect, false, 31066, arrayOf<Class<*>>(java.lang.Integer.TYPE, String::class.java)).isSupported) {
                AppMethodBeat.o(11125)
                return
            }
            AppLogoManager.switchAliasByName(value)
            AppMethodBeat.o(11125)
        }
    }

}
