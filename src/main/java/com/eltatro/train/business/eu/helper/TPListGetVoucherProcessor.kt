/*
 * Fetches the search-list popup configuration and picks out the EU new-customer entries, one for a
 * banner and one for a timed push popup, then lets the user claim the promotion code they carry.
 * setFragmentInstance must run first, because it sets the activity and dialog that every request
 * and view uses. build then requests the popup list; on success the response is stored and
 * setPopup selects both items, schedules the push view and resets the list header. A claim redeems
 * the code at once when logged in, or routes to sign-in first; the EventBus subscriber (registered
 * by onCreate, removed by onDestroy) then resumes redemption or reloads the train list.
 */
package com.eltatro.train.business.eu.helper

import android.app.Activity
import android.os.Handler
import android.view.View
import com.eltatro.base.constant.common.Login
import com.eltatro.base.model.business.TPPopupInfoModel
import com.eltatro.base.model.business.TPSearchListPopupResponseModel
import com.eltatro.base.model.business.TrainExchangeCouponRequestDataModel
import com.eltatro.base.model.business.TrainExchangeCouponRequestModel
import com.eltatro.base.model.business.TrainExchangeCouponResponseModel
import com.eltatro.base.model.event.TPListGetVoucherEvent
import com.eltatro.base.model.local.TPLocalSignInModel
import com.eltatro.base.network.engine.CallBack
import com.eltatro.base.network.engine.TrainService
import com.eltatro.base.route.RouterHelper
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.LocalStoreUtils
import com.eltatro.base.util.util.MyDateUtils
import com.eltatro.base.view.anim.material.MaterialToast
import com.eltatro.base.view.dialog.CustomerDialog
import com.eltatro.train.R
import com.eltatro.train.business.eu.adapter.TPEUListAdapter
import com.eltatro.train.business.eu.fragment.TPEUOutboundFragment
import com.eltatro.train.business.eu.view.TPListPushView
import com.eltatro.train.business.uk.activity.TPSearchListActivity
import com.eltatro.train.trace.TPTrace
import ctrip.foundation.collect.UbtCollectUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TPListGetVoucherProcessor {

    private lateinit var activity: Activity
    private lateinit var fragment: TPEUOutboundFragment
    private lateinit var pageID: String
    private lateinit var bonusDialog: CustomerDialog
    private var popupResponseModel: TPSearchListPopupResponseModel? = null
    private var getVoucherPopupItem: TPPopupInfoModel? = null
    private var getVoucherBannerItem: TPPopupInfoModel? = null
    /**
     * Set true by either push-view button; it stops the timed auto-dismiss from closing a view the
     * user already acted on.
     */
    private var isPushViewOperated: Boolean = false
    /**
     * Captured when the processor is constructed, so it records the login state at page entry
     * rather than at claim time.
     */
    private var isLoginWhenInPage: Boolean = Login.isLogin()

    /**
     * Scans popupList in order and stores the first entry whose popupType is EUNEWUSER and whose
     * showType equals the argument, both compared ignoring case. For example, with
     * [FIRSTORDER/BANNER, EUNEWUSER/POPUP], a BANNER call stores null and returns false, while a
     * POPUP call stores the second entry and returns true. A missing response, a null list or no
     * match clears the field.
     */
    private fun checkEUNewCustomer(showType: String): Boolean {
        val now = popupResponseModel ?: run {
            when (showType) {
                ShowType.BANNER -> getVoucherBannerItem = null
                ShowType.POPUP -> getVoucherPopupItem = null
            }
            return false
        }
        now.data?.popupList?.forEach {
            when (showType) {
                ShowType.BANNER -> {
                    if (!hasEUNewCustomer(it, showType)) {
                        // Skips only this entry and moves on to the next one.
                        return@forEach
                    }
                    getVoucherBannerItem = it
                }
                ShowType.POPUP -> {
                    if (!hasEUNewCustomer(it, showType)) {
                        return@forEach
                    }
                    getVoucherPopupItem = it
                }
            }
            // Non-local return: it leaves checkEUNewCustomer on the first match, so later matches
            // are ignored.
            return true
        }
        when (showType) {
            ShowType.BANNER -> getVoucherBannerItem = null
            ShowType.POPUP -> getVoucherPopupItem = null
        }
        return false
    }

    private fun hasEUNewCustomer(popupModel: TPPopupInfoModel, showType: String): Boolean {
        return PopupType.EUNEWUSER.equals(popupModel.popupType, true) && showType.equals(popupModel.showType, true)
    }

    private fun init() {
        // Throws if the fragment is detached or its host is not a TPSearchListActivity.
        activity = fragment.activity as TPSearchListActivity
        // bonusDialog is lateinit, so showing the banner dialog or claiming before
        // setFragmentInstance throws.
        bonusDialog = CustomerDialog(activity)
    }

    /**
     * Returns silently when the model or its extraData is null. The sign-in source strings below
     * are the ones onLoginSuccess matches to resume the claim. Any other claimSource gives an
     * empty source, which matches neither branch.
     */
    private fun onClaim(popupModel: TPPopupInfoModel?, claimSource: Int) {
        val now = popupModel ?: return
        val extraData = now.extraData ?: return
        // A missing key sends a null code; a non-String value throws here.
        val redeemCode = extraData["promotionCode"] as String?
        val isLogin = Login.isLogin()
        if (isLogin) {
            requestRedeemCode(redeemCode)
            when (claimSource) {
                ClaimSource.BANNER_DIALOG -> bonusDialog.dismiss()
                ClaimSource.PUSH_VIEW -> fragment.pushView.dismiss()
            }
        } else {
            val signInModel = TPLocalSignInModel()
            signInModel.source = when (claimSource) {
                ClaimSource.BANNER_DIALOG -> "go_login_from_eutrain_list_bonus_dialog"
                ClaimSource.PUSH_VIEW -> "go_login_from_eutrain_list_push_view"
                else -> ""
            }
            RouterHelper.goTo_SignIn_Index(activity, signInModel)
        }
    }

    private fun requestPopupList() {
        TrainService.getInstance().requestSearchListPopup(activity, object : CallBack<TPSearchListPopupResponseModel>() {
          // A failure leaves the previous response in place and runs no setPopup.
          override fun onFail(code: Int, message: String) {

                if (CommonUtils.isActivityKilled(activity)) {
                    return
                }

            }
            override fun onSuccess(jsonStr: String, responseModel: TPSearchListPopupResponseModel) {
                if (CommonUtils.isActivityKilled(activity)) {
                    return
                }
                // Stored before setPopup because checkEUNewCustomer reads this field.
                popupResponseModel = responseModel
                setPopup()
            }
        })
    }

    private fun requestRedeemCode(redeemCode: String?) {
        val requestModel = TrainExchangeCouponRequestModel()
        val couponRequestDataModel = TrainExchangeCouponRequestDataModel()
        couponRequestDataModel.promotionCode = redeemCode
        requestModel.data = couponRequestDataModel
        // Both callbacks stop this loading indicator, unless the activity is already killed.
        fragment.StartLoading(TPI18nUtil.getString(R.string.key_train_trip_loading_bottom))
        TrainService.getInstance().requestExchangeCoupon(activity, "common/coupon/api/v2/GetCoupon", requestModel, object : CallBack<TrainExchangeCouponResponseModel>() {
            override fun onFail(code: Int, message: String) {

                if (CommonUtils.isActivityKilled(activity)) {
                    return
                }
                fragment.StopLoading()
                // Both items are cleared after either outcome, so the same voucher is not offered
                // again on this page.
                fragment.requestType = SearchRequestListType.Refresh_Bonus
                setGetVoucherBannerItem(null)
                setGetVoucherPopupItem(null)

                // After a failed redemption the list is refreshed only if the user was logged out
                // on entering the page.
                if (!isLoginWhenInPage) {
                    sendRefreshListEvent("refresh_eutrain_bus")
                }

                MaterialToast.showToast(message)
            }
            override fun onSuccess(json: String, responseModel: TrainExchangeCouponResponseModel) {

                if (CommonUtils.isActivityKilled(activity)) {
                    return
                }
                fragment.StopLoading()
                fragment.requestType = SearchRequestListType.Refresh_Bonus
                setGetVoucherBannerItem(null)
                setGetVoucherPopupItem(null)

                // On success a refresh is always sent; only the action string depends on the entry
                // login state, and onLoginSuccess handles both strings the same way.
                if (!isLoginWhenInPage) {
                    sendRefreshListEvent("refresh_eutrain_bus")
                }
                else {
                    sendRefreshListEvent("refresh_eutrain")
                }
                MaterialToast.showToast(TPI18nUtil.getString(R.string.key_eutrain_exchange_coupon_successfully_toast))
            }
        })
    }

    private fun sendRefreshListEvent(refreshAction: String) {
        // The "Refresh_List" type is matched by this class's own subscriber, so a registered
        // processor reloads the list itself.
        val event = TPListGetVoucherEvent().setType("Refresh_List")
            .setRefreshAction(refreshAction)
        EventBus.getDefault().post(event)
    }

    private fun setData() {
        requestPopupList()
    }

    private fun setPopup() {
        // The banner result is not used here; only the stored field matters to the header and the
        // banner dialog.
        checkEUNewCustomer(ShowType.BANNER)
        val isPushHasItem = checkEUNewCustomer(ShowType.POPUP)
        if (isPushHasItem) {
            // The push view is scheduled only when searchFlag is 0, and appears 5000 ms later.
            if (fragment.searchFlag == 0) {
                Handler().postDelayed({
                    showPushView()
                }, 5000)
            }
        }
        // The header is reset on every successful fetch, whether or not an item matched.
        val adapter = fragment.mListRecyclerView.adapter as TPEUListAdapter
        adapter.setHeaderView(fragment.getHeaderOrFooterView(2))
    }

    private fun showPushView(){
        // Checked again at show time, since a redemption during the delay clears this item.
        if (getVoucherPopupItem == null) {
            return
        }
        // Once closed, the view stays hidden for the rest of that day, using the date stored by
        // onClose.
        if (MyDateUtils.isSameDay(MyDateUtils.getDateByMills(System.currentTimeMillis()), LocalStoreUtils.getEUPopupCloseTime())) {
            return
        }
        val builder = fragment.pushView
        builder.build().show()
        builder.setOnClickListener(object : TPListPushView.OnClickListener {
            override fun onClose() {
                isPushViewOperated = true
                LocalStoreUtils.setEUPopupCloseTime(MyDateUtils.getDateByMills(System.currentTimeMillis()))
                TPTrace.sendEUListPushViewPopupClickTrace(false)
                builder.dismiss()
            }

            // Confirm does not dismiss here; onClaim dismisses when logged in, otherwise the view
            // waits for the login-back event or the timer.
            override fun onConfirm() {
                isPushViewOperated = true
                onClaim(getVoucherPopupItem, ClaimSource.PUSH_VIEW)
                TPTrace.sendEUListPushViewPopupClickTrace(true)
            }

        })
        TPTrace.sendEUListPushViewPopupExposureTrace()
        // Auto-closes 5 s after showing, unless the user pressed close or confirm.
        Handler().postDelayed({
            if (!isPushViewOperated) {
                builder.dismiss()
            }
        }, 5000)
    }

    /**
     * Starts the popup fetch; it needs setFragmentInstance to have run first.
     */
    fun build(): TPListGetVoucherProcessor {
        setData()
        return this
    }

    fun getGetVoucherBannerItem(): TPPopupInfoModel? {
            return getVoucherBannerItem
        }

    fun getGetVoucherPopupItem(): TPPopupInfoModel? {
            return getVoucherPopupItem
    }

    fun getVoucherBannerItem() = getVoucherBannerItem

    /**
     * Pair with onDestroy so the subscriber stops receiving events once the page is gone.
     */
    fun onCreate(): TPListGetVoucherProcessor {
        EventBus.getDefault().register(this)
        return this
    }

    fun onDestroy(): TPListGetVoucherProcessor {
        EventBus.getDefault().unregister(this)
        return this
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: TPListGetVoucherEvent) {
        // A login-back event resumes a claim only when its source string matches, the login
        // succeeded, and the matching item has not been cleared in the meantime.
        if ("Login_Back".equals(event.type, true) && "go_login_from_eutrain_list_bonus_dialog".equals(event.loginSource, true) && event.isLoginSuccess && getVoucherBannerItem != null) {
            requestRedeemCode(getVoucherBannerItem!!.extraData["promotionCode"] as String?)
            bonusDialog.dismiss()
        } else if ("Login_Back".equals(event.type, true) && "go_login_from_eutrain_list_push_view".equals(event.loginSource, true) && event.isLoginSuccess && getVoucherPopupItem != null) {
            requestRedeemCode(getVoucherPopupItem!!.extraData["promotionCode"] as String?)
            fragment.pushView.dismiss()
        }
        else if ("Refresh_List".equals(event.type, true) && ("refresh_eutrain".equals(event.refreshAction, true) || "refresh_eutrain_bus".equals(event.refreshAction,true))) {
            // Any refresh action sets searchFlag to 4 before reloading the train list.
            fragment.searchFlag = 4
            fragment.requestTrainList()
        }
    }

    fun setFragmentInstance(fragmentInstance: TPEUOutboundFragment): TPListGetVoucherProcessor {
        fragment = fragmentInstance
        init()
        return this
    }

    fun setGetVoucherBannerItem(getVoucherBannerItem: TPPopupInfoModel?) {
        this.getVoucherBannerItem = getVoucherBannerItem
    }

    fun setGetVoucherPopupItem(getVoucherPopupItem: TPPopupInfoModel?) {
        this.getVoucherPopupItem = getVoucherPopupItem
    }

    fun setPageID(pageID: String): TPListGetVoucherProcessor {
        this.pageID = pageID
        return this
    }

    /**
     * Writes the banner item, the same field that setGetVoucherBannerItem sets.
     */
    fun setVoucherBannerItem(getVoucherPopupItem: TPPopupInfoModel?) {
        this.getVoucherBannerItem = getVoucherPopupItem
    }

    fun showGetVoucherBannerDialog() {

        // Shows nothing when no EU new-customer banner entry was selected.
        getVoucherBannerItem ?: return

            // The first listener claims the voucher and sends the click trace; the second only
            // closes the dialog.
            bonusDialog.alertListGetBonusDialog(
                "EU_TRAIN",
                getVoucherBannerItem,
                R.drawable.icon_gift_first,
                View.OnClickListener {
                    onClaim(
                        getVoucherBannerItem,
                        ClaimSource.BANNER_DIALOG
                    )
                    TPTrace.sendEUListPopupClickTrace(pageID)
                    UbtCollectUtils.collectClick(it)
                },
                View.OnClickListener {
                    bonusDialog.dismiss(); UbtCollectUtils.collectClick(it)
                })
        TPTrace.sendEUListPopupExposureTrace(pageID)
    }

    /**
     * Only EUNEWUSER is compared against popupType in this class.
     */
    object PopupType {
        var FIRSTORDER = "FIRSTORDER"
        var COACHNEWUSER = "COACHNEWUSER"
        var EUNEWUSER = "EUNEWUSER"
    }

    object ShowType {
        var POPUP = "POPUP"
        var BANNER = "BANNER"
    }

    object ClaimSource {
        const val BANNER_DIALOG = 1
        const val PUSH_VIEW = 2
    }

    // Request Type: 0 - Init, 1 - Earlier, 2 - Later
    object SearchRequestListType {
        const val Init = 0
        const val Earlier = 1
        const val Later = 2
        /**
         * Set on the fragment after every redemption attempt, before any refresh event is sent.
         */
        const val Refresh_Bonus = 3
    }
}
