/*
 * Sends sign-in, popup and subscription tracking events through UbtTraceHelper.trackObject, each
 * as an event name plus a map whose PageId entry names the page. Event names are private companion
 * fields, and the tracking methods also use some of them through getters. Other methods take the
 * name as an argument or inline a literal. The helpers differ mainly in which PageIds constant
 * they attach and in their extra click fields. Flags go out as Int 1/0 in some events and as
 * Strings in others.
 */
package signin.tracking

import app.trace.UbtTraceHelper
import consent.UserConsentModel
import trace.ubt.PageIds

/**
 * 注册登录页追踪
 */
class SignInTracker {
    /**
     * Everything is in the companion object, so callers use SignInTracker.trackX without an
     * instance, and no state is held besides the name fields.
     */
    companion object {
        // ============================================================================
        // Trace Names (Tracking Event Names)
        // ============================================================================
        
        // Home / Account Sign In Traces
        private var homeSignInClick = "TPATThomePage_signin_click"
        /**
         * These are private, so outside code reaches a name only through a getter below and can
         * then pass it to a generic helper.
         */
        private var accountSignInClick = "TPATTaccountPage_signin_click"
        
        // Detail Page Sign In Traces
        private var detailSignInExposure = "TPATTdetailPage_signin_exposure"
        private var detailSignInClick = "TPATTdetailPage_signin_click"
        
        // EDM Subscribe Traces
        private var edmSubscribeExposure = "TPATTcommonPage_EDMSubscribe_exposure"
        private var edmSubscribeButtonClick = "TPATTcommonPage_EDMSubscribe_SubsribeButton_click"
        private var edmCancelButtonClick = "TPATTcommonPage_EDMSubscribe_CancelButton_click"
        
        // Eu Coupon Traces
        private var euCouponExposure = "TPATThomePage_popupV2_EUcoupon_exposure"
        private var euCouponClick = "TPATThomePage_popupV2_EUcoupon_click"
        
        // Garvoria Traces
        private var garvoriaClick = "TPATThomePage_garvoria_click"
        private var garvoriaCancelClick = "TPATThomePage_garvoria_cancel_click"
        
        // Sign In Success Traces
        private var signInSuccExposure = "TPATThomePage_popupV2_signinSucc_exposure"
        private var signInSuccLinkRcClick = "TPATThomePage_popupV2_signinSucc_linkRC_click"
        
        // ============================================================================
        // Trace Getter Methods
        // ============================================================================
        
        fun getAccountSignInClick(): String = accountSignInClick
        
        fun getEuCouponClick(): String = euCouponClick
        
        fun getEuCouponExposure(): String = euCouponExposure
        
        fun getSignInSuccExposure(): String = signInSuccExposure
        
        fun getSignInSuccLinkRcClick(): String = signInSuccLinkRcClick
        
        fun getGarvoriaClick(): String = garvoriaClick
        
        // ============================================================================
        // Tracking Methods
        // ============================================================================
        
        // Tracks sign in button click
        fun trackSignInClick(pageId: String, success: Boolean) {
            // IsSucc is sent as an Int, unlike the String maps in the later helpers. For example,
            // success=false gives IsSucc=0.
            UbtTraceHelper.trackObject(
                "TPAALLsignIn_signIn_click",
                mapOf("PageId" to pageId, "IsSucc" to if (success) 1 else 0)
            )
        }

        // Tracks forgot password button click
        fun trackForgotPasswordClick(pageId: String) {
            UbtTraceHelper.trackObject(
                "TPAALLsignIn_ForgotPassword_click",
                mapOf("PageId" to pageId)
            )
        }

        // Tracks 3rd party login click
        fun trackOtherLoginClick(pageId: String, success: Boolean) {
            UbtTraceHelper.trackObject(
                "TPATTLogin_otherLogin_click",
                mapOf("PageId" to pageId, "IsSucc" to if (success) 1 else 0)
            )
        }

        // Tracks privacy policy click and result
        fun trackPrivacyPolicyClick(pageId: String, action: String, content: String, model: UserConsentModel) {
            // The map mixes Strings with the UserConsentModel object itself, so how it is
            // serialized is left to UbtTraceHelper.
            UbtTraceHelper.trackObject(
                "TTAALLFill_PrivacyPolicy_click",
                mapOf("PageId" to pageId, "policyType" to "privacy policy", "action" to action, "content" to content, "contentConsented" to model)
            )
        }

        /**
         * Sends traceName with only PageId set to PageIds.DEFAULT_PAGE. trackLuckyPackageEvent,
         * trackPopupEvent and trackEventWithDetailPage follow the same pattern with HOME_PAGE or
         * DETAIL_PAGE.
         */
        fun trackEventWithDefaultPage(traceName: String) {
            val params = HashMap<String, String>()
            params["PageId"] = PageIds.DEFAULT_PAGE
            UbtTraceHelper.trackObject(traceName, params)
        }

        fun trackPageExposure(pageId: String) {
            val params = HashMap<String, String>()
            params["PageId"] = pageId
            // The event name is always accountSignInClick whatever pageId is passed, so only the
            // PageId value varies between calls.
            UbtTraceHelper.trackObject(getAccountSignInClick(), params)
        }

        fun trackLuckyPackageEvent(traceName: String) {
            val params = HashMap<String, String>()
            params["PageId"] = PageIds.HOME_PAGE
            UbtTraceHelper.trackObject(traceName, params)
        }

        fun trackLuckyPackageClick(isConfirm: Boolean) {
            val params = HashMap<String, String>()
            params["PageId"] = PageIds.HOME_PAGE
            // The key here is lowercase clickType with the values "1" or "0", while
            // trackEuCouponClick uses ClickType with words, so key and value formats differ per
            // event.
            params["clickType"] = if (isConfirm) "1" else "0"
            UbtTraceHelper.trackObject("TPATThomePage_popupV2_luckyPackage_click", params)
        }

        fun trackEuCouponClick(isConfirm: Boolean) {
            val params = HashMap<String, String>()
            params["PageId"] = PageIds.HOME_PAGE
            params["ClickType"] = if (isConfirm) "Claim" else "Not now"
            // For example, isConfirm=false sends euCouponClick with ClickType "Not now" and PageId
            // HOME_PAGE.
            UbtTraceHelper.trackObject(getEuCouponClick(), params)
        }

        fun trackEuCouponExposure() {
            val params = HashMap<String, String>()
            params["PageId"] = PageIds.HOME_PAGE
            UbtTraceHelper.trackObject(getEuCouponExposure(), params)
        }

        /**
         * Builds the same map as trackLuckyPackageEvent, and the caller supplies the popup event
         * name.
         */
        fun trackPopupEvent(traceName: String) {
            val params = HashMap<String, String>()
            params["PageId"] = PageIds.HOME_PAGE
            UbtTraceHelper.trackObject(traceName, params)
        }

        fun trackEventWithDetailPage(traceName: String) {
            val params = HashMap<String, String>()
            params["PageId"] = PageIds.DETAIL_PAGE
            UbtTraceHelper.trackObject(traceName, params)
        }
    }
}
