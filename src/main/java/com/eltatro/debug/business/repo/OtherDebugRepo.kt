/*
 * Supplies the entries of a debug menu page and reacts when they are switched or tapped. loadPages
 * must run first: it stores the fragment whose context checkItem and onItemClicked need, and both
 * return without action while that fragment or its context is missing. Switch states come from
 * boolean keys in the debug_kv_domain storage, except the NFC switch, which lives only in
 * nfcTestEnabled. Tapping the station database entry opens an input dialog whose
 * StationInputListener looks up a station by id or asks before deleting it.
 */
package com.eltatro.debug.business.repo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.text.InputType
import android.view.View
import com.app.debug.business.interact.CommonModel
import com.app.debug.pretty.ui.DebugBaseFragment
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.AppContext
import com.ctrip.ibu.localization.util.UnzipUtil
import com.ctrip.valet.debug.NewDebugIMActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.component.db.manager.StationDBManager
import com.eltatro.base.util.util.DialogUtil
import com.eltatro.debug.business.widget.DebugInputDialog
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.collect.UbtCollectUtils
import ctrip.foundation.storage.CTKVStorage
import debugrepo.DebugConfig
import debugrepo.DebugRepo
import fps.FpsMonitor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import nfc.NfcReaderHelper
import router.Router

class OtherDebugRepo : DebugRepo<CommonModel> {

    private val debugTag = "CodeTestDebugRepo"
    /**
     * Set by loadPages and read by checkItem and onItemClicked; it stays null until loadPages has
     * run.
     */
    private var currentFragment: DebugBaseFragment<*, *>? = null
    /**
     * Held only in memory, so a new instance starts with the NFC switch off, unlike the switches
     * kept in storage.
     */
    private var nfcTestEnabled = false
    override suspend fun loadPages(fragment: DebugBaseFragment<*, *>): List<CommonModel> {
        AppMethodBeat.i(10539)
        // the patch hook also receives the coroutine continuation
        val patchResult = suspendCoroutineUninterceptedOrReturn<PatchProxyResult> { continuation ->
            PatchProxy.proxy(arrayOf<Any?>(fragment, continuation), this, changeQuickRedirect, false, 32010,
                arrayOf<Class<*>>(DebugBaseFragment::class.java, Continuation::class.java))
        }
        if (patchResult.isSupported) {
            AppMethodBeat.o(10539)
            return patchResult.result as List<CommonModel>
        }
        currentFragment = fragment
        // Each five-argument entry takes its last value from the matching stored key, defaulting
        // to false, so the page shows the persisted state; the three-argument entries are acted on
        // only by onItemClicked.
        val models = listOf(
            CommonModel(
                "open_fps",
                "FPS开关",
                "",
                true,
                CTKVStorage.getInstance()
                    .getBoolean("debug_kv_domain", "open_fps_switch", false)
            ),
            CommonModel(
                "TTMixGBPage",
                "开启TT英铁融合页面",
                "",
                true,
                CTKVStorage.getInstance()
                    .getBoolean("debug_kv_domain", "TTMixGBPage_switch", false)
            ),
            CommonModel(
                "TTMixPinRoutePage",
                "使用融合PinRoute页面",
                "",
                true,
                CTKVStorage.getInstance()
                    .getBoolean("debug_kv_domain", "TTMixPinRoutePage_switch", false)
            ),
            CommonModel(
                "station_db",
                "本地站点数据库查询",
                ""
            ),
            CommonModel(
                "im_test",
                "IM debug 页面",
                ""
            ),
            CommonModel(
                "nfc_test",
                "NFC 独占",
                "",
                true,
                nfcTestEnabled
            ),
            CommonModel(
                "other",
                "开发测试",
                ""
            )
        )
        AppMethodBeat.o(10539)
        return models
    }
    override fun checkItem(item: CommonModel?, enable: Boolean) {
        AppMethodBeat.i(10541)
        if (PatchProxy.proxy(arrayOf<Any?>(item, enable), this, changeQuickRedirect, false, 32012,
                arrayOf<Class<*>>(CommonModel::class.java, java.lang.Boolean.TYPE)).isSupported
        ) {
            AppMethodBeat.o(10541)
            return
        }
        // Without a fragment context the toggle is dropped and nothing is stored.
        val context = currentFragment?.context ?: run {
            AppMethodBeat.o(10541)
            return
        }
        // A null item or an id not listed here falls through with no effect.
        when (item?.itemId) {
            "nfc_test" -> {
                // Recorded first so the next loadPages shows the new state.
                nfcTestEnabled = enable
                if (enable) {
                    // The tag callback is empty, so reader mode is held for this activity while
                    // discovered tags are discarded.
                    NfcReaderHelper.enableReaderMode(
                        context as Activity,
                        { tag: Tag -> },
                        /** Reader Mode FLags. 详情见 [NfcAdapter] 的 `FLAG_READER_` 相关 Flags。 */
                        NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK
                    )
                } else {
                    NfcReaderHelper.disableReaderMode(context as Activity)
                }

            }
            "open_fps" -> {
                // Stored before the monitor is started or stopped, so the switch shown by
                // loadPages matches the monitor.
                CTKVStorage.getInstance().setBoolean("debug_kv_domain", "open_fps_switch", enable)
                if (enable) {
                    FpsMonitor.getInstance().start()
                } else {
                    FpsMonitor.getInstance().stop()
                }
            }
            "TTMixGBPage" -> {
                // These two only persist the value; loadPages reads them back for the switch
                // state.
                CTKVStorage.getInstance()
                    .setBoolean("debug_kv_domain", "TTMixGBPage_switch", enable)
            }
            "TTMixPinRoutePage" -> {
                CTKVStorage.getInstance()
                    .setBoolean("debug_kv_domain", "TTMixPinRoutePage_switch", enable)
            }
        }
        AppMethodBeat.o(10541)
    }

    override fun onViewCreated(fragment: DebugBaseFragment<*, *>, savedInstanceState: Bundle?) {
        AppMethodBeat.i(10542)
        if (PatchProxy.proxy(arrayOf<Any?>(fragment, savedInstanceState), this, changeQuickRedirect, false, 32013,
                arrayOf<Class<*>>(DebugBaseFragment::class.java, Bundle::class.java)).isSupported
        ) {
            AppMethodBeat.o(10542)
            return
        }
        // Only delegates to the base behaviour and sets no state, which is why currentFragment
        // comes from loadPages.
        super.onViewCreated(fragment, savedInstanceState)
        AppMethodBeat.o(10542)
    }


    override fun onItemClicked(item: CommonModel?) {
        AppMethodBeat.i(10540)
        if (PatchProxy.proxy(arrayOf<Any?>(item), this, changeQuickRedirect, false, 32011, arrayOf<Class<*>>(CommonModel::class.java)).isSupported) {
            AppMethodBeat.o(10540)
            return
        }
        // Taps are ignored until loadPages has stored a fragment that has a context.
        val context = currentFragment?.context ?: run {
            AppMethodBeat.o(10540)
            return
        }
        when (item?.itemId) {
            "im_test" -> {
                val intent = Intent(context, NewDebugIMActivity::class.java)
                // NEW_TASK is set because the intent goes through AppContext rather than an
                // Activity, and Android requires that flag when starting an activity from a
                // non-activity context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                AppContext.startActivity(intent)
            }
            "station_db" -> {
                // Confirm runs a lookup, while the cancel button, labelled as delete, hands the
                // entered id to onCancel; the field starts with a fixed default id.
                DebugInputDialog
                    .DebugInputDialogBuilder(context)
                    .setContent("查询本地站点数据库")
                    .setDefaultValue("GB1608")
                    .setInputType(InputType.TYPE_CLASS_TEXT)
                    .setConfirmText("查询")
                    .setCancelText("删除")
                    .setListener(StationInputListener(context))
                    .build()
                    .show()
            }
            "other" -> {
                // Unpacks an archive at a fixed cache path with a locale argument, then opens a
                // fixed router URL from the same context.
                UnzipUtil.unpackZip("/data/user/0/com.eltatro.train/cache/shark_db", "it-IT")
                Router.with(context).url("/rn_tt_xproduct/_crn_config?CRNModuleName=rn_tt_xproduct&CRNType=1&initialPage=GarvoriaPurchaseListPage").open()
            }
        }
        AppMethodBeat.o(10540)
    }

    override fun defaultConfig(): DebugConfig? {
        AppMethodBeat.i(10543)
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 32014, arrayOf<Class<*>>())
        if (result.isSupported) {
            AppMethodBeat.o(10543)
            return result.result as DebugConfig?
        }
        // Nothing is overridden here: the base default is returned unchanged unless the proxy
        // supplies a result.
        val configDefault = super.defaultConfig()
        AppMethodBeat.o(10543)
        return configDefault
    }

    /**
     * Holds the fragment context from tap time, and both callbacks cast it to Activity for their
     * dialogs; inside this class changeQuickRedirect resolves to its own companion field, not the
     * outer one.
     */
    private class StationInputListener(private val context: Context) : DebugInputDialog.InputDialogListener {
        override fun onConfirm(value: String) {
            AppMethodBeat.i(10537)
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 32019, arrayOf<Class<*>>(String::class.java)).isSupported) {
                AppMethodBeat.o(10537)
                return
            } else {
                // An empty entry ends the call without a query or a dialog.
                if (value.isEmpty()) {
                    AppMethodBeat.o(10537)
                    return
                }
                val station = StationDBManager.findById(value)
                // A missing station still produces a dialog with a not-found message; otherwise
                // each field goes on its own line, with locationName indented on the line after
                // its label.
                val result = if (station == null) {
                    "未查询到站点"
                } else {
                    "locationCode:  " + station.locationCode +
                            "\nlocationName:\n  " + station.locationName +
                            "\ncountryCode:  " + station.countryCode +
                            "\nlocationType:  " + station.locationType +
                            "\nofficialCode:  " + station.officialCode +
                            "\nisAirline:  " + station.isAirline +
                            "\nlongitude:  " + station.longitude +
                            "\nlatitude:  " + station.latitude + "\n"
                }
                DialogUtil.showMessageDialog(context as Activity, "查询结果", result)
                AppMethodBeat.o(10537)
            }
        }

        override fun onCancel(content: String?) {
            AppMethodBeat.i(10538)
            if (PatchProxy.proxy(arrayOf<Any?>(content), this, changeQuickRedirect, false, 32020, arrayOf<Class<*>>(String::class.java)).isSupported) {
                AppMethodBeat.o(10538)
                return
            }
            // A null content means there is no id to delete, so no confirmation is shown.
            if (content == null) {
                AppMethodBeat.o(10538)
                return
            }
            // This call only asks; the deletion itself runs in the click listener given to the
            // confirmation dialog.
            DialogUtil.showConfirmDialog(context as Activity, "确定要删除该站点数据?", DeleteStationClickListener(content))
            AppMethodBeat.o(10538)
        }

        /**
         * The id is a String captured when the dialog is shown, so later edits to the input do not
         * change what gets deleted.
         */
        private class DeleteStationClickListener(private val stationId: String) : View.OnClickListener {
            override fun onClick(v: View?) {
                AppMethodBeat.i(10536)
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 32021, arrayOf<Class<*>>(View::class.java)).isSupported) {
                    UbtCollectUtils.collectClick(v)
                    AppMethodBeat.o(10536)
                    return
                }
                // Deletes first and records the click afterwards; the proxied path above records
                // it too, so every click is collected.
                StationDBManager.deleteById(stationId)
                UbtCollectUtils.collectClick(v)
                AppMethodBeat.o(10536)
            }

            /**
             * Each nested class declares its own field, so the proxy calls in its methods read
             * this one rather than the outer class's.
             */
            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Read by the proxy calls in OtherDebugRepo's own methods; the nested listeners use their own
     * fields.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
