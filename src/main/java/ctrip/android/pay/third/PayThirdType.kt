/*
 * Lets lint restrict String fields and parameters annotated with it to the listed task names;
 * retention is source-only, so nothing is checked at runtime. Each value matches the simple class
 * name PayThirdFactory loads from ctrip.android.pay.thirdtask.
 */
package ctrip.android.pay.third

import androidx.annotation.StringDef

@StringDef(
    PayThirdType.UNION_PAY,
    PayThirdType.PAY_PAL,
    PayThirdType.GOOGLE_PAY,
    PayThirdType.WECHAT_PAY,
    PayThirdType.WECHAT_AUTH,
    PayThirdType.ALIPAY_PAY,
    PayThirdType.ATOME,
    PayThirdType.SATIS_PAY
)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER
)
@Retention(AnnotationRetention.SOURCE)
annotation class PayThirdType {
    companion object {
        const val UNION_PAY = "UnionPayTask"
        const val PAY_PAL = "PayPalTask"
        const val GOOGLE_PAY = "GooglePayTask"
        const val WECHAT_PAY = "WeChatPayTask"
        const val WECHAT_AUTH = "WeChatAuthTask"
        const val ALIPAY_PAY = "AliPayTask"
        const val ATOME = "AtomeTask"
        const val SATIS_PAY = "SatisPayTask"
    }
}
