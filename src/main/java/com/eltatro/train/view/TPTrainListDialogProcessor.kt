/*
 * Picks and shows at most one popup over the train results list, trying group-save, first-order
 * bonus, best-value split ticket, then m-ticket/e-ticket notice in that order. Callers chain the
 * setters and then call build(), which runs the selection once. Every lateinit field must be set
 * before build(), or reading it throws. Weekly limits and one-time flags live in LocalStoreUtils
 * and are compared with the server timestamp from the popup response. The first-order dialog waits
 * for a Glide image load and is kept in currentDialog so its own click handlers can dismiss it.
 */
package com.eltatro.train.view

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.SimpleTarget
import com.eltatro.base.constant.common.Login
import com.eltatro.base.model.business.TPLocalListContainerModel
import com.eltatro.base.model.business.TPPopupInfoModel
import com.eltatro.base.model.business.TPSearchListPopupResponseModel
import com.eltatro.base.model.business.TrainPalJourneysModel
import com.eltatro.base.model.local.TPLocalSignInModel
import com.eltatro.base.route.RouterHelper
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.ubt.uk.helper.UKTraceBase
import com.eltatro.base.ubt.uk.helper.UKTraceInfo
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.LocalStoreUtils
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper
import com.eltatro.base.view.anim.material.basedialog.TPDialogInterface
import com.eltatro.base.view.dialog.CustomerDialog
import com.eltatro.confs.TicketingOptionType
import com.eltatro.train.business.uk.fragment.UKListFragment
import com.eltatro.train.trace.TPTrace
import ctrip.foundation.collect.UbtCollectUtils
import java.util.Locale

class TPTrainListDialogProcessor {

    /**
     * Set by checkFirstOrderDialog to the matching popup entry and read right after by
     * showFirstOrderDialog.
     */
    private var firstPopupModel: TPPopupInfoModel? = null

    private lateinit var pageID: String

    private lateinit var mContext: Context

    private lateinit var allTrainList: List<TrainPalJourneysModel>

    private lateinit var ukListFragment: UKListFragment

    private lateinit var localListContainerModel: TPLocalListContainerModel

    /**
     * Optional; when null the first-order check fails and getTimestamp yields 0.
     */
    private var responseModel: TPSearchListPopupResponseModel? = null

    /**
     * A null source becomes empty, and only "HomeSearch" allows the best-value dialog.
     */
    private var searchSource = ""

    /**
     * Replaced each time a first-order image finishes loading; the dialog's click handlers dismiss
     * whatever it holds at click time.
     */
    var currentDialog: CustomerDialog? = null

    /**
     * Each check runs only if all earlier ones failed, and the first match shows its dialog, sends
     * an exposure trace with its own tag and returns. If nothing matches, no popup appears.
     * nowTime is read once, so the best-value and first-order dialogs store the same timestamp
     * they were checked against.
     */
    private fun checkDialogOrderBy() {
        val nowTime = getTimestamp()
        if (checkGroupSaveDialog()) {
            showGroupSaveDialog()
            TPTrace.sendUKListPopupExposureTrace(pageID, "group_save")
            return
        }
        // The check must run first, because it fills firstPopupModel, which the show call reads.
        if (checkFirstOrderDialog(responseModel)) {
            showFirstOrderDialog(firstPopupModel, nowTime)
            TPTrace.sendUKListPopupExposureTrace(pageID, "first_order")
            return
        }
        if (checkIfShowBestValueDialog(nowTime)) {
            showBestValueDialog(nowTime)
            TPTrace.sendUKListPopupExposureTrace(pageID, "split_ticket")
            return
        }
        if (checkIfShowMAndETicketDialog()) {
            showMAndETicketDialog()
            TPTrace.sendUKListPopupExposureTrace(pageID, "e_ticket")
            return
        }
    }

    /**
     * The week is 604,800,000 ms. If the bonus was last shown at time T, the check fails until
     * nowTime reaches exactly T + 604,800,000, since the comparison is strict. A missing server
     * timestamp makes nowTime 0, which fails whenever the stored time is not negative.
     */
    private fun checkFirstOrderDialog(popupResponseModel: TPSearchListPopupResponseModel?): Boolean {

        if (popupResponseModel == null) return false
        val orderDialogTime = LocalStoreUtils.getFirstOrderDialogTime()
        val nowTime = popupResponseModel.responseStatus?.timestamp
                ?.takeUnless { CommonUtils.isEmptyOrNull(it) }?.toLong() ?: 0L

        // shown at most once a week
        if (orderDialogTime + 7 * 24 * 3600 * 1000L > nowTime) return false
        // Entries are scanned in list order, and the first one whose type and show type match,
        // ignoring case, wins.
        popupResponseModel.data?.popupList?.let { popupInfoModel ->
            for (model in popupInfoModel) {
                if ("FIRSTORDER".equals(model.popupType, true) &&
                        "POPUP".equals(model.showType, true)) {
                    firstPopupModel = model
                    return true
                }
            }
        }
        return false
    }

    /**
     * Matches on the text of each journey's whole garvoRiaList, so "GroupSave" anywhere in that
     * text counts. Journeys with a null list are skipped, and an empty train list gives false.
     */
    private fun checkGroupSaveDialog(): Boolean {
        for (model in allTrainList) {
            if (model.garvoRiaList?.toString()?.contains("GroupSave") == true) {
                return true
            }
        }
        return false
    }

    /**
     * Needs a home-page search, a fragment searchFlag of 0, and a week since the last best-value
     * dialog, measured against the server timestamp passed in.
     */
    private fun checkIfShowBestValueDialog(currentTime: Long): Boolean {
        if ("HomeSearch" != searchSource) return false
        if (ukListFragment.searchFlag != 0) return false
        // shown at most once a week
        if (LocalStoreUtils.getSplitDialogTime() +
                7 * 24 * 3600 * 1000L > currentTime) {
            return false
        }
        return true
    }

    /**
     * Once the stored flag is set, this stays false for good.
     */
    private fun checkIfShowMAndETicketDialog(): Boolean {
        if (LocalStoreUtils.getIsShowMTicketDialog()) return false
        for (tripModel in allTrainList) {
            // A missing allowMAndE is treated as allowed, so only an explicit false blocks the
            // trip.
            var isAllowMAndE = tripModel.allowMAndE ?: true
            // The trip also needs an e-ticket or m-ticket option. A null option list counts as
            // neither, and the first trip that qualifies ends the loop.
            isAllowMAndE = isAllowMAndE && (tripModel.ticketingOptionList?.contains(
                    TicketingOptionType.E_TICKET.value) ?: false ||
                    tripModel.ticketingOptionList?.contains(TicketingOptionType.M_TICKET.value) ?: false)
            if (isAllowMAndE) return true
        }
        return false
    }

    /**
     * Returns 0 when the response, its status or its timestamp is null or empty.
     */
    private fun getTimestamp(): Long {
        return if (responseModel != null && responseModel?.responseStatus != null && !CommonUtils.isEmptyOrNull(responseModel?.responseStatus?.timestamp)) {
            responseModel?.responseStatus!!.timestamp!!.toLong()
        } else 0L
    }

    private fun setData() {
        checkDialogOrderBy()
    }


    private fun showBestValueDialog(nowTime: Long) {
        // The time is saved before the dialog opens, so the weekly window starts at this display.
        LocalStoreUtils.setSplitDialogTime(nowTime)
        val dialog = CustomerDialog(mContext)
        dialog.alertBestValueDialog(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
                UbtCollectUtils.collectClick(v)
            }
        })
    }

    private fun showFirstOrderDialog(popupResponseModel: TPPopupInfoModel?, nowTime: Long) {
        if (popupResponseModel == null) return
        // The time is stored before the image request starts, so the weekly window begins even if
        // the image never arrives.
        LocalStoreUtils.setFirstOrderDialogTime(nowTime)
        Glide.with(mContext).asBitmap().load(popupResponseModel.imgUrl).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
                if (resource == null) return
                currentDialog = CustomerDialog(mContext).alertFirstOrderBonusDialog(
                        popupResponseModel, resource, TPI18nUtil.getString(R.string.key_premier_tp_home_account_availablecredit_title), object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        UKTraceBase.setBaseTrace(pageID, UKTraceInfo.TP_LIST_APP_TRACE, "firstorderbonus", "")
                        // A guest is sent to sign-in with a list-popup source tag, and the dialog
                        // stays open. A signed-in user closes it and asks the fragment to claim
                        // the popup by its type.
                        if (!Login.isLogin()) {
                            TPLocalSignInModel().apply { source = "go_login_from_list_pop" }.let { localSignInModel ->
                                RouterHelper.goTo_SignIn_Index(mContext, localSignInModel)
                            }
                        } else {
                            currentDialog?.dismiss()
                            ukListFragment.requestReceivePopup(popupResponseModel.popupType!!)
                        }
                        UbtCollectUtils.collectClick(v)
                    }
                })
                // The exposure trace is only sent once the image has loaded and the dialog has
                // been built.
                UKTraceBase.setBaseTrace(pageID, UKTraceInfo.TP_LIST_EXPOSE_APP_TRACE, "firstorderbonus", "")
            }
        })
    }

    private fun showGroupSaveDialog() {
        // This dialog cannot be dismissed by back or an outside touch. It stores no time, so it
        // shows on every build that finds a group-save journey.
        TPDialogHelper.showTPDialogWithConfig(mContext, TPDialogConfig()
                .setCancelable(false).setCanceledOnTouchOutside(false)
                .setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setTitle(TPI18nUtil.getString(R.string.key_premier_tp_popup_groupsave_title))
                .setMessage(CommonUtils.getHtmlLineBreakStr(TPI18nUtil.getString(R.string.key_premier_tp_popup_groupsave_desc)))
                .setTextPositive(TPI18nUtil.getString(R.string.key_ticketing_airticket_01))
                .setTextNegative(TPI18nUtil.getString(R.string.key_premier_tp_train_list_removegs_action))
                .setTextNegativeListener(object : TPDialogInterface.TextOnClickListener {
                    override fun onClick() {
                        // The negative action marks group-save for removal in the stored request,
                        // then reloads the list.
                        localListContainerModel.requestModel.data.setRemoveGS(true)
                        // searchFlag is set before requestTrainList so the new request carries
                        // flag 4.
                        ukListFragment.run { searchFlag = 4;requestTrainList() }
                    }
                }))
    }

    private fun showMAndETicketDialog() {
        // The flag is set before showing, so this notice appears only once per stored state.
        LocalStoreUtils.setIsShowMTicketDialog(true)
        CustomerDialog(mContext).also { dialog ->
            dialog.AlertCommonPictureDialog(R.drawable.icon_ticket_m,
                    R.drawable.icon_ticket_e,
                    TPI18nUtil.getString(R.string.key_premier_tp_transfer_mticket_desc, CommonUtils.getStationName(localListContainerModel.stationModel_to)),
                    TPI18nUtil.getString(R.string.key_premier_tp_transfer_mticket_btn), object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dialog.dismiss()
                    UbtCollectUtils.collectClick(v)
                }
            })
        }
    }

    /**
     * Each setter returns this so calls can be chained before build().
     */
    fun setPopupResponseModel(popupResponseModel: TPSearchListPopupResponseModel?): TPTrainListDialogProcessor {
        responseModel = popupResponseModel
        return this
    }

    fun setSearchSource(searchSource: String?): TPTrainListDialogProcessor {
        this.searchSource = searchSource ?: ""
        return this
    }

    fun setPageID(pageID: String): TPTrainListDialogProcessor {
        this.pageID = pageID
        return this
    }

    fun setContext(context: Context): TPTrainListDialogProcessor {
        mContext = context
        return this
    }

    fun setFragmentInstance(fragmentInstance: UKListFragment): TPTrainListDialogProcessor {
        ukListFragment = fragmentInstance
        return this
    }

    fun setLocalListContainerModel(localListContainerModel: TPLocalListContainerModel): TPTrainListDialogProcessor {
        this.localListContainerModel = localListContainerModel
        return this
    }

    fun setAllTrainList(trainList: List<TrainPalJourneysModel>): TPTrainListDialogProcessor {
        this.allTrainList = trainList
        return this
    }

    /**
     * Selection runs at once, so every setter must have been called before this. Calling it again
     * repeats the whole check.
     */
    fun build(): TPTrainListDialogProcessor {
        setData()
        return this
    }

    /**
     * Reuses the first-order dialog with an upper-cased OK button label. It saves no time and
     * sends no traces, and its button only dismisses the dialog.
     */
    fun showFirstOrderDialogAgain(popupResponseModel: TPPopupInfoModel?) {
        if (popupResponseModel == null) return
        Glide.with(mContext).asBitmap().load(popupResponseModel.imgUrl).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
                if (resource == null) return
                currentDialog = CustomerDialog(mContext).alertFirstOrderBonusDialog(popupResponseModel, resource,
                        "${TPI18nUtil.getString(R.string.key_train_common_ok).uppercase(Locale.ROOT)}!"
                        , object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        currentDialog?.dismiss()
                        UbtCollectUtils.collectClick(v)
                    }
                })
            }
        })
    }
}
