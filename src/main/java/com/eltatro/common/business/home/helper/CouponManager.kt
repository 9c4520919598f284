/*
 * Fetches the registered user's coupon list from the network and reconciles it with the coupons
 * stored locally for that user's email. fetchCoupons returns early for unregistered users or while
 * the policy dialog still needs showing, and otherwise sends the request. CouponListCallback
 * passes a successful response to syncCoupons on a background thread. syncCoupons matches each
 * server coupon to the stored ones by code, ignoring case, and saves the server list when any
 * unused coupon is not stored yet. It then asks CouponHelper to dispatch a request if the list
 * holds a usable train coupon.
 */
package com.eltatro.common.business.home.helper

import app.locale.UserProfileStore
import com.eltatro.base.application.PalApplication
import com.eltatro.base.component.db.TrainPalDbFacade
import com.eltatro.base.component.network.ResultCallback
import com.eltatro.base.component.network.getUserCouponList
import com.eltatro.base.model.business.TrainCouponListRequestDataModel
import com.eltatro.base.model.business.TrainPalCouponListModel
import com.eltatro.base.model.business.TrainPalCouponResponseDataModel
import app.bridge.CouponHelper
import ctrip.foundation.util.LogUtil
import ctrip.foundation.util.threadUtils.ThreadUtils
import app.util2.AppConfig
import app.util2.DateUtil2
import app.util2.StringUtils

object CouponManager {
    fun fetchCoupons() {
        if (!UserProfileStore.isRegisteredUser()) {
            return
        }
        if (AppConfig.isNeedShowPolicyDialog()) {
            return
        }

        val couponListRequestDataModel = TrainCouponListRequestDataModel()
        couponListRequestDataModel.setNeedValidate(false)

        getUserCouponList(
            couponListRequestDataModel,
            CouponListCallback()
        )
    }

    private class CouponListCallback : ResultCallback<TrainPalCouponResponseDataModel>() {
        override fun onSuccess(response: TrainPalCouponResponseDataModel) {
            // The database reads and writes in syncCoupons run on a background thread, not on the
            // thread that delivers the callback.
            ThreadUtils.runOnBackgroundThread { syncCoupons(response) }
        }

        override fun onFailure(message: String) {
            // A failure is only logged, so stored coupons stay as they were until the next
            // fetchCoupons call.
            LogUtil.d("LowPriorityTaskManager", "Coupon list update failed: $message")
        }
    }

    private fun syncCoupons(responseModel: TrainPalCouponResponseDataModel) {
        val userCouponInfoList = responseModel.userCouponInfoList
        val userEmail =
            UserProfileStore.getRegisterEmail(PalApplication.getInstance())
        val dbCouponList = TrainPalDbFacade.getUserCoupons(userEmail)
        val needSavedList: MutableList<TrainPalCouponListModel> = ArrayList()
        val changedCouponList: MutableList<TrainPalCouponListModel> = ArrayList()
        if (!StringUtils.isEmpty(userCouponInfoList)) {
            // 对比 即将过期 的优惠券
            for (couponListModel in userCouponInfoList) {
                // 24小时 仍未使用 并且 未使用的优惠券
                if (System.currentTimeMillis() + 24 * 60 * 60 * 1000 > DateUtil2.parseTimeMillis(couponListModel.endDate) && "UN_USED".equals(
                        couponListModel.status,
                        ignoreCase = true
                    )
                ) {
                    changedCouponList.add(couponListModel)
                }
                // Becomes true only when a stored coupon has the same code, ignoring case; a
                // coupon with a null code never matches, so an unused one always counts as new.
                var isExport = false
                if (!StringUtils.isEmpty(dbCouponList)) {
                    for (dbCouponListModel in dbCouponList) {
                        if (couponListModel.couponCode != null
                            && couponListModel.couponCode.equals(
                                dbCouponListModel.couponCode,
                                ignoreCase = true
                            )
                        ) {
                            isExport = true
                            break
                        }
                    }
                }
                // 对比 新领取 的优惠券
                if (!isExport && "UN_USED".equals(couponListModel.status, ignoreCase = true)) {
                    // Example: the server returns unused coupons A and B, and only A is stored, so
                    // B is added here and the save below runs.
                    needSavedList.add(couponListModel)
                }
            }
        }
        if (!StringUtils.isEmpty(needSavedList)) {
            TrainPalDbFacade.hasUserCardRecords()
            // The whole server list is written, including used and already-stored coupons, not
            // just needSavedList.
            TrainPalDbFacade.saveUserCoupons(
                userCouponInfoList as ArrayList<TrainPalCouponListModel>,
                UserProfileStore.getRegisterEmail(
                    PalApplication.getInstance()
                )
            )
        }
        // This runs whether or not anything was saved above.
        if (CouponHelper.hasUsableTrainCoupon(userCouponInfoList)) {
            CouponHelper.dispatchCouponRequest(
                PalApplication.getInstance(),
                3
            )
        }
    }
}
