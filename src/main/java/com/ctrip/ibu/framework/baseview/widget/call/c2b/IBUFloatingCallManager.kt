/*
 * Turns a JSON consult-widget string into contact options and acts on them. showFloatingCallDialog
 * and showFloatingCallDialogNew parse the string with fastjson and convert each module through
 * parseConsultModuleParam and parseItemData. Depending on the modules, they then jump straight to
 * one destination, open the IBUFloatingCall dialog, or show IBUConsultServiceDialog. The contact
 * actions (callPstn, callVoIP through call, and openSystemEmail) trace a click through
 * ConsultServiceCallTracer, then pass a JSON payload to CMPC.callAsync or start an email intent.
 * Every method except showFloatingCallDialog and getFromType first offers its arguments to
 * PatchProxy with changeQuickRedirect, and skips its own body when PatchProxy reports the call as
 * supported.
 */
package com.ctrip.ibu.framework.baseview.widget.call.c2b

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.parser.ParserConfig
import com.ctrip.ibu.framework.baseview.widget.call.IBUFloatingCall
import com.ctrip.ibu.framework.baseview.widget.call.VoipHelper
import com.ctrip.ibu.framework.baseview.widget.toast.IBUToastUtil
import com.ctrip.ibu.framework.cmpc.CMPC
import com.ctrip.ibu.framework.common.helpers.AccountManager
import com.ctrip.ibu.framework.common.helpers.account.AccountRouter
import com.ctrip.ibu.framework.common.helpers.account.LoginBundle
import com.ctrip.ibu.framework.common.helpers.account.Source
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.framework.common.view.widget.Dialog.CTMessageDialog
import com.ctrip.ibu.framework.router.IRouterCallBack
import com.ctrip.ibu.framework.router.Router
import com.ctrip.ibu.framework.util.TripKitI18NUtil
import com.ctrip.ibu.utility.ActivityStack
import com.ctrip.ibu.utility.ContextHolder
import com.ctrip.ibu.utility.JsonUtil
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import ctrip.foundation.util.threadUtils.ThreadUtils
import ctrip.voip.consultmodel.bee.ConsultItemParam
import ctrip.voip.consultmodel.bee.ConsultModuleParam
import ctrip.voip.consultmodel.bee.ConsultWidgetParam
import ctrip.voip.consultmodel.bee.EmailConsultItemParam
import ctrip.voip.consultmodel.bee.IMConsultItemParam
import ctrip.voip.consultmodel.bee.PstnConsultItemParam
import ctrip.voip.consultmodel.bee.VoIPConsultItemParam

object IBUFloatingCallManager {

    /**
     * Shared by every method of this object and by the anonymous callbacks inside callVoIP. While
     * it stays null, PatchProxy.proxy reports isSupported as false and each method runs its own
     * body.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 拨打电话
     * @param activity
     * @param phone 手机号码
     * @param pageId 渠道ID
     * @param traceContent 埋点数据
     */
    fun callPstn(
            activity: Activity,
            phone: String,
            pageId: String?,
            traceContent: String?,
            extData: String?,
            scenario: String,
            prdType: String?,
            isb: Boolean = true
    ) {
        // PatchProxy receives the arguments, their Java classes and this method's id. When it
        // reports isSupported, the body below is skipped entirely, including the click trace.
        if (PatchProxy.proxy(
                        arrayOf(
                                activity,
                                phone,
                                pageId,
                                traceContent,
                                extData,
                                scenario,
                                prdType,
                                isb
                        ),
                        this,
                        changeQuickRedirect,
                        false,
                        7263,
                        arrayOf(
                                Activity::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                Boolean::class.javaPrimitiveType
                        )
                ).isSupported
        ) {
            return
        }
        // The click is traced before dialing. isb picks the channel tag: true gives "bcall" and
        // false gives "ccall". The phone number is passed along as the traced target.
        ConsultServiceCallTracer.traceClick(scenario, prdType, if(isb) "bcall" else "ccall", phone)
        // The request is handed off asynchronously. The options map holds the Activity object
        // itself plus pstnParam, a JSON string built from the number, traceContent, pageId and
        // extData. The callback argument is null, so nothing here learns whether the call started.
        CMPC.callAsync(
                "ctcall",
                "ctcall/makePSTNCall",
                mapOf(
                        "activity" to activity,
                        "pstnParam" to JsonUtil.toJson(
                                mapOf(
                                        "destinationNumber" to phone,
                                        "traceContent" to traceContent,
                                        "pageId" to pageId,
                                        "extData" to extData

                                )
                        )
                ),
                null
        )
    }

    /**
     * 端上调用VoIP
     */
    fun callVoIP(
            activity: Activity,
            voIPNumber: String,
            channelNumber: String?,
            traceContent: String,
            pageId: String,
            extData: String,
            prdType: String?,
            scenario: String,
            destinationName: String?,
            destinationAvatar: String?,
            content: String?,
            isb: Boolean = true
    ) {
        if (PatchProxy.proxy(
                        arrayOf(
                                activity,
                                voIPNumber,
                                channelNumber,
                                traceContent,
                                pageId,
                                extData,
                                prdType,
                                scenario,
                                destinationName,
                                destinationAvatar,
                                content,
                                isb
                        ),
                        this,
                        changeQuickRedirect,
                        false,
                        7259,
                        arrayOf(
                                Activity::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                Boolean::class.javaPrimitiveType
                        )
                ).isSupported
        ) {
            return
        }
        // The click is traced with "bvoip" or "cvoip" as soon as the method runs, even when the
        // user then abandons login or the cost-tip dialog.
        ConsultServiceCallTracer.traceClick(scenario, prdType, if(isb) "bvoip" else "cvoip", voIPNumber)
        // Login state is read once here. A logged-out user goes through the login route, and the
        // call can continue only from that route's callback.
        val isLogin = AccountManager.get().isLogin
        if (!isLogin) {
            // The login flow gets isReturnOrigin(false) and Source.VOIP. The callback below runs
            // for whatever result code the router delivers.
            AccountRouter.toLogin(activity, LoginBundle.Builder()
                    .isReturnOrigin(false)
                    .source(Source.VOIP)
                    .build(),
                    object : IRouterCallBack {
                        override fun onResult(code: String?, message: String?, data: Bundle?) {
                            if (PatchProxy.proxy(arrayOf(code, message, data), this,
                                            changeQuickRedirect, false, 7268, arrayOf(String::class.java, String::class.java,
                                            Bundle::class.java)).isSupported) {
                                return
                            }
                            // The code, message and data are ignored, and login state is read
                            // again from AccountManager. A login that did not complete therefore
                            // ends the flow without placing a call.
                            if (AccountManager.get().isLogin) {
                                // This is the same network gate as the logged-in branch. When
                                // isNetworkOk is false, the call is placed only from the positive
                                // button of showCostTipDialog, and the return keeps the direct
                                // call below from also running.
                                if (!VoipHelper.isNetworkOk()) {
                                    VoipHelper.showCostTipDialog(
                                            activity,
                                            object : CTMessageDialog.OnMessageDialogListener {
                                                override fun onClickPositive(dialog: CTMessageDialog): Boolean {
                                                    val patchRedirect = PatchProxy.proxy(arrayOf(dialog), this, changeQuickRedirect,
                                                            false, 7270, arrayOf(CTMessageDialog::class.java))
                                                    if (patchRedirect.isSupported) {
                                                        // When PatchProxy handles the listener, its result
                                                        // becomes the button's return value in place of the
                                                        // normal handling.
                                                        return patchRedirect.result as Boolean
                                                    }
                                                    // prdType and scenario are not forwarded, because
                                                    // the click was already traced and call only builds
                                                    // the VoIP payload.
                                                    call(
                                                            activity,
                                                            voIPNumber,
                                                            channelNumber,
                                                            traceContent,
                                                            pageId,
                                                            extData,
                                                            destinationName,
                                                            destinationAvatar,
                                                            content,
                                                            isb
                                                    )
                                                    // Both buttons return false. What CTMessageDialog
                                                    // does with that value is decided inside the dialog
                                                    // class.
                                                    return false
                                                }

                                                override fun onClickNegative(dialog: CTMessageDialog): Boolean {
                                                    val patchRedirect = PatchProxy.proxy(arrayOf(dialog), this, changeQuickRedirect,
                                                            false, 7269, arrayOf(CTMessageDialog::class.java))
                                                    if (patchRedirect.isSupported) {
                                                        return patchRedirect.result as Boolean
                                                    }
                                                    return false
                                                }
                                            }
                                    )
                                    return
                                }
                                call(
                                        activity,
                                        voIPNumber,
                                        channelNumber,
                                        traceContent,
                                        pageId,
                                        extData,
                                        destinationName,
                                        destinationAvatar,
                                        content,
                                        isb
                                )
                            }
                        }
                    }
            )
        } else {
            // The logged-in path mirrors the login callback: a network check, an optional cost-tip
            // confirmation, and then call.
            if (!VoipHelper.isNetworkOk()) {
                VoipHelper.showCostTipDialog(
                        activity,
                        object : CTMessageDialog.OnMessageDialogListener {
                            override fun onClickNegative(dialog: CTMessageDialog): Boolean {
                                val patchRedirect = PatchProxy.proxy(arrayOf(dialog), this, changeQuickRedirect,
                                        false, 7271, arrayOf(CTMessageDialog::class.java))
                                if (patchRedirect.isSupported) {
                                    return patchRedirect.result as Boolean
                                }
                                return false
                            }

                            override fun onClickPositive(dialog: CTMessageDialog): Boolean {
                                val patchRedirect = PatchProxy.proxy(arrayOf(dialog), this, changeQuickRedirect,
                                        false, 7272, arrayOf(CTMessageDialog::class.java))
                                if (patchRedirect.isSupported) {
                                    return patchRedirect.result as Boolean
                                }
                                // The positive button places the call with the same arguments that
                                // the direct path at the end of this branch uses.
                                call(
                                        activity,
                                        voIPNumber,
                                        channelNumber,
                                        traceContent,
                                        pageId,
                                        extData,
                                        destinationName,
                                        destinationAvatar,
                                        content,
                                        isb
                                )
                                return false
                            }
                        }
                )

                // Without this return, the call below would run right away and the cost-tip
                // confirmation would be skipped.
                return
            }
            call(
                    activity,
                    voIPNumber,
                    channelNumber,
                    traceContent,
                    pageId,
                    extData,
                    destinationName,
                    destinationAvatar,
                    content,
                    isb
            )
        }
    }

    /**
     * Builds and dispatches the VoIP payload. It is reached only from callVoIP, after the login
     * and network checks. Parameters are nullable because they are forwarded unchanged into the
     * JSON map.
     */
    private fun call(
            activity: Activity?,
            voIPNumber: String?,
            channelNumber: String?,
            traceContent: String?,
            pageId: String?,
            extData: String?,
            destinationName: String?,
            destinationAvatar: String?,
            content: String?,
            isb: Boolean = true
    ) {
        if (PatchProxy.proxy(
                        arrayOf(
                                activity,
                                voIPNumber,
                                channelNumber,
                                traceContent,
                                pageId,
                                extData,
                                destinationName,
                                destinationAvatar,
                                content,
                                isb
                        ),
                        this,
                        changeQuickRedirect,
                        false,
                        7261,
                        arrayOf(
                                Activity::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                Boolean::class.javaPrimitiveType
                        )
                ).isSupported
        ) {
            return
        }
        // isb picks destinationType: true gives "toCustomService", false gives the other service
        // string. parseItemData sets isb from the same "toCustomService" value, so the flag
        // round-trips from input to request.
        val destinationType = if (isb) "toCustomService" else "toCtripService"
        // This is the same asynchronous hand-off as callPstn, but to makeVoipCall with a voipParam
        // JSON string of nine fields, and again with no callback.
        CMPC.callAsync(
                "ctcall",
                "ctcall/makeVoipCall",
                mapOf(
                        "activity" to activity,
                        "voipParam" to JsonUtil.toJson(
                                mapOf(
                                        "destinationType" to destinationType,
                                        "destinationNumber" to voIPNumber,
                                        "channelNumber" to channelNumber,
                                        "traceContent" to traceContent,
                                        "pageId" to pageId,
                                        "extData" to extData,
                                        "destinationName" to destinationName,
                                        "destinationAvatar" to destinationAvatar,
                                        "content" to content
                                )
                        )
                ),
                null
        )
    }

    /**
     * 调用系统email
     * @param emailAddress
     */
    fun openSystemEmail(emailAddress: String, scenario: String, prdType: String?, isb: Boolean = true) {
        if (PatchProxy.proxy(
                        arrayOf(
                                emailAddress,
                                scenario,
                                prdType,
                                isb
                        ),
                        this,
                        changeQuickRedirect,
                        false,
                        7257,
                        arrayOf(
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                Boolean::class.javaPrimitiveType
                        )
                ).isSupported
        ) {
            return
        }
        // Traced with "bemail" or "cemail", and the email address is passed as the target.
        ConsultServiceCallTracer.traceClick(scenario, prdType, if(isb) "bemail" else "cemail", emailAddress)
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:$emailAddress")
        Intent.createChooser(intent, "")
        try {
            // The intent starts from the current top activity, not from a caller-supplied one.
            // When the stack has no top activity, nothing starts and no toast appears.
            val activity = ActivityStack.getTopActivity()
            activity?.let { atv ->
                atv.startActivity(intent)
            }
        } catch (e: Exception) {
            // startActivity throws when no app handles the intent. That case, and any other
            // exception in the try, shows the localized no-mailbox toast on the application
            // context.
            IBUToastUtil.show(
                    ContextHolder.sContext,
                    TripKitI18NUtil.getString(R.string.key_common_share_notSet_mailbox)
            )
        }
    }

    /**
     * 显示弹窗
     */
    @Deprecated("use showFloatingCallDialogNew instead")
    fun showFloatingCallDialog(activity: FragmentActivity, param: String) {
        // Any Throwable in this method ends in the catch below and is reported, not rethrown. That
        // includes a null module entry reaching the !! operator.
        try {
            // The raw param is logged with type "old" before parsing, so input that fails to parse
            // is still traced.
            devTrace(param, "old")
            val widgetParam = try {
                // Registers ConsultItemDeserializer in fastjson's global config on every call.
                // parseItemData later casts each item to the subclass named by its itemType. A
                // parse exception is printed and turned into null, which ends the method quietly.
                ParserConfig.getGlobalInstance().putDeserializer(ConsultItemParam::class.java, ConsultItemDeserializer())
                JSON.parseObject(
                        param,
                        ConsultWidgetParam::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (widgetParam == null) {
                return
            }

            // A null widget means parseConsultWidgetParam has already reported the exception.
            val widget = parseConsultWidgetParam(widgetParam) ?: return
            // isNew is false here, so each module's isTob comes from the isToC flag, which only IM
            // items set.
            val moduleList =
                    widgetParam.consultModuleDataList.map { parseConsultModuleParam(it!!, false) }
            if (moduleList.isEmpty()) { return }
            // With several modules, the consult dialog appears only when the modules are mixed.
            // For example, isTob values [true, true] or [false, false] return, while [true, false]
            // falls through to the dialog.
            if (moduleList.size != 1) {
                if (moduleList.all { it.isTob }) { return }

                // 混合toc场景
                if (moduleList.none { it.isTob }) { return }
            } else {
                // 传入toc埋点&直接拨打电话
                if (!moduleList.first().isTob) {
                    // A single non-ToB module opens the IBUFloatingCall dialog instead. A single
                    // ToB module falls through to the consult dialog.
                    showTocDialog(activity, widget)
                    return
                }
            }
            // Dialog creation and show are posted through ThreadUtils.runOnUiThread, so the
            // fragment transaction runs on the UI thread whatever thread the caller is on.
            ThreadUtils.runOnUiThread {
                val dialog = IBUConsultServiceDialog.newInstance(
                        widget,
                        ModuleParams(moduleList)
                )
                dialog.show(activity.supportFragmentManager, "IBUFloatingCallToBDialog")
            }
        } catch (t: Throwable) {
            // Reported under the name IBUFloatingCallManager.showFloatingCallDialog together with
            // the caught Throwable.
            IbuExceptionHelper.boom(
                    ExceptionData.createBuilder(GroupName.Public, "IBUFloatingCallManager.showFloatingCallDialog").addException(t).get()
            )
        }
    }

    /**
     * 显示弹窗
     */
    fun showFloatingCallDialogNew(activity: FragmentActivity, param: String) {
        if (PatchProxy.proxy(arrayOf(activity, param), this,
                        changeQuickRedirect, false, 7249,
                        arrayOf(FragmentActivity::class.java, String::class.java)).isSupported) {
            return
        }
        try {
            // Logs the raw input with type "new". Parsing and validation then mirror the old entry
            // point, except that isNew is true.
            devTrace(param, "new")
            val widgetParam = try {
                ParserConfig.getGlobalInstance().putDeserializer(ConsultItemParam::class.java, ConsultItemDeserializer())
                JSON.parseObject(param, ConsultWidgetParam::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (widgetParam == null) {
                return
            }

            val widget = parseConsultWidgetParam(widgetParam) ?: return
            val moduleList =
                    widgetParam.consultModuleDataList.map { parseConsultModuleParam(it!!, true) }
            if (moduleList.isEmpty()) { return }
            if (moduleList.size != 1) {
                if (moduleList.all { it.isTob }) { return }

                // 混合toc场景
                if (moduleList.none { it.isTob }) { return }
            } else {
                // 传入toc埋点&直接拨打电话
                val consultItemDataList = moduleList.first().consultItemDataList
                // A direct jump needs exactly one item entry that absorbed no duplicates, and it
                // happens regardless of isTob. For example, one PSTN number gives size 1 with
                // isExistItemType false, so it is dialed at once. Two PSTN numbers merge into one
                // entry but set isExistItemType, so the checks below decide instead.
                if (consultItemDataList != null && consultItemDataList.size == 1) {
                    if (!moduleList.first().isExistItemType) {
                        jumpToDestination(activity, widget, moduleList.first())
                        return
                    }
                }
                if (!moduleList.first().isTob) {
                    showTocDialog(activity, widget)
                    return
                }
            }
            // Same UI-thread posting and fragment tag as the old entry point.
            ThreadUtils.runOnUiThread {
                val dialog = IBUConsultServiceDialog.newInstance(
                        widget,
                        ModuleParams(moduleList)
                )
                dialog.show(activity.supportFragmentManager, "IBUFloatingCallToBDialog")
            }
        } catch (t: Throwable) {
            // Errors here are reported under the same name as the old entry point, so these
            // reports do not tell the two paths apart.
            IbuExceptionHelper.boom(
                    ExceptionData.createBuilder(GroupName.Public, "IBUFloatingCallManager.showFloatingCallDialog").addException(t).get()
            )
        }
    }

    private fun devTrace(params: String, type: String) {
        if (PatchProxy.proxy(arrayOf(params, type), this, changeQuickRedirect, false, 7266, arrayOf(String::class.java, String::class.java)).isSupported) {
            return
        }
        // The full param string goes into the dev trace, together with "old" or "new" as type.
        UbtUtil.logDevTrace("ibu_pub_servicetel_param_in", mapOf(
                "params" to params,
                "type" to type
        ))
    }

    /**
     * 跳转到目的页面
     */
    private fun jumpToDestination(activity: Activity, consultWidget: IBUConsultWidgetModule, moduleParams: IBUConsultModuleParam) {
        // Acts on the only item entry of a single-module widget. isTob chooses the b/c trace tag,
        // and for VoIP it also chooses the destinationType.
        if (PatchProxy.proxy(arrayOf(activity, consultWidget, moduleParams), this, changeQuickRedirect, false, 7250, arrayOf(Activity::class.java, IBUConsultWidgetModule::class.java, IBUConsultModuleParam::class.java)).isSupported) {
            return
        }
        // Only the first entry is used, because the caller checked that the list has exactly one
        // entry. A null list or a null itemType ends the method.
        val consultItem = moduleParams.consultItemDataList?.first() ?: return
        // Types other than IM, PSTN, VOIP and EMAIL fall to an empty branch and do nothing.
        when(consultItem.itemType ?: return) {
            "IM" -> {
                // IM opens jumpUrl through Router and traces "bchat" or "cchat". An empty URL does
                // nothing and traces nothing.
                if (!consultItem.jumpUrl.isNullOrEmpty()) {
                    Router.openURL(activity, Uri.parse(consultItem.jumpUrl))
                    // The scenario is always "other". prdType is getFromType of the widget's
                    // fromType, or null when fromType is null.
                    ConsultServiceCallTracer.traceClick("other", consultWidget.fromType?.let { getFromType(it) }, if (moduleParams.isTob) "bchat" else "cchat", null)
                }
            }
            "PSTN" -> {
                val itemList = consultItem.itemList
                if (itemList.isNullOrEmpty()) return
                val destination = itemList.first()
                // Dials the first number. Missing traceContent and extData become empty strings.
                // Inside callPstn, isTob only selects the bcall or ccall tag.
                callPstn(activity, destination, consultWidget.pageId, consultWidget.traceContent ?: "", consultWidget.extData ?: "", "other", consultWidget.fromType?.let { getFromType(it) }, moduleParams.isTob)
            }
            "VOIP" -> {
                val itemList = consultItem.itemList
                if (itemList.isNullOrEmpty()) return
                val destination = itemList.first()
                // The first channel pairs with the first number, because parseItemData appends the
                // two lists together. A missing list gives an empty channel. This goes through
                // callVoIP, so the login and network checks still apply.
                val channelNumber = consultItem.channelNumberList?.firstOrNull() ?: ""
                callVoIP(activity, destination, channelNumber, consultWidget.traceContent ?: "", consultWidget.pageId, consultWidget.extData ?: "", consultWidget.fromType?.let { getFromType(it) }, "other", consultItem.destinationName, consultItem.destinationAvatar, consultItem.content, moduleParams.isTob)
            }
            "EMAIL" -> {
                val itemList = consultItem.itemList
                if (itemList.isNullOrEmpty()) return
                val destination = itemList.first()
                // Opens the mail app for the first address, with the same "other" scenario and
                // prdType derivation as the other branches.
                openSystemEmail(destination, "other", consultWidget.fromType?.let { getFromType(it) }, moduleParams.isTob)
            }
            else -> {

            }
        }
    }

    /**
     * 点击事件选择dialog
     */
    fun showItemChooseDialog(
            item: List<String>,
            type: String,
            channelNumberList: List<String>?,
            traceContent: String?,
            pageId: String?,
            extData: String?,
            prdType: String?,
            scenario: String,
            itemDisplay: List<String>?,
            destinationName: String?,
            destinationAvatar: String?,
            content: String?,
            activity: androidx.fragment.app.FragmentActivity
    ) {
        // Every argument is passed unchanged to ItemChooseDialog.newInstance. Unlike the consult
        // dialogs, show is called directly on the caller's thread instead of being posted.
        if (PatchProxy.proxy(arrayOf(item, type, channelNumberList,
                            traceContent, pageId, extData, prdType, scenario, itemDisplay, destinationName, destinationAvatar, content, activity),
                        this, changeQuickRedirect, false, 7251, arrayOf(List::class.java, String::class.java, List::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                        List::class.java, String::class.java, String::class.java, String::class.java, FragmentActivity::class.java)).isSupported) {
            return
        }
        val dialog = ItemChooseDialog.newInstance(
                item,
                type,
                channelNumberList,
                traceContent,
                pageId,
                extData,
                prdType,
                scenario,
                itemDisplay, destinationName, destinationAvatar, content
        )
        dialog.show(activity.supportFragmentManager, "ItemChooseDialog")
    }

    /**
     * 解析To选项数据
     */
    private fun parseConsultModuleParam(task: ConsultModuleParam, isNew: Boolean): IBUConsultModuleParam {
        val patchRedirect = PatchProxy.proxy(arrayOf(task, isNew), this,
                changeQuickRedirect, false, 7254, arrayOf(ConsultModuleParam::class.java, Boolean::class.javaPrimitiveType))
        if (patchRedirect.isSupported) {
            return patchRedirect.result as IBUConsultModuleParam
        }
        // Null items are dropped before parsing. The Triple's middle value becomes the module's
        // isTob, and the third value records whether any item type was merged.
        val (itemList, isb, isExistItemType) = task.consultItemDataList.filterNotNull().parseItemData(isNew)

        return IBUConsultModuleParam(
                isb,
                task.moduleTitle,
                task.moduleSubTitle,
                itemList,
                isExistItemType
        )
    }

    /**
     * 解析To选项数据
     */
    private fun parseConsultWidgetParam(task: ConsultWidgetParam): IBUConsultWidgetModule? {
        val patchRedirect = PatchProxy.proxy(arrayOf(task), this,
                changeQuickRedirect, false, 7253, arrayOf(ConsultWidgetParam::class.java))
        if (patchRedirect.isSupported) {
            return patchRedirect.result as IBUConsultWidgetModule?
        }
        // Copies five fields from the parsed widget. An exception during construction is reported
        // and null is returned, which stops both entry points.
        return try {
            IBUConsultWidgetModule(
                    widgetTitle = task.widgetTitle,
                    fromType =  task.fromType,
                    traceContent = task.traceContent,
                    pageId = task.pageId,
                    extData = task.extData
            )
        } catch (e: Exception) {
            IbuExceptionHelper.boom(
                    ExceptionData.createBuilder(GroupName.Public, "IBUFloatingCallManager").addException(e).get()
            )
            null
        }
    }

    /**
     * 解析item数据
     */
    private fun List<ConsultItemParam>.parseItemData(isNew: Boolean): Triple<List<IBUConsultItemParam>, Boolean, Boolean> {
        val patchRedirect = PatchProxy.proxy(arrayOf(this, isNew), this@IBUFloatingCallManager,
                changeQuickRedirect, false, 7255, arrayOf(List::class.java, Boolean::class.javaPrimitiveType))
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Triple<List<IBUConsultItemParam>, Boolean, Boolean>
        }
        // isExistItemType turns true once an item merges into an existing entry of its type. isToC
        // is written only by IM items. isb turns true once a VOIP, PSTN or EMAIL item with a
        // value, or an IM item with a jumpUrl, targets "toCustomService".
        var isExistItemType = false
        var isToC = false
        var isb = false
        val itemList = mutableListOf<IBUConsultItemParam>()
        // Items are processed in input order. The first item of a type creates the entry, so that
        // entry's title, weight and description come from it, and later items of that type only
        // add values.
        this.forEach { task ->
            if (task.itemType == null) {
                // Items with no itemType are skipped and affect none of the flags.
                return@forEach
            }
            val item = when (task.itemType) {
                "VOIP" -> {
                    (task as VoIPConsultItemParam).run {
                        // A VoIP item without a destination number is dropped before it can affect
                        // isb.
                        if (task.destinationNumber.isNullOrEmpty()) {
                            return@run null
                        }
                        if (!this.destinationType.isNullOrEmpty() && this.destinationType == "toCustomService") {
                            isb = true
                        }
                        // The number and its channel (or "" when the channel is absent) are
                        // appended together, which keeps itemList and channelNumberList
                        // index-aligned. For example, VOIP 111 with channel c1 followed by VOIP
                        // 222 with no channel gives [111, 222] and [c1, ""].
                        if (isExistItemType(itemList, task.itemType)) {
                            val item =  itemList.firstOrNull { it.itemType == task.itemType }
                            item?.itemList?.add(this.destinationNumber)
                            item?.channelNumberList?.add(this.channelNumber ?: "")
                            isExistItemType = true
                            return@run null
                        }

                        val destinationName = this.destinationName
                        val destinationAvatar = this.destinationAvatar
                        val channelNumber = this.channelNumber ?: ""
                        val content = this.content
                        // This local itemList shadows the accumulating list. It holds only this
                        // entry's numbers, and the entry is added to the outer list after the when
                        // block.
                        val itemList = mutableListOf(destinationNumber)
                        val channelNumberList = mutableListOf(channelNumber)

                        IBUConsultItemParam(
                                this.itemType,
                                this.itemTitle,
                                this.itemWeight,
                                this.itemDescription,
                                itemList = itemList,
                                channelNumberList = channelNumberList,
                                destinationName = destinationName,
                                destinationAvatar = destinationAvatar,
                                content = content
                        )
                    }
                }
                "PSTN" -> {
                    (task as PstnConsultItemParam).run {
                        if (task.destinationNumber.isNullOrEmpty()) {
                            return@run null
                        }
                        if (!this.destinationType.isNullOrEmpty() && this.destinationType == "toCustomService") {
                            isb = true
                        }
                        // PSTN entries merge the same way as VoIP entries, keeping itemList and
                        // displayList index-aligned instead of a channel list.
                        if (isExistItemType(itemList, task.itemType)) {
                            val item = itemList.firstOrNull { it.itemType == task.itemType }
                            item?.itemList?.add(this.destinationNumber)
                            item?.displayList?.add(getDisplayItem(this.destinationNumber, this.destinationNumberDisplay))
                            isExistItemType = true
                            return@run null
                        }
                        val itemList = mutableListOf(this.destinationNumber)
                        val displayItem = mutableListOf(getDisplayItem(this.destinationNumber, this.destinationNumberDisplay))
                        IBUConsultItemParam(
                                this.itemType,
                                this.itemTitle,
                                this.itemWeight,
                                this.itemDescription,
                                itemList = itemList,
                                displayList = displayItem
                        )
                    }
                }
                "IM" -> {
                    (task as IMConsultItemParam).run {
                        // Once an IM entry exists, later IM items are dropped entirely rather than
                        // merged, and they do not touch isToC or isb.
                        if (isExistItemType(itemList, task.itemType)) {
                            return@run null
                        }
                        // isToC is rewritten by every IM item that reaches this line, before the
                        // jumpUrl check. An IM item with no URL therefore still sets the flag,
                        // even though no entry is created for it.
                        isToC = !this.destinationType.isNullOrEmpty() && this.destinationType == "toCustomService"
                        if (this.jumpUrl.isNullOrEmpty()) {
                            return@run null
                        }
                        if (!this.destinationType.isNullOrEmpty() && this.destinationType == "toCustomService") {
                            isb = true
                        }

                        IBUConsultItemParam(
                                this.itemType,
                                this.itemTitle,
                                this.itemWeight,
                                jumpUrl = this.jumpUrl
                        )
                    }
                }
                "EMAIL" -> {
                    (task as EmailConsultItemParam).run {
                        // An email item without an address is dropped, and its destinationType is
                        // ignored.
                        if (this.emailAddress.isNullOrEmpty()) {
                            return@run null
                        }
                        if (!this.destinationType.isNullOrEmpty() && this.destinationType == "toCustomService") {
                            isb = true
                        }
                        if (isExistItemType(itemList, task.itemType)) {
                            val item = itemList.firstOrNull { it.itemType == task.itemType }
                            item?.itemList?.add(this.emailAddress)
                            item?.displayList?.add(getDisplayItem(this.emailAddress, this.emailAddressDisplay))
                            isExistItemType = true
                            return@run null
                        }
                        val itemList = mutableListOf(this.emailAddress)
                        val displayItem = mutableListOf(getDisplayItem(this.emailAddress, this.emailAddressDisplay))
                        IBUConsultItemParam(
                                this.itemType,
                                this.itemTitle,
                                this.itemWeight,
                                this.itemDescription,
                                itemList = itemList,
                                displayList = displayItem
                        )
                    }
                }
                else -> null
            }
            // A null result (a skipped, merged, invalid or unknown item) adds nothing. Each type
            // therefore has at most one entry.
            if (item != null) {
                itemList.add(item)
            }
        }

        // Entries are ordered by itemWeight after merging, highest first.
        val sortItem = itemList.sortedByDescending { it.itemWeight }
        // isNew picks which flag becomes isTob. For example, with a PSTN item targeting
        // "toCustomService" and no IM items, isb is true and isToC is false, so the new entry
        // point treats the module as ToB and the old one does not.
        return Triple(sortItem, if (isNew) isb else isToC, isExistItemType)
    }

    /**
     * 展示文案逻辑
     * displayItem为null/为空 展示item
     * displayItem不为空 展示displayItem
     */
    private fun getDisplayItem(item: String, displayItem: String?): String {
        val patchRedirect = PatchProxy.proxy(arrayOf(item, displayItem), this,
                changeQuickRedirect, false, 7265, arrayOf(String::class.java, String::class.java))
        if (patchRedirect.isSupported) {
            return patchRedirect.result as String
        }
        // A non-empty display string wins, otherwise the raw value is shown. For example, ("123",
        // null) and ("123", "") give "123", while ("123", "+1 23") gives "+1 23".
        return if (displayItem != null && displayItem.isNotEmpty()) displayItem else item
    }

    /**
     * 是否存在itemType
     */
    private fun isExistItemType(itemList: MutableList<IBUConsultItemParam>, itemType: String): Boolean {
        val patchRedirect = PatchProxy.proxy(arrayOf(itemList, itemType), this,
                changeQuickRedirect, false, 7256, arrayOf(MutableList::class.java, String::class.java))
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Boolean
        }
        // A linear scan by type. Because of merging the list holds at most one entry per type, so
        // it has at most four entries.
        return itemList.any { it.itemType == itemType }
    }

    /**
     * 展示ToC弹窗
     */
    private fun showTocDialog(activity: Activity, consultWidget: IBUConsultWidgetModule) {
        if (PatchProxy.proxy(arrayOf(activity, consultWidget), this,
                        changeQuickRedirect, false, 7252, arrayOf(Activity::class.java, IBUConsultWidgetModule::class.java)).isSupported) {
            return
        }
        try {
            // extData is parsed as a JSON object, and the safe calls below allow the parsed result
            // to be null. A parse exception lands in the catch, so no dialog is shown.
            val extDataObject = JSON.parseObject(consultWidget.extData)
            ThreadUtils.runOnUiThread {
                IBUFloatingCall.Builder()
                        .setContext(activity)
                        .setFromType(consultWidget.fromType?.toInt() ?: 5)
                        .setOrderId(extDataObject?.get("orderId") as? String ?: "")
                        .setPageId(consultWidget.pageId)
                        .setPinCode(extDataObject?.get("pin") as? String ?: "")
                        .useNewRule(true)
                        .build().show()
            }
        } catch (e: Throwable) {
            IbuExceptionHelper.boom(
                    ExceptionData.createBuilder(GroupName.Public, "IBUFloatingCallManager.showTocDialog").addException(e).get()
            )
        }
    }

    /**
     * Maps a numeric fromType to the name used as the trace prdType. Unlisted values, including 5
     * and negatives, give "Other". For example, 6 gives "Train".
     */
    fun getFromType(fromType: Int): String {
        return when (fromType) {
            0 -> "None"
            1 -> "Hotel"
            2 -> "ChinaFlight"
            3 -> "Flight"
            4 -> "Vacation"
            6 -> "Train"
            7 -> "CarRental"
            8 -> "AirportTransfer"
            9 -> "TNT"
            10 -> "Cruise"
            11 -> "CustomTour"
            12 -> "GiftCard"
            13 -> "Ferries"
            14 -> "Bus"
            15 -> "GroupTour"
            16 -> "Chat"
            else -> "Other"
        }
    }
}
