package ctrip.android.view.slideviewlib.v4.abilities

import ctrip.android.view.slideviewlib.SecurityCheckManager
import ctrip.android.view.slideviewlib.common.ISRequestManager
import ctrip.android.view.slideviewlib.common.ISTipsConstants
import ctrip.android.view.slideviewlib.common.enums.CheckResultType
import ctrip.android.view.slideviewlib.common.model.RequestModel
import ctrip.android.view.slideviewlib.common.model.ResultModel
import ctrip.android.view.slideviewlib.util.ISJsonUtil
import ctrip.android.view.slideviewlib.util.ISRequestUtil
import ctrip.android.view.slideviewlib.util.ISUbtUtil
import ctrip.android.view.slideviewlib.util.ISUtil

interface RiskInspectAbility {

    fun onRiskInspectResult(type: CheckResultType, resultModel: ResultModel? = null, token: String? = null, rid: String? = null, errorCode: Int? = null, errorMsg: String? = null)

    /**
     * The first request of a check: the server answers by risk level whether the user passes at
     * once (DONE with a token), is refused, or must solve the jigsaw (STEP_1) or the icons (STEP_2).
     */
    fun riskInspect(groupType: SecurityCheckManager.GroupType, requestModel: RequestModel) {
        // A new check carries no answer, token or captcha type from an earlier one.
        requestModel.verify_msg = ""
        requestModel.token = ""
        requestModel.captcha_type = ""
        requestModel.sign = ISUtil.getMd5Sign(requestModel)
        ISRequestUtil.post(url = ISRequestManager.getRiskInspectUrlV4(), params = ISJsonUtil.toJson(requestModel), postKey = groupType) { data: ResultModel?, errorCode: Int, errorMsg: String? ->
            val map = mutableMapOf("sceneType" to "riskInspect", "result" to "fail", "returnCode" to "$errorCode")
            if (errorCode == 0 && data != null) {
                map["result"] = "success"
                requestModel.rid = data.rid ?: requestModel.rid ?: ""
                requestModel.token = data.token ?: requestModel.token ?: ""
                // The server's texts replace the defaults before any dialog shows them.
                ISTipsConstants.initV4(data.tip_msg)
                val type = CheckResultType.of(data.risk_info?.risk_level, data.risk_info?.process_type)
                onRiskInspectResult(type, data, data.token, data.rid, errorCode, errorMsg)
            } else {
                onRiskInspectResult(CheckResultType.ERROR, errorCode = errorCode, errorMsg = errorMsg)
            }
            ISUbtUtil.trace("IBU_Pub_Account_CaptchaComponentV4_result", map, requestModel)
        }
    }
}
