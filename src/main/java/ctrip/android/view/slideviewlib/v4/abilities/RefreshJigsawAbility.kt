/*
 * Supplies a default refreshJigsaw to implementers, who only provide onRefreshJigsawResult. It
 * sets captcha_type to JIGSAW on the passed RequestModel, re-signs it, and posts it as JSON to the
 * refresh-jigsaw URL, keyed by groupType with a 500 ms delay. The response callback copies rid and
 * token back into the model, reports DONE or ERROR, and logs the outcome.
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

interface RefreshJigsawAbility {

    fun onRefreshJigsawResult(type: CheckResultType, resultModel: ResultModel? = null, errorCode: Int? = null, errorMsg: String? = null)

    fun refreshJigsaw(groupType: SecurityCheckManager.GroupType, requestModel: RequestModel) {
        requestModel.captcha_type = "JIGSAW"
        // Unlike refreshIcon, verify_msg is left as it is, so its current value is covered by the
        // sign and sent.
        requestModel.sign = ISUtil.getMd5Sign(requestModel)
        ISRequestUtil.post(url = ISRequestManager.getRefreshJigsawUrl(), params = ISJsonUtil.toJson(requestModel), postKey = groupType, delayTime = 500L) { data: ResultModel?, errorCode: Int, errorMsg: String? ->
            val map = mutableMapOf("sceneType" to "refreshPuzzle", "result" to "fail", "returnCode" to "$errorCode")
            // As with the icon refresh, errorCode 0 with a null body counts as ERROR.
            if (errorCode == 0 && data != null) {
                map["result"] = "success"
                // Existing rid or token survive a response that omits them; "" is used only when
                // both are null.
                requestModel.rid = data.rid ?: requestModel.rid ?: ""
                requestModel.token = data.token ?: requestModel.token ?: ""
                onRefreshJigsawResult(CheckResultType.DONE, data)
            } else {
                onRefreshJigsawResult(CheckResultType.ERROR, errorCode = errorCode, errorMsg = errorMsg)
            }
            // Logged after the callback under the refreshPuzzle scene type, with "result" left as
            // "fail" unless success set it.
            ISUbtUtil.trace("IBU_Pub_Account_CaptchaComponentV4_result", map, requestModel)
        }
    }
}
