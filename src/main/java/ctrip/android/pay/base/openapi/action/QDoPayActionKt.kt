package ctrip.android.pay.base.openapi.action

/**
 * 支付消息隐藏loading事件
 */
internal const val PAYMENT_TO_BU_DISMISS_LOADING = "finace-pay-buDismissLoading"

/**
 * 中间页url
 */
internal const val TRANSPARENT_PAGE_LINK = "qunarphone://react/open?hybridId=p_payment_rn&pageName=payTransparentPage&sceneConfigs=Fade&initProps="
