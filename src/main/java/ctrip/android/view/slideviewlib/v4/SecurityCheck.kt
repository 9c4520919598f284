/*
 * Runs one V4 verification session for an activity. The constructor builds a single RequestModel,
 * AES-encrypting the device info and the screen-size, icon-tip and language block with
 * EncodeUtil.aesEncryptV4. start() traces the call, applies the fast-click guard, then calls
 * riskInspect. Results come back through onRiskInspectResult: STEP_1 opens the jigsaw dialog,
 * STEP_2 opens the icon dialog, and DONE, ERROR and REFUSED go to the inherited onSuccess or
 * onFail. The activity is held only weakly, so each dialog step checks it before showing anything
 * and passes this object to the dialog.
 */
package ctrip.android.view.slideviewlib.v4

import android.app.Activity
import android.view.View
import ctrip.android.view.slideviewlib.SecurityCheckManager
import ctrip.android.view.slideviewlib.common.ISCallbackWrapper
import ctrip.android.view.slideviewlib.common.ISTipsConstants
import ctrip.android.view.slideviewlib.common.enums.CheckResultType
import ctrip.android.view.slideviewlib.common.model.ExtendParamModel
import ctrip.android.view.slideviewlib.common.model.RequestModel
import ctrip.android.view.slideviewlib.common.model.ResultModel
import ctrip.android.view.slideviewlib.util.EncodeUtil
import ctrip.android.view.slideviewlib.util.ISFastClickUtil
import ctrip.android.view.slideviewlib.util.ISUbtUtil
import ctrip.android.view.slideviewlib.util.ISUtil
import ctrip.android.view.slideviewlib.v4.abilities.RiskInspectAbility
import ctrip.android.view.slideviewlib.v4.widget.ISIconDialog
import ctrip.android.view.slideviewlib.v4.widget.ISJigsawDialog
import java.lang.ref.WeakReference

class SecurityCheck(
    activity: Activity,
    val appId: String,
    val businessSite: String,
    version: String,
    val language: String,
    val groupType: SecurityCheckManager.GroupType,
    val deviceInfo: SecurityCheckManager.DeviceInfo,
    val font: SecurityCheckManager.FontAppearance,
    private val callback: SecurityCheckManager.SecurityCheckCallback,
) : ISCallbackWrapper(), RiskInspectAbility {

    val versionName = version
    /**
     * A weak reference, so the session does not keep the activity alive; once it is gone or
     * invalid, the dialog steps fail with -1002.
     */
    private val activityWR = WeakReference<Activity>(activity)
    /**
     * Read once at construction from the decor view; later layout-direction changes are not seen
     * by the dialogs.
     */
    private val isRtl: Boolean = activity.window.decorView.layoutDirection == View.LAYOUT_DIRECTION_RTL
    /**
     * Assigned once in init; the same instance goes to riskInspect and to every trace call.
     */
    val requestModel: RequestModel

    override val securityCheckCallback: SecurityCheckManager.SecurityCheckCallback
        get() = callback

    override val version: SecurityCheckManager.Version
        get() = SecurityCheckManager.Version.V4

    init {
        // The device info string is encrypted before it is placed in the dimensions field.
        val device_info = EncodeUtil.aesEncryptV4(deviceInfo.toString())
        // 60 dp converted to pixels and sent as a string.
        val iconTip = ISUtil.dp2px(60.0f).toString()
        val displayMetrics = ISUtil.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        // Width, height, icon tip and language are serialised together and encrypted as one
        // extend_param value.
        val extend_params = EncodeUtil.aesEncryptV4(ExtendParamModel(width = width.toString(), height = height.toString(), icon_tip = iconTip, language = language).toString())
        requestModel = RequestModel(appid = appId, business_site = businessSite, version = version, language = language, dimensions = device_info, extend_param = extend_params)
    }

    /**
     * On STEP_1 or STEP_2 with a null resultModel, nothing happens. DONE calls onSuccess only when
     * both token and rid are non-null; otherwise nothing is reported. Any other type is ignored.
     */
    override fun onRiskInspectResult(type: CheckResultType, resultModel: ResultModel?, token: String?, rid: String?, errorCode: Int?, errorMsg: String?) {
        when (type) {
            CheckResultType.STEP_1 -> resultModel?.let {
                toJIGSAWDialog(it)
            }
            CheckResultType.STEP_2 -> resultModel?.let {
                toIconDialog(it)
            }
            CheckResultType.DONE -> {
                token?.let { t ->
                    rid?.let { r ->
                        onSuccess(t, r)
                    }
                }
            }
            // A missing errorCode becomes -1, and the message is the fixed network tip rather than
            // errorMsg.
            CheckResultType.ERROR -> {
                onFail(errorCode ?: -1, ISTipsConstants.NETWORK_FAIL)
            }
            // Same -1 default; the message comes from the V4 refused tip.
            CheckResultType.REFUSED -> {
                onFail(errorCode ?: -1, ISTipsConstants.V4.VERIFY_REFUSED)
            }
            else -> {}
        }
    }

    /**
     * The start trace is written before the guard, so rejected calls are logged too. When the
     * guard trips, onFail(-1001) is called and neither onEnter nor riskInspect runs.
     */
    fun start() {
        ISUbtUtil.traceStart(requestModel)
        if (ISFastClickUtil.isFastClick(businessSite)) {
            ISUbtUtil.traceReturn("Calling too frequently!", requestModel)
            onFail(-1001, "Calling too frequently!")
            return
        }
        onEnter()
        riskInspect(groupType, requestModel)
    }

    /**
     * When ISUtil.isContextInvalid rejects the weakly held activity, this traces and fails with
     * -1002. Otherwise it shows the jigsaw dialog with this object and the RTL flag.
     */
    fun toJIGSAWDialog(resultModel: ResultModel) {
        val activity = activityWR.get()
        if (ISUtil.isContextInvalid(activity)) {
            ISUbtUtil.traceReturn("Context is invalid! [toJIGSAWDialog]", requestModel)
            onFail(-1002, "Context is invalid!")
            return
        }
        ISJigsawDialog(activity!!, this, resultModel, isRtl).show()
    }

    /**
     * Same guard and -1002 failure as the jigsaw step, but shows the icon dialog.
     */
    fun toIconDialog(resultModel: ResultModel) {
        val activity = activityWR.get()
        if (ISUtil.isContextInvalid(activity)) {
            ISUbtUtil.traceReturn("Context is invalid! [toIconDialog]", requestModel)
            onFail(-1002, "Context is invalid!")
            return
        }
        ISIconDialog(activity!!, this, resultModel, isRtl).show()
    }

}
