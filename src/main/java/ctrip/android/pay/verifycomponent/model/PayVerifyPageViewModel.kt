/*
 * Holds the mutable state of a password or fingerprint verification page in one view model; other
 * code sets and reads its fields directly, and nothing here checks or converts them. getLogExtData
 * takes a snapshot of selected fields, plus a caller-given description, into a new map for
 * logging. isHideResetPassword decides whether to hide the reset-password option from source
 * alone.
 */
package ctrip.android.pay.verifycomponent.model

import ctrip.android.pay.base.viewmodel.ViewModel
import ctrip.android.pay.verifycomponent.http.model.AuthData
import ctrip.android.pay.verifycomponent.http.model.DisplayConfig
import ctrip.android.pay.verifycomponent.verify.AuthInfo

import java.util.HashMap

/**
 * 支付密码模块 密码验密参数
 */
class PayVerifyPageViewModel: ViewModel() {
    var isCurrentPwd: Boolean = false   // 是否老密码
    var payMethod: Int = 0   // 支付方式: 0 默认 2 emoney钱包 21 motopay 22 web wallet
    var token: String? = "" // 当前token是否为初始化接口返回的
    var isNewTokenModel: Boolean = false
    var authValue: String? = "" //加密后的输入值
    var verifyType: Int = 0 // 0 PASSWORD 1 FINGER
    var pwdModuleStatus: Int? = null // 支付密码模块状态
    /**
     * A nullable Boolean, so null stays separate from false and appears as a null entry in the log
     * map.
     */
    var shouldOpenFingerPay: Boolean? = null // 该字段由后端根据服务端存的指纹ID 和 onecard请求上来的指紋ID进行对比判断
    var touchPayToken: String? = "" // OneCard 获取到的 touch token
    var isLock: Boolean = false // 是否锁定
    var apiCallType: Int? = null // 1 only status 2 onlyGetPasswordInfo 3 only DoActionType
    var source: String? = null // 调用来源
    var sourceToken: String? = null // 调用来源token
    var requestID: String = "" // 调用来源requsetId
    /**
     * Starts as a new AuthInfo rather than null, so a freshly created model already has an
     * instance here.
     */
    var authInfo: AuthInfo? = AuthInfo()
    var authData: AuthData? = null
    var displayConfig: DisplayConfig? = null
    var supportDegradeVerify: Boolean? = null // 支持降级验密
    var degradeVerify: Boolean = false // 是否降级验密
    var degradeVerifyData: String? = null // 降级验密数据
    var paymentTraceId: String? = ""
    var pageTraceId: String? = ""
    var showPhoneNo: String? = null // 降级验密所需参数
    var countryCode: String? = null // 降级验密所需参数
    var showEmail: String? = null // 降级验密所需参数
    var leadType: String? = null // 引导类型
    var isFullScreen: Boolean = false // 是否全屏（压暗）
    var needShowFingerChange: Boolean? = null // 由后端下发给前端判断，是否支持指纹；默认支付密码验密
    var touchPayPriority: String? = null // 页面支持指纹以及指纹状态描述；记录略，有需要查看PRD
    var touchPayStatus: Int? = null
    var hideLoading: Boolean = false // 5740页面不展示loading；在invoke 5740前启用，invoke 5740回调后重置
    var mKeyGUID: String? = "" //服务端密钥
    var forgotPasswordUrl: String? = null // 找回密码地址
    var setPasswordUrl: String? = "" // 设置密码地址
    var merchantId: String? = null // 商户号
    var fingerSubType: String? = null
    /**
     * Non-null, unlike most string fields, and starts empty.
     */
    var nonce = "" //加密后的nonce
    var notShowSuccess: Boolean? = false //是否不显示历史HUD toast信息（初始化接口以及支付密码验证的时候使用）
    var extendData: String? = "" // android扩展需求
    var loadingStyle: Int = 1 // 进行中弹窗样式； 1 Loading + text 2 text 3 Loading
    var loadingText: String = "" // 进行中弹窗文字
    var abTestInfo: PayPasswordABTestModel? =null // AB实验信息
    var leadInfo: PayLeadInfoModel? = null // 弹框信息
    var keyboardTitle: String? = null // 键盘主标题
    var openTouchPaySence: String? = null // 进入指纹验密的场景 用于报错
    var fingerHintText: String = "" // 指纹弹窗指纹hint语


    /**
     * Each call builds a new HashMap of fifteen entries that holds the field values at that
     * moment, so later changes to the model do not show in a map already returned. Null fields
     * stay as null-valued entries, and desc is stored under the key "desc".
     */
    fun getLogExtData(desc: String): HashMap<String, Any?> {
        return hashMapOf(
            "token" to token,
            "isNewTokenModel" to isNewTokenModel,
            "pwdModuleStatus" to pwdModuleStatus,
            "shouldOpenFingerPay" to shouldOpenFingerPay,
            "isLock" to isLock,
            "verifyType" to verifyType,
            "apiCallType" to apiCallType,
            "source" to source,
            "sourceToken" to sourceToken,
            "requestID" to requestID,
            "isFullScreen" to isFullScreen,
            "desc" to desc,
            "supportDegradeVerify" to supportDegradeVerify,
            "needShowFingerChange" to needShowFingerChange,
            "touchPayPriority" to touchPayPriority,

        )
    }

    /**
     * True only when source exactly equals this literal, compared with case; a null or any other
     * source returns false.
     */
    fun isHideResetPassword(): Boolean { // 从指纹/面容设置的密码校验进入时隐藏重置密码
        return source == "trip_setting_facetouchid_pwdcheck"
    }
}
