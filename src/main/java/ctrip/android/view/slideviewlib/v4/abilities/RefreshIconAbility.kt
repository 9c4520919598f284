/*
 * Supplies a default refreshIcon to implementers, who only provide onRefreshIconResult. It
 * rewrites the passed RequestModel for an ICON captcha, re-signs it, and posts it as JSON to the
 * refresh-icon URL, keyed by groupType with a 500 ms delay. The response callback copies rid and
 * token back into the same model and reports DONE or ERROR. It then logs a trace with the outcome
 * and return code.
 */
package ctrip.android.view.slideviewlib.v4.abilities

import ctrip.android.view.slideviewlib.SecurityCheckManager
import ctrip.android.view.slideviewlib.common.ISRequestManager
import ctrip.android.view.slideviewlib.common.enums.CheckResultType
import ctrip.android.view.slideviewlib.common.model.RequestModel
import ctrip.android.view.slideviewlib.common.model.ResultModel
import ctrip.android.view.slideviewlib.util.ISJsonUtil
import ctrip.android.view.slideviewlib.util.ISRequestUtil
import ctrip.android.view.slideviewlib.util.ISUbtUtil
import ctrip.android.view.slideviewlib.util.ISUtil

interface RefreshIconAbility {

    /**
     * Default nulls let DONE pass only the data, and ERROR pass only a code and message.
     */
    fun onRefreshIconResult(type: CheckResultType, resultModel: ResultModel? = null, errorCode: Int? = null, errorMsg: String? = null)

    fun refreshIcon(groupType: SecurityCheckManager.GroupType, requestModel: RequestModel) {
        // Clears any earlier verify_msg before signing.
        requestModel.verify_msg = ""
        requestModel.captcha_type = "ICON"
        // Signed after verify_msg and captcha_type are set, so the sign is computed over the
        // updated model.
        requestModel.sign = ISUtil.getMd5Sign(requestModel)
        ISRequestUtil.post(url = ISRequestManager.getRefreshIconUrl(), params = ISJsonUtil.toJson(requestModel), postKey = groupType, delayTime = 500L) { data: ResultModel?, errorCode: Int, errorMsg: String? ->
            val map = mutableMapOf("sceneType" to "refreshIcon", "result" to "fail", "returnCode" to "$errorCode")
            // Success needs both errorCode 0 and a non-null body; a 0 with no data is reported as
            // ERROR.
            if (errorCode == 0 && data != null) {
                map["result"] = "success"
                // Keeps the previous rid or token when the response lacks one, and falls back to
                // "" when neither exists.
                requestModel.rid = data.rid ?: requestModel.rid ?: ""
                requestModel.token = data.token ?: requestModel.token ?: ""
                onRefreshIconResult(CheckResultType.DONE, data)
            } else {
                onRefreshIconResult(CheckResultType.ERROR, errorCode = errorCode, errorMsg = errorMsg)
            }
            // Traced after the callback; "result" stays "fail" unless the success branch overwrote
            // it.
            ISUbtUtil.trace("IBU_Pub_Account_CaptchaComponentV4_result", map, requestModel)
        }
    }
}
