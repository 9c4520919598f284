/*
 * Holds the default method that sends a jigsaw answer and the callback that gets the outcome.
 * verifyJigsaw fills the caller's RequestModel with the encrypted answer, the type JIGSAW and a
 * new sign, then posts it. On a reply, rid and token are written back into that model before
 * onVerifyJigsawResult runs, so a following check on the same model reuses them. Each reply, good
 * or bad, ends with a trace whose sceneType is verifyPuzzle.
 */
package ctrip.android.view.slideviewlib.v4.abilities

import ctrip.android.view.slideviewlib.SecurityCheckManager
import ctrip.android.view.slideviewlib.common.ISRequestManager
import ctrip.android.view.slideviewlib.common.enums.CheckResultType
import ctrip.android.view.slideviewlib.common.model.RequestModel
import ctrip.android.view.slideviewlib.common.model.ResultModel
import ctrip.android.view.slideviewlib.common.model.VerifyMsgModel
import ctrip.android.view.slideviewlib.util.EncodeUtil
import ctrip.android.view.slideviewlib.util.ISJsonUtil
import ctrip.android.view.slideviewlib.util.ISRequestUtil
import ctrip.android.view.slideviewlib.util.ISUbtUtil
import ctrip.android.view.slideviewlib.util.ISUtil

interface VerifyJigsawAbility {

    /**
     * For a failed post, type is ERROR and only errorCode and errorMsg are set; the model, token
     * and rid arguments are null.
     */
    fun onVerifyJigsawResult(type: CheckResultType, resultModel: ResultModel? = null, token: String? = null, rid: String? = null, errorCode: Int? = null, errorMsg: String? = null)

    /**
     * Sends the user's answer, encrypted, as verify_msg. The server passes it (DONE with a
     * token), refuses it, or asks again with a new jigsaw (STEP_1) or icon check (STEP_2).
     */
    fun verifyJigsaw(groupType: SecurityCheckManager.GroupType, requestModel: RequestModel, verifyMessage: VerifyMsgModel) {
        requestModel.verify_msg = EncodeUtil.aesEncryptV4(verifyMessage.toString())
        requestModel.captcha_type = "JIGSAW"
        // The sign is computed after verify_msg and captcha_type are set, because it is taken over
        // the model's fields. Setting a field after this line would post values the sign does not
        // cover.
        requestModel.sign = ISUtil.getMd5Sign(requestModel)
        ISRequestUtil.post(url = ISRequestManager.getVerifyJigsawUrl(), params = ISJsonUtil.toJson(requestModel), postKey = groupType, delayTime = 500L) { data: ResultModel?, errorCode: Int, errorMsg: String? ->
            val map = mutableMapOf("sceneType" to "verifyPuzzle", "result" to "fail", "returnCode" to "$errorCode")
            // A zero code alone is not enough; a missing body is handled as an error.
            if (errorCode == 0 && data != null) {
                map["result"] = "success"
                // The server's rid wins, the earlier one is kept when it sends none, and "" is the
                // last resort. Token is treated the same way.
                requestModel.rid = data.rid ?: requestModel.rid ?: ""
                requestModel.token = data.token ?: requestModel.token ?: ""
                // For example, risk_level "-1" gives REFUSED whatever process_type says, and a
                // "jigsaw" process_type with any other level except "0" gives STEP_1.
                val type = CheckResultType.of(data.risk_info?.risk_level, data.risk_info?.process_type)
                onVerifyJigsawResult(type, data, data.token, data.rid, errorCode, errorMsg)
            } else {
                onVerifyJigsawResult(CheckResultType.ERROR, errorCode = errorCode, errorMsg = errorMsg)
            }
            // Logged after the callback on both paths, with result "fail" unless success was set
            // above.
            ISUbtUtil.trace("IBU_Pub_Account_CaptchaComponentV4_result", map, requestModel)
        }
    }
}
