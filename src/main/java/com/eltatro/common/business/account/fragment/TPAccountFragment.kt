/*
 * Drives the account tab: it binds a column of row views, fills them with placeholder values, then
 * sends a set of network requests whose callbacks write real values over those placeholders.
 * initData builds the rows that need building only once. onResume and changeFragment both call
 * resumeRequest, and onResume also calls resumeView, so each return to the tab redraws the
 * login-dependent rows and refetches user info, messages, vouchers, wallet, garvoria, tickets and
 * TP card orders. The field tpGetUserInfoResponseDataModel keeps the last user info for
 * setUserInfo, the member row and the edit-profile route. EventBus events and an exposure timer
 * drive the profile pop-up, the config refresh, the scroll-to-bottom and the subscription dialog.
 */
package com.eltatro.common.business.account.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.R
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.kwai.koom.base.runOnMainThread
import com.eltatro.base.BaseFragment
import com.eltatro.base.constant.common.Login
import com.eltatro.base.constant.common.WebUrlHelper
import com.eltatro.base.crn.Base.TrainCRNRouter
import com.eltatro.base.db.greendao.entity.TPMemberModel
import com.eltatro.base.db.greendao.helper.DaoHelper
import com.eltatro.base.db.greendao.helper.TPUserHelper
import com.eltatro.base.environment.TPEnvConfig
import com.eltatro.base.helper.ActivityPalHelper
import com.eltatro.base.helper.common_request.TPRequestManager
import com.eltatro.base.helper.tripflight.TPFlightLoginHelper
import com.eltatro.base.model.business.TPCheckChanneLRegisterRequestModel
import com.eltatro.base.model.business.TPCheckChannelRegisterResponseModel
import com.eltatro.base.model.business.TPGetUnReadMessageCountRequestModel
import com.eltatro.base.model.business.TPGetUnReadMessageCountResponseModel
import com.eltatro.base.model.business.TPGetUserInfoRequestDataModel
import com.eltatro.base.model.business.TPGetUserInfoRequestModel
import com.eltatro.base.model.business.TPGetUserInfoResponseDataModel
import com.eltatro.base.model.business.TPGetUserInfoResponseModel
import com.eltatro.base.model.business.TPMessageListRequestDataModel
import com.eltatro.base.model.business.TPMessageListRequestModel
import com.eltatro.base.model.business.TPMessageListResponseModel
import com.eltatro.base.model.business.TPMessageModel
import com.eltatro.base.model.business.TPTicketListResponseModel
import com.eltatro.base.model.business.TPUpdateSubscribeRequestDataModel
import com.eltatro.base.model.business.TPWalletInfoModel
import com.eltatro.base.model.business.TPWalletInfoRequestModel
import com.eltatro.base.model.business.TPWalletInfoResponseDataModel
import com.eltatro.base.model.business.TPWalletInfoResponseModel
import com.eltatro.base.model.business.TrainCouponListRequestDataModel
import com.eltatro.base.model.business.TrainCouponListRequestModel
import com.eltatro.base.model.business.TrainPalBaseRequestModel
import com.eltatro.base.model.business.TrainPalBaseResponseModel
import com.eltatro.base.model.business.TrainPalCouponListModel
import com.eltatro.base.model.business.TrainPalCouponResponseModel
import com.eltatro.base.model.callback.SelectFragmentListener
import com.eltatro.base.model.event.TPAccountLoginEvent
import com.eltatro.base.model.event.TPConfigBackEvent
import com.eltatro.base.model.event.TPNavigationPointEvent
import com.eltatro.base.model.event.TPScrollToAccountBottomEvent
import com.eltatro.base.model.event.TPSwitchToAccountEvent
import com.eltatro.base.model.local.TPLocalSignInModel
import com.eltatro.base.model.local.TPLocalUserInfoModel
import com.eltatro.base.model.member.MemberGrade
import com.eltatro.base.model.others.TrainLoginResponseModel
import com.eltatro.base.model.garvoria.TPGarvoRiaListResponseModel
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaDetailModel
import com.eltatro.base.network.engine.CallBack
import com.eltatro.base.network.engine.TrainService
import com.eltatro.base.route.RouterHelper
import com.eltatro.base.route.TPRouter
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.shark.view.TPI18nTextView
import com.eltatro.base.ubt.PageInfo
import com.eltatro.base.ubt.UbtUtil
import com.eltatro.base.ubt.uk.helper.TPTraceHelperV2
import com.eltatro.base.ubt.uk.helper.UKTraceBase
import com.eltatro.base.ubt.uk.helper.UKTraceHelper
import com.eltatro.base.ubt.uk.helper.UKTraceInfo
import com.eltatro.base.util.PriceUtils
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.DisplayUtils
import com.eltatro.base.util.util.LocalStoreUtils
import com.eltatro.base.util.util.MyDateUtils
import com.eltatro.base.util.util.ServiceInfoUtil
import com.eltatro.base.view.CountDownSchedule
import com.eltatro.base.view.anim.material.MaterialToast
import com.eltatro.base.view.iconfont.TPIconFontView
import com.eltatro.base.view.uiview.common.TPCommonTitleView
import com.eltatro.common.business.account.helper.TPLoginHelper
import com.eltatro.common.business.account.member.LadderTournament
import com.eltatro.common.business.account.model.TPTrainPalCardOrderDetailModel
import com.eltatro.common.business.account.model.TPTrainPalCardOrderListRequestModel
import com.eltatro.common.business.account.model.TPTrainPalCardOrderListResponseModel
import com.eltatro.common.business.account.view.TPAccountCommonView
import com.eltatro.common.business.account.view.TPAccountFollowUsView
import com.eltatro.common.business.account.view.TPAccountGuideEDMBottomDialog
import com.eltatro.common.business.account.view.TPAccountHelpView
import com.eltatro.common.business.account.view.TPAccountMemberView
import com.eltatro.common.business.account.view.TPAccountMessageView
import com.eltatro.common.business.account.view.TPAccountPalSaveView
import com.eltatro.common.business.account.view.TPAccountSettingView
import com.eltatro.common.business.account.view.TPAccountSignInView
import com.eltatro.common.business.account.view.TPAccountUserProfileView
import com.eltatro.common.service.TPService
import com.eltatro.common.trace.TPTrace
import ctrip.foundation.collect.UbtCollectUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * changeFragment comes from SelectFragmentListener. It is the only place that sets
 * hasChangeFragment, and setGuide checks that flag.
 */
class TPAccountFragment : BaseFragment(), SelectFragmentListener {
    private lateinit var viewPager: ViewPager2
    private lateinit var titleView: TPCommonTitleView
    private lateinit var scrollView: NestedScrollView
    private lateinit var accountSignInView: TPAccountSignInView
    private lateinit var memberLayout: RelativeLayout
    private lateinit var accountBg: ImageView
    private lateinit var palSaveView: TPAccountPalSaveView
    private lateinit var palStoreView: TPAccountCommonView
    private lateinit var voucherView: TPAccountCommonView
    private lateinit var cashbackView: TPAccountCommonView
    private lateinit var inviteView: TPAccountCommonView
    private lateinit var starView: TPAccountCommonView
    private lateinit var palGreenView: TPAccountCommonView
    private lateinit var ticketAlbumView: TPAccountCommonView
    private lateinit var messageView: TPAccountMessageView
    private lateinit var settingView: TPAccountSettingView
    private lateinit var helpView: TPAccountHelpView
    private lateinit var followUsView: TPAccountFollowUsView
    private lateinit var userProfilePopView: TPAccountUserProfileView
    private lateinit var imIcon: TPIconFontView
    private lateinit var guideLayout: LinearLayout
    /**
     * Starts as an empty model, so getLocalUserInfoModel has something to pass before any
     * getUserInfo response arrives. A success that carries data replaces it. A null body or a
     * failure keeps the previous value.
     */
    private var tpGetUserInfoResponseDataModel = TPGetUserInfoResponseDataModel()
    /**
     * One timer is reused across exposures. onExposureChange starts it when the tab becomes
     * visible and stops it when the tab is hidden, so the subscription dialog only appears if the
     * tab stays visible for the whole delay.
     */
    private val countDownSchedule = CountDownSchedule()
    /**
     * Set in changeFragment and never reset here. Until it is true, setGuide returns early, so the
     * guide overlay cannot appear from the onResume path alone.
     */
    private var hasChangeFragment = false


    companion object {
        /**
         * Takes no arguments because the fragment reads all of its state from Login, local storage
         * and the network.
         */
        fun newInstance(): TPAccountFragment {
            return TPAccountFragment()
        }
    }

    override fun initXML(): Int {
        return 2131427817

    }

    override fun init() {
        // PageID is set here and then used by every UKTraceHelper and UKTraceBase call below, so
        // it must be assigned before any click handler can run.
        ServiceInfoUtil.pushPageInfo("AccountFragment")
        PageID = PageInfo.TP_COMMON_ACCOUNT_CENTER_PAGE
        // Enables the @Subscribe handlers at the end of the class. onDestroyView unregisters, so
        // after the view is destroyed these handlers no longer receive events.
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        // Both the pager and guideLayout are found in the host activity, not in mView; either home
        // (MainActivity or TPMainActivity) hosts this tab.
        viewPager = requireActivity().findViewById(2131234616)
        // Every view except the pager and guideLayout comes from mView, and each lateinit field
        // must be assigned here before initData or onResume touches it.
        titleView = mView.findViewById(2131233808)
        scrollView = mView.findViewById(R.id.scrollView)
        accountSignInView = mView.findViewById(2131233508)
        memberLayout = mView.findViewById(2131232367)
        accountBg = mView.findViewById(2131232113)
        palSaveView = mView.findViewById(2131232922)
        palStoreView = mView.findViewById(2131232923)
        voucherView = mView.findViewById(2131234678)
        cashbackView = mView.findViewById(2131231192)
        inviteView = mView.findViewById(2131232077)
        starView = mView.findViewById(2131233557)
        palGreenView = mView.findViewById(2131232924)
        ticketAlbumView = mView.findViewById(2131233777)
        messageView = mView.findViewById(2131232708)
        settingView = mView.findViewById(2131233491)
        helpView = mView.findViewById(2131231946)
        followUsView = mView.findViewById(2131231813)
        userProfilePopView = mView.findViewById(2131234415)
        imIcon = mView.findViewById(2131232010)
        guideLayout = requireActivity().findViewById(2131232298)
    }

    override fun initListener() {

    }

    /**
     * One-time setup. It builds the rows whose click handlers check login at tap time, gives the
     * ticket album an empty count and checks the session once. resumeView later redraws the rows
     * whose content depends on login state.
     */
    override fun initData() {
        setTitleView()
        setCashbackView()
        setInviteView()
        setTicketAlbumView("")
        setPalGreenView()
        setStarView()
        setMessageView()
        setHelpView()
        setFollowUsView()
        requestCheckUser()
    }

    /**
     * Both arguments are ignored. Each call marks hasChangeFragment, may show the profile pop-up,
     * and refetches the same data as onResume, so when a resume and a selection both happen, each
     * request is sent twice.
     */
    override fun changeFragment(isFirst: Boolean, data: String?) {
        hasChangeFragment = true
        setUserProfilePopView()
        resumeRequest()
    }

    override fun onResume() {
        super.onResume()
        // resumeView runs first, so the placeholders it draws (zero counts, the default wallet
        // text, an empty voucher count) are in place before any response handler writes real
        // values over them.
        resumeView()
        resumeRequest()
    }

    private fun resumeView() {
        setSignInView()
        setIMEnterView()
        setMemberView()
        setPalSaveView()
        setVoucherView()
        setPalStoreView()
        setSettingView()
        setStarView()
    }

    /**
     * Sends eight independent requests. requestCouponList, requestGarvoriaList and
     * requestTPCardOrderList return early when logged out. requestWalletInfo and requestTicketList
     * instead reset their rows to the logged-out text and then return. User info, message count
     * and CheckUser are sent whatever the login state.
     */
    private fun resumeRequest() {
        requestGetUserInfo()
        requestMessageCount()
        requestCouponList()
        requestWalletInfo()
        requestGarvoriaList()
        requestTicketList()
        requestTPCardOrderList()
        requestCheckUser()
    }

    private fun setIMEnterView() {
        // The icon appears only for a logged-in user. Its click only records a click trace and
        // opens nothing in this code.
        var isLogin = Login.isLogin()
        if (isLogin) {
            imIcon.visibility = View.VISIBLE
            imIcon.setOnClickListener { view -> UbtCollectUtils.collectClick(view) }
        } else {
            imIcon.visibility = View.GONE
        }
    }

    /**
     * Wraps whatever user info the field holds at tap time. Before the first successful
     * getUserInfo, that is the empty default model.
     */
    private fun getLocalUserInfoModel(): TPLocalUserInfoModel {
        var mTPLocalUserInfoModel = TPLocalUserInfoModel()
        mTPLocalUserInfoModel.tpGetUserInfoResponseDataModel = tpGetUserInfoResponseDataModel
        return mTPLocalUserInfoModel
    }

    /**
     * Copies only the membership fields (email, level, points, dates and threshold) into a fresh
     * TPMemberModel for the member row. Names and phone data are not carried over.
     */
    private fun getMemberModel(tpGetUserInfoResponseDataModel: TPGetUserInfoResponseDataModel): TPMemberModel {
        var mTPMemberModel = TPMemberModel()
        mTPMemberModel.email = tpGetUserInfoResponseDataModel.email
        mTPMemberModel.memberLevel = tpGetUserInfoResponseDataModel.memberLevel
        mTPMemberModel.currentPoints = tpGetUserInfoResponseDataModel.currentPoints
        mTPMemberModel.originalPoints = tpGetUserInfoResponseDataModel.originalPoints
        mTPMemberModel.startDate = tpGetUserInfoResponseDataModel.startDate
        mTPMemberModel.expirationDate = tpGetUserInfoResponseDataModel.expirationDate
        mTPMemberModel.premiumMemberThreshold = tpGetUserInfoResponseDataModel.premiumMemberThreshold
        return mTPMemberModel
    }

    /**
     * Waits 100 ms before animating. setUserProfilePopView has already set alpha to 0 and built
     * the view, so the pop starts from an invisible state.
     */
    private fun setPopAnimation() {
        Handler().postDelayed(object : Runnable {
            override fun run() {
                setPopAnimationSet()
            }
        }, 100)
    }

    private fun setPopAnimationSet() {
        // The keyframes make a damped bounce (down 10, up 8, down 6, up 4, down 2, then rest at 0)
        // spread over 3000 ms.
        val mListAnimator = ObjectAnimator.ofFloat(userProfilePopView, "translationY", 0f, 10f, -8f, 6f, -4f, 2f, 0f)
        mListAnimator.duration = 3000
        val mAlphaAnimator = ObjectAnimator.ofFloat(userProfilePopView, "alpha", 0f, 1f)
        val mScaleXAnimator = ObjectAnimator.ofFloat(userProfilePopView, "scaleX", 0f, 1f)
        val mScaleYAnimator = ObjectAnimator.ofFloat(userProfilePopView, "scaleY", 0f, 1f)
        mAlphaAnimator.setDuration(10)
        mScaleXAnimator.setDuration(400)
        mScaleYAnimator.setDuration(400)


        val mAnimatorSet = AnimatorSet()
        // before() starts the bounce when the play() animator ends, which is the 10 ms alpha fade.
        // The bounce therefore begins about 10 ms in, while the two 400 ms scale animators are
        // still running, and the whole set lasts about 3010 ms.
        mAnimatorSet.play(mAlphaAnimator).with(mScaleXAnimator).with(mScaleYAnimator).before(mListAnimator)
        mAnimatorSet.start()
    }

    // + Service Api
    private fun requestCheckUser() {
        TrainService.getInstance()
            .requestCheckUser(activity, "uk/api/v1/account/CheckUser", TrainPalBaseRequestModel(), object : CallBack<TrainLoginResponseModel>() {
                override fun onSuccess(json: String?, responseModel: TrainLoginResponseModel?) {
                    setCheckUser(responseModel)
                }

                // A failed check changes nothing, so the local login state stays as it was until a
                // later check succeeds.
                override fun onFail(code: Int, message: String) {

                }
            })
    }

    private fun setCheckUser(responseModel: TrainLoginResponseModel?) {
        // Acts only when this device thinks it is logged in. A logged-out device never calls
        // onLogout from here.
        if (Login.isLogin()) {
            // Any value other than 1 logs the user out, and so does a null response or null data,
            // because the safe-call chain then compares null with 1.
            if (responseModel?.data?.result == 1) {
                TPLoginHelper.onLoginSuccessUpdateUser(activity, responseModel?.data)
                setSettingView()
            } else {
                TPLoginHelper.onLogout(activity)
            }
        }
        // Runs whenever data is non-null, logged in or not, so the flight login info follows every
        // CheckUser body, including one that just caused a logout.
        responseModel?.data?.apply {
            TPFlightLoginHelper.setTripLoginInfo(this)
        }
    }

    /**
     * Called only from setUserInfo, and only for loginChannel values 2 and 3. The boolean in the
     * response decides what the sign-in row shows in place of the email.
     */
    private fun checkChannelCanSetPassword() {
        val requestModel = TPCheckChanneLRegisterRequestModel()
        TrainService.getInstance()
            .requestCheckChannelRegister(
                mContext,
                "uk/api/v1/account/queryCanChannelRegist",
                requestModel,
                object : CallBack<TPCheckChannelRegisterResponseModel?>() {
                    override fun onSuccess(
                        json: String,
                        tpCheckChannelRegisterResponseModel: TPCheckChannelRegisterResponseModel?
                    ) {
                        // The response data is passed straight to updateSignInView as the boolean.
                        // A null response skips the call, so the sign-in row keeps whatever email
                        // text it already had.
                        tpCheckChannelRegisterResponseModel?.apply {
                            data.also { updateSignInView(data) }
                        }
                    }

                    override fun onFail(code: Int, message: String) {

                    }
                })
    }

    private fun requestGetUserInfo() {
        val requestDataModel = TPGetUserInfoRequestDataModel()
        val requestModel = TPGetUserInfoRequestModel()
        requestModel.data = requestDataModel
        TrainService.getInstance()
            .requestGetUserInfo(mContext, "uk/api/v1/account/getUserInfo", requestModel, object : CallBack<TPGetUserInfoResponseModel?>() {
                override fun onSuccess(json: String, responseModel: TPGetUserInfoResponseModel?) {
                    // The field is replaced before setUserInfo runs. Methods that read the field
                    // during or after that update, such as getLocalUserInfoModel, therefore see
                    // the new data.
                    responseModel?.data?.also {
                        tpGetUserInfoResponseDataModel = it
                        setUserInfo(tpGetUserInfoResponseDataModel)
                    }
                }

                override fun onFail(code: Int, message: String) {
                    // Every failure code except -99 falls back to the member row built from the
                    // member record stored for the registered email. With -99 the member row is
                    // left untouched.
                    if (code != -99) {
                        setMemberView()
                    }
                }
            })
    }

    private fun requestMessageCount() {
        TrainService.getInstance().requestUnReadMessageCount(
            mContext,
            TPGetUnReadMessageCountRequestModel(),
            object : CallBack<TPGetUnReadMessageCountResponseModel>() {
                override fun onSuccess(json: String, responseModel: TPGetUnReadMessageCountResponseModel?) {
                    responseModel?.data?.also {
                        // The Int overload of updateMessageView sets the badge. When the count is
                        // above zero, it also fetches the message list to show the latest message.
                        updateMessageView(it.getUnReadMessageCount())
                    }
                }

                override fun onFail(code: Int, message: String) {
                    // The value -1 takes the same path as a zero count: the badge is cleared, the
                    // default message text is shown and the navigation point is turned off.
                    updateMessageView(-1)
                }
            }
        )
    }

    private fun requestCouponList() {
        if (!Login.isLogin()) return
        val requestDataModel = TrainCouponListRequestDataModel()
        requestDataModel.setNeedValidate(false)
        val requestModel = TrainCouponListRequestModel()
        requestModel.setData(requestDataModel)
        TrainService.getInstance()
            .requestCouponList(activity, "common/coupon/api/v2/List", requestModel, object : CallBack<TrainPalCouponResponseModel>() {
                override fun onSuccess(json: String?, responseModel: TrainPalCouponResponseModel?) {
                    // Skips the update when the host activity is already killed, so no row views
                    // of a finished screen are changed. This assumes mContext is an Activity.
                    if (CommonUtils.isActivityKilled(mContext as Activity)) return
                    responseModel?.let { response ->
                        response.data?.let { data ->
                            data.userCouponInfoList?.let { updateVoucherView(it) }
                        }
                    }
                }

                override fun onFail(code: Int, message: String) {

                }
            })
    }

    private fun requestWalletInfo() {
        if (!Login.isLogin()) {
            // Passing null selects the wallet overload, the only one with a nullable parameter. It
            // shows the default wallet text and stores false for the bonus flag.
            updatePalSaveView(null)
            return
        }
        val requestModel = TPWalletInfoRequestModel()
        TrainService.getInstance()
            .requestWalletInfo(activity, requestModel, object : CallBack<TPWalletInfoResponseModel>() {
                override fun onSuccess(json: String, responseModel: TPWalletInfoResponseModel?) {
                    // A null body keeps the placeholder that setPalSaveView drew. A failure does
                    // the same, because onFail is empty.
                    responseModel?.data?.also { updatePalSaveView(it) }
                }

                override fun onFail(code: Int, message: String) {
                }

            })
    }

    private fun requestGarvoriaList() {
        // resumeRequest uses this overload, so the refresh only updates the garvoria count and
        // never shows loading or navigates.
        requestGarvoriaList(true)
    }

    /**
     * With isInit true, this call only updates the garvoria count, with no loading dialog and no
     * navigation. With false it comes from a tap: it shows loading, then opens the order list or
     * the purchase page.
     */
    private fun requestGarvoriaList(isInit: Boolean) {
        // When logged out, neither the count refresh nor the tap route reaches the network.
        // goGarvoriaPage sends logged-out taps straight to the purchase page before this point.
        if (!Login.isLogin()) {
            return
        }
        if (!isInit) {
            StartLoading(resources.getString(2131771260))
        }
        TrainService.getInstance().requestGarvoriaList(activity, TrainPalBaseRequestModel(), object : CallBack<TPGarvoRiaListResponseModel>() {
            override fun onSuccess(json: String, responseModel: TPGarvoRiaListResponseModel?) {
                // StopLoading is called in both modes, even in init mode where no loading was
                // started.
                StopLoading()
                gotoGarvoriaDiffPage(responseModel?.data?.orderList, isInit)
            }

            override fun onFail(code: Int, message: String) {
                StopLoading()
                // On failure, the orders stored in the local database take the place of the server
                // list. An offline tap is still routed by the user's stored purchases, and the
                // count still reflects them. The cast requires DaoHelper to return an ArrayList.
                val garvoriaOrderList = DaoHelper.getAllBuyGarvoriaDatabase() as ArrayList<TPUserOrderGarvoRiaDetailModel>
                gotoGarvoriaDiffPage(garvoriaOrderList, isInit)
            }
        })
    }

    private fun gotoGarvoriaDiffPage(garvoriaOrderList: MutableList<TPUserOrderGarvoRiaDetailModel>?, isInit: Boolean) {
        // On a tap, any existing garvoria order opens the order list. An empty or null list opens
        // the purchase page.
        if (!isInit) {
            // The tap branch tests the raw list, while the count below only counts valid cards.
            // For example, a user whose only order has cardStatus "3" sees a count of 0, yet a tap
            // still opens the order list.
            if (!CommonUtils.isEmptyOrNull(garvoriaOrderList)) {
                TrainCRNRouter.gotoCRNGarvoriaOrderListPage()
            } else {
                TrainCRNRouter.gotoCRNGarvoriaPurchasePage()
            }
        } else {
            // The count is the number of orders that getValidGarvoria keeps, and it is passed to
            // the Int overload of updatePalSaveView.
            updatePalSaveView(CommonUtils.getListSize(getValidGarvoria(garvoriaOrderList)))
        }
    }

    private fun requestMessageList() {
        val requestDataModel = TPMessageListRequestDataModel()
        // Requests one page without paging. Only the first message in the result is used, by
        // getNearlyMessage.
        requestDataModel.setPageTurn(false)
        val requestModel = TPMessageListRequestModel()
        requestModel.data = requestDataModel
        TrainService.getInstance().requestGetMessageList(mContext, requestModel, object : CallBack<TPMessageListResponseModel?>() {
            override fun onSuccess(json: String, responseModel: TPMessageListResponseModel?) {
                // A null response leaves the message text as it was. A response with an empty list
                // shows the default text through getNearlyMessage.
                responseModel?.also { updateMessageView(getNearlyMessage(it.data)) }

            }

            override fun onFail(code: Int, message: String) {

            }
        })
    }

    private fun requestTicketList() {
        if (!Login.isLogin()) {
            // Logged out, the row gets an empty count, and setTicketAlbumView rebinds its click
            // listener as usual.
            setTicketAlbumView("")
            return
        }
        TrainService.getInstance().requestTicketList(
            activity,
            TrainPalBaseRequestModel(),
            object : CallBack<TPTicketListResponseModel?>() {
                override fun onSuccess(json: String, responseModel: TPTicketListResponseModel?) {
                    responseModel?.data?.content?.apply {
                        // A list of 4 tickets shows "4". An empty list shows "" rather than "0",
                        // and a null content list leaves the row as it was.
                        setTicketAlbumView(if (this.size > 0) this.size.toString() else "")
                    }
                }

                override fun onFail(code: Int, message: String) {
                    setTicketAlbumView("")
                }

            })
    }

    private fun requestTPCardOrderList() {
        if (!Login.isLogin())
            return
        TPService.getInstance().requestTPCardOrderList(activity, TPTrainPalCardOrderListRequestModel(), object : CallBack<TPTrainPalCardOrderListResponseModel>() {
            override fun onSuccess(json: String, responseModel: TPTrainPalCardOrderListResponseModel?) {
                responseModel?.data?.apply {
                    // An empty or null list returns out of onSuccess, because apply is inline. The
                    // TP card count then stays at the 0 set by setPalSaveView.
                    if (CommonUtils.isEmptyOrNull(this)) return
                    updatePalSaveView(this)
                }
            }

            override fun onFail(code: Int, message: String) {

            }

        })
    }

    private fun requestUpdateSub(isOpen: Boolean) {
        // The fixed source 6 and the action flag (1 to subscribe, 0 to unsubscribe) form the whole
        // request body here.
        val mTPUpdateSubscribeRequestDataModel = TPUpdateSubscribeRequestDataModel()
            .setSource(6)
            .setAction(if (isOpen) 1 else 0)
        TPRequestManager.getInstance().postUpdateEDMSubscribe(
            activity,
            true,
            mTPUpdateSubscribeRequestDataModel,
            object : CallBack<TrainPalBaseResponseModel?>() {
                override fun onSuccess(json: String?, t: TrainPalBaseResponseModel?) {
                    // After a successful update, the setting row is rebuilt so it can show the new
                    // subscription state.
                    settingView.build(activity)
                }

                override fun onFail(code: Int, message: String) {
                    // On failure, the server message is shown as a toast and the setting row is
                    // left unchanged.
                    MaterialToast.showToast(message)
                }
            }
        )
    }


    private fun onClickCashback() {
        // When the fragment has no context, for example after it is detached, the tap does
        // nothing.
        context?.apply {
            TPRouter.with(this)
                .target(TPEnvConfig.buildUrl("web-activity/pdd-activity?source=13"))
                .start()
        }
    }

    private fun onClickInvite() {
        // The traces are sent before the login check, so taps are counted in both states.
        // Logged-out users go to sign-in instead of the invite page.
        UbtUtil.updateUbtSource("sign_account_invite", mContext)
        ServiceInfoUtil.pushActionControl("AccountFragment", "tv_invites")
        UKTraceHelper.sendBaseTrace(PageID, UKTraceInfo.UK_TRACE_Account_Invite_Click)
        TPTraceHelperV2.sendAccountTrace("invite")
        if (Login.isLogin()) {
            ServiceInfoUtil.pushPageInfo("TrainInvitesActivity")
            TrainCRNRouter.gotoCRNInvitesFriendPage()
        } else {
            RouterHelper.goTo_SignIn_Index(mContext)
        }
    }

    private fun onClickVoucher() {
        UbtUtil.updateUbtSource("sign_account_voucher", mContext)
        ServiceInfoUtil.pushActionControl("AccountFragment", "tv_promotions")
        UKTraceHelper.sendBaseTrace(PageID, UKTraceInfo.UK_TRACE_Account_Voucher_Click)
        TPTraceHelperV2.sendAccountTrace("voucher")
        if (Login.isLogin()) {
            TrainCRNRouter.gotoCRNCouponListPage()
        } else {
            RouterHelper.goTo_SignIn_Index(mContext)
        }
    }

    private fun onClickPalGreen() {
        // Logged in, this opens the order web page for top tab 1. Logged out, it goes to sign-in
        // with a source string naming this row.
        if (Login.isLogin()) {
            ActivityPalHelper.showNoTitleJsNativeActivity(
                mContext,
                WebUrlHelper.getOrderTopTabUrl(1)
            )

        } else {
            val mTPLocalSignInModel = TPLocalSignInModel()
            mTPLocalSignInModel.setSource("go_login_from_account_pal_green_view")
            RouterHelper.goTo_SignIn_Index(mContext, mTPLocalSignInModel)
        }
    }

    /**
     * Unlike most rows, this one does no login check and always opens the wallet page.
     */
    private fun onClickWallet() {
        ServiceInfoUtil.pushActionControl("AccountFragment", "wallet_view")
        TPTraceHelperV2.sendAccountTrace("wallet")
        TrainCRNRouter.gotoCRNWalletPage()
    }

    private fun onClickTicketAlbum() {
        // The first-show flag is cleared before requestTicketList, so when the refresh redraws the
        // row it shows the count and no red point. When logged out, the row is reset to an empty
        // count.
        LocalStoreUtils.setFirstShowSouvenirTicket(false)
        requestTicketList()
        TPTraceHelperV2.sendAccountTrace("ticketalbum")
        TrainCRNRouter.gotoCRNTickeAlbumPage()
    }

    private fun onClickPalStore() {
        UbtUtil.updateUbtSource("palstore_account", mContext)
        ServiceInfoUtil.pushActionControl("AccountFragment", "tv_pal_store")
        UKTraceHelper.sendBaseTrace(PageID, UKTraceInfo.UK_TRACE_Account_Palstore_Click)
        TPTraceHelperV2.sendAccountTrace("palstore")
        TrainCRNRouter.gotoCRNPalStorePage()
    }

    private fun onClickGarvoria() {
        UbtUtil.updateUbtSource("garvoria_account", mContext)
        ServiceInfoUtil.pushActionControl("AccountFragment", "tv_railcards")
        // Page info for the purchase page is pushed on every tap, even when goGarvoriaPage ends up
        // opening the order list.
        ServiceInfoUtil.pushPageInfo("TPGarvoriaPurchasePage")
        TPTraceHelperV2.sendAccountTrace("garvoria")
        goGarvoriaPage()
    }

    private fun onClickTPCard() {
        TrainCRNRouter.gotoCRNTPCardDetailPage()
    }

    private fun onClickManageAccount() {
        // The profile pop-up is hidden before leaving, so it is not still visible when the user
        // comes back from the edit page.
        if (userProfilePopView.visibility == View.VISIBLE) {
            userProfilePopView.visibility = View.GONE
        }
        ServiceInfoUtil.pushActionControl("AccountFragment", "manage_account")
        UKTraceHelper.sendBaseTrace(PageID, UKTraceInfo.UK_TRACE_Account_Edit_Click)
        TPTraceHelperV2.sendAccountTrace("edit")
        RouterHelper.goTo_Edit_UserInfo(getLocalUserInfoModel())
    }

    private fun onClickStar() {
        TrainCRNRouter.gotoCRNStarDetailPage()
    }

    /**
     * 跳转到会员页
     */
    private fun onClickMember(mTPMemberModel: TPMemberModel) {
        TPTraceHelperV2.sendAccountMemberTrace(mTPMemberModel)
        TrainCRNRouter.gotoCRNMemberPage(mTPMemberModel.getMemberLevel())
    }

    private fun onClickMessage() {
        ServiceInfoUtil.pushActionControl("AccountFragment", "tv_messages")
        UKTraceHelper.sendBaseTrace(PageID, UKTraceInfo.UK_TRACE_Account_Message_Click)
        // The row title is read only for the trace. A missing view or text is sent as an empty
        // string.
        var titleMessageView = messageView.findViewById<TPI18nTextView>(2131234133)
        TPTraceHelperV2.sendAccountMessageTrace(titleMessageView?.text?.toString() ?: "")
        TrainCRNRouter.gotoCRNMessagePage()
    }

    /**
     * Keeps only non-null coupons whose status equals "UN_USED", ignoring case. For example,
     * [UN_USED, USED, null, un_used] gives 2 coupons.
     */
    private fun getValidCouponList(userCouponInfoList: List<TrainPalCouponListModel?>?): List<TrainPalCouponListModel> {
        var trainPalCouponListInfo = mutableListOf<TrainPalCouponListModel>()
        if (!CommonUtils.isEmptyOrNull(userCouponInfoList)) {
            userCouponInfoList!!.forEach {
                if (it != null && "UN_USED".equals(it.status, ignoreCase = true)) {
                    trainPalCouponListInfo.add(it)
                }
            }
        }
        return trainPalCouponListInfo
    }

    /**
     * An order is kept when its orderStatus is "Ticketed", ignoring case, and its cardStatus is
     * neither "3" nor "0". For example, statuses Ticketed/1, Ticketed/3 and Pending/1 leave only
     * the first order.
     */
    private fun getValidGarvoria(garvoriaOrderList: MutableList<TPUserOrderGarvoRiaDetailModel>?): List<TPUserOrderGarvoRiaDetailModel> {
        var trainPalCouponListInfo = mutableListOf<TPUserOrderGarvoRiaDetailModel>()
        if (!CommonUtils.isEmptyOrNull(garvoriaOrderList)) {
            garvoriaOrderList!!.forEach {
                val isValid = "Ticketed".equals(it.orderStatus, true)
                val isExpired = "3".equals(it.cardStatus, true)
                val isInActive = "0".equals(it.cardStatus, true)
                if (isValid && !isExpired && !isInActive) {
                    trainPalCouponListInfo.add(it)
                }
            }
        }
        return trainPalCouponListInfo
    }

    /**
     * Returns the body of the first message. An empty list gives the default text that
     * setMessageView and updateMessageView also use.
     */
    private fun getNearlyMessage(data: List<TPMessageModel>): String {
        if (!CommonUtils.isEmptyOrNull(data)) {
            return data.get(0).messageBody
        }
        return TPI18nUtil.getString(2131767443)
    }

    private fun goGarvoriaPage() {
        // Logged-in taps go through requestGarvoriaList(false), which shows loading and routes by
        // the orders. Logged-out taps open the purchase page directly.
        if (Login.isLogin()) {
            requestGarvoriaList(false)
        } else {
            TrainCRNRouter.gotoCRNGarvoriaPurchasePage()
        }
    }

    // - Service Api

    // + About Set UI

    /**
     * 更新view
     */
    private fun setSignInView() {
        // The star value comes from the stored user, so the call in setUserInfo after updateDBUser
        // shows the fresh star, while the call from onResume shows the last saved one. The
        // listener is rebound on every call.
        accountSignInView
            .setTraianPalStar(TPUserHelper.getDBUser().getStar())
            .setOnClickManageAccountListener(object : TPAccountSignInView.OnClickManageAccountListener {
                override fun onClickManageAccount() {
                    UbtUtil.sendDevTrace("TPAccountFragment_click", "sign in view manage account click")
                    this@TPAccountFragment.onClickManageAccount()
                }

            })
            .build()
    }

    /**
     * 更新邮箱账户等级
     */
    private fun setMemberView() {
        // Used on resume and on getUserInfo failure. The row comes from the member record stored
        // for the registered email, not from the network.
        val tpMemberModel = DaoHelper.getDBMemberInfo(Login.getRegisterEmail(mContext))
        setMemberView(tpMemberModel)
    }

    private fun setMemberView(mTPMemberModel: TPMemberModel) {
        var isLogin = Login.isLogin()
        // Logged out, the row is hidden and the background and title are styled as Bronze.
        if (!isLogin) {
            memberLayout.visibility = View.GONE
            var memberGrade = MemberGrade.Bronze
            setBackground(memberGrade)
            updateTitleView(memberGrade)
        } else {
            memberLayout.visibility = View.VISIBLE
            // Old children are removed first. Without this, each resume or user info response
            // would stack another member view in the layout.
            memberLayout.removeAllViews()
            // applyRank builds the ranked view for this member. The cast requires that view to be
            // a TPAccountMemberView, and its grade then drives the background and title styling.
            val view: TPAccountMemberView = LadderTournament.applyRank(mContext, mTPMemberModel) as TPAccountMemberView
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    UbtUtil.sendDevTrace("TPAccountFragment_click", "member layout click")
                    onClickMember(mTPMemberModel)
                    UbtCollectUtils.collectClick(v)
                }
            })
            memberLayout.addView(view)
            setBackground(view.getMemberGrade())
            view.getMemberGrade().also { updateTitleView(it) }
        }
    }

    /**
     * Only Bronze and Silver map to a background. Any other grade leaves the background from the
     * previous call in place.
     */
    private fun setBackground(memberGrade: MemberGrade) {
        if (memberGrade.isBronze()) {
            accountBg.setBackgroundResource(2131166462)
        } else if (memberGrade.isSilver()) {
            accountBg.setBackgroundResource(2131166470)
        }
    }

    /**
     * Follows the same Bronze and Silver mapping as setBackground. Other grades keep the earlier
     * title background.
     */
    private fun updateTitleView(memberGrade: MemberGrade) {
        if (memberGrade.isBronze()) {
            titleView.setBackGroundResource(2131166618)
        } else if (memberGrade.isSilver()) {
            titleView.setBackGroundResource(2131166619)
        }
    }

    /**
     * Resets the save panel to placeholders on every resume: a zero amount text when logged in,
     * zero garvoria and TP card counts. The resume requests then overwrite these with real values.
     */
    private fun setPalSaveView() {
        val wStatusMessage: String = if (Login.isLogin()) {
            "\u00a30.00"
        } else {
            TPI18nUtil.getString(2131765044)
        }
        palSaveView
            .setWalletMessage(wStatusMessage)
            .setWalletTagVisibility(LocalStoreUtils.getHasBonus())
            .setGarvoriaNumber(0)
            .setTpCardNumber(0)
            .setTPCardVisibility(LocalStoreUtils.getCanShowTPCard())
            .setOnWalletClickListener(object : TPAccountPalSaveView.WalletClickListener {
                override fun onWalletClick() {
                    UbtUtil.sendDevTrace("TPAccountFragment_click", "wallet click")
                    onClickWallet()
                }

            })
            .setOnTPCardClickListener(object : TPAccountPalSaveView.TPCardClickListener {
                override fun onTPCardClick() {
                    UbtUtil.sendDevTrace("TPAccountFragment_click", "tp card click")
                    onClickTPCard()
                }

            })
            .setOnGarvoriaClickListener(object : TPAccountPalSaveView.GarvoriaClickListener {
                override fun onGarvoriaClick() {
                    onClickGarvoria()
                    val map = HashMap<String, Any>()
                    map["devValue"] = "rc card click"
                    map["isLogin"] = -1
                    UbtUtil.sendDevTrace("TPAccountFragment_click", map)
                }

            })
            .build()
    }

    private fun setPalStoreView() {
        // The right text is null, so this row shows no count. The listener is rebound on every
        // resume.
        palStoreView
            .setLeftImageIconID(getString(2131755261))
            .setLeftText(TPI18nUtil.getString(2131768158))
            .setRightText(null)
            .build()
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    onClickPalStore()
                    val map = HashMap<String, Any>()
                    map["devValue"] = "pal store view click"
                    map["isLogin"] = -1
                    UbtUtil.sendDevTrace("TPAccountFragment_click", map)
                    UbtCollectUtils.collectClick(v)
                }

            })
    }

    private fun setCashbackView() {
        // The row is built once, from initData. The right-text padding and size are set, but this
        // code never sets a right text value for it.
        cashbackView
            .setLeftImageIcon(2131166463)
            .setLeftText(TPI18nUtil.getString(2131764924))
            .setRightTextPadding(
                DisplayUtils.dp2px(context, 8f), DisplayUtils.dp2px(context, 2f),
                DisplayUtils.dp2px(context, 8f), DisplayUtils.dp2px(context, 2f)
            )
            .setRightTextSize(12)
            .build()
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    onClickCashback()
                    UKTraceBase.logTrace("TPATTaccountPage_enterbutton_click", PageInfo.TP_COMMON_ACCOUNT_CENTER_PAGE)
                    UbtCollectUtils.collectClick(v)
                }

            })
        // The exposure trace is logged when the row is set up, which happens only from initData,
        // not on every resume.
        UKTraceBase.logTrace("TPATTaccountPage_enterbutton_exposure", PageInfo.TP_COMMON_ACCOUNT_CENTER_PAGE)
    }

    private fun setInviteView() {
        TPI18nUtil.getString(2131764970)

        inviteView
            .setLeftImageIconID(getString(2131755264))
            .setLeftText(TPI18nUtil.getString(2131755350))
            .setRightTextPadding(
                DisplayUtils.dp2px(context, 8f), DisplayUtils.dp2px(context, 2f),
                DisplayUtils.dp2px(context, 8f), DisplayUtils.dp2px(context, 2f)
            )
            .setRightTextSize(12)
            .build()
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    onClickInvite()
                    val map = HashMap<String, Any>()
                    map["devValue"] = "invite view click"
                    map["isLogin"] = -1
                    UbtUtil.sendDevTrace("TPAccountFragment_click", map)
                    UbtCollectUtils.collectClick(v)
                }

            })

    }

    /**
     * Runs on every resume and again from onBackFromConfig. The count is reset to "" and refilled
     * only by a successful coupon response.
     */
    private fun setVoucherView() {
        voucherView.visibility = View.VISIBLE
        voucherView
            .setLeftImageIconID(getString(2131755328))
            .setLeftText(TPI18nUtil.getString(2131766138))
            .setRightText("")
            .build()
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    onClickVoucher()
                    val map = HashMap<String, Any>()
                    map["devValue"] = "voucher view click"
                    map["isLogin"] = -1
                    UbtUtil.sendDevTrace("TPAccountFragment_click", map)
                    UbtCollectUtils.collectClick(v)
                }

            })
    }

    private fun updateVoucherView(userCouponInfoList: MutableList<TrainPalCouponListModel>) {
        var trainPalCouponListInfo = getValidCouponList(userCouponInfoList)
        // An empty valid list shows "" instead of "0". For example, three UN_USED coupons show
        // "3".
        var couponSize = if (CommonUtils.isEmptyOrNull(trainPalCouponListInfo)) "" else trainPalCouponListInfo.size.toString()
        voucherView.setRightText(couponSize)
    }

    private fun setPalGreenView() {
        // The row is made visible whatever the login state. onClickPalGreen decides at tap time
        // whether to open the page or sign-in.
        palGreenView.visibility = View.VISIBLE
        palGreenView
            .setLeftImageIconID(getString(2131755261))
            .setLeftText(TPI18nUtil.getString(2131768557))
            .setRightText(null)
            .build()
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    onClickPalGreen()
                    TPTrace.sendAccountBaseTrace("TPATTaccountPage_Carbon_click")
                    UbtCollectUtils.collectClick(v)
                }

            })
        TPTrace.sendAccountBaseTrace("TPATTaccountPage_Carbon_exposure")
    }

    private fun setStarView() {
        // Called from initData, resumeView and setUserInfo. The call in setUserInfo comes after
        // updateDBUser, so it sees the star info just saved.
        val mTPStarInfoModel = TPUserHelper.getDBUser().star
        val isStar =
            Login.isLogin() && (mTPStarInfoModel != null && mTPStarInfoModel.isStar)
        // The row is hidden unless the user is logged in and the stored star info exists and has
        // isStar set. When hidden, no listener is bound.
        if (!isStar) {
            starView.visibility = View.GONE
            return
        }
        starView.visibility = View.VISIBLE
        starView
            .setLeftImageIconID(getString(2131755327))
            .setLeftText(TPI18nUtil.getString(2131770443))
            .setRightText(null)
            .setRightTextBg(2131166864)
            .build()
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    UKTraceBase.logTrace("TPATTaccountPage_tpStar_click", PageID)
                    onClickStar()
                    val map = HashMap<String, Any>()
                    map["devValue"] = "star view click"
                    map["isLogin"] = -1
                    UbtUtil.sendDevTrace("TPAccountFragment_click", map)
                    UbtCollectUtils.collectClick(v)
                }

            })
    }

    private fun setTicketAlbumView(size: String) {
        // While the first-show flag is set, the red point is shown and the count is hidden. After
        // onClickTicketAlbum clears the flag, the count is shown instead.
        val number =
            if (LocalStoreUtils.getFirstShowSouvenirTicket()) "" else size
        ticketAlbumView
            .setLeftImageIconID(getString(2131755322))
            .setLeftText(TPI18nUtil.getString(2131770274))
            .setRightText(number)
            .setRightTextPadding(
                DisplayUtils.dp2px(context, 8f), DisplayUtils.dp2px(context, 2f),
                DisplayUtils.dp2px(context, 8f), DisplayUtils.dp2px(context, 2f)
            )
            .showRedPoint(LocalStoreUtils.getFirstShowSouvenirTicket())
            .build()
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    onClickTicketAlbum()
                    val map = HashMap<String, Any>()
                    map["devValue"] = "ticket album view click"
                    map["isLogin"] = -1
                    UbtUtil.sendDevTrace("TPAccountFragment_click", map)
                    UbtCollectUtils.collectClick(v)
                }

            })
        // Whatever count and red point were set above, every call leaves this row GONE.
        ticketAlbumView.visibility = View.GONE

    }

    private fun setMessageView() {
        // Starts with the default message text and a count of "0" until the message count response
        // calls updateMessageView.
        val nearlyMessage = TPI18nUtil.getString(2131767443)
        messageView
            .setMessage(nearlyMessage)
            .setCountMessage("0")
            .build()
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    onClickMessage()
                    val map = HashMap<String, Any>()
                    map["devValue"] = "message view click"
                    map["isLogin"] = -1
                    UbtUtil.sendDevTrace("TPAccountFragment_click", map)
                    UbtCollectUtils.collectClick(v)
                }

            })
    }

    private fun setSettingView() {
        settingView.build(activity)
    }

    private fun setHelpView() {
        helpView.build(activity)
    }

    private fun setFollowUsView() {
        followUsView.build(activity)
    }

    private fun setTitleView() {
        // The title starts fully transparent and GONE. Only the scroll listener set up next makes
        // it appear.
        titleView.setTitle(TPI18nUtil.getString(2131767500)).build().alpha = 0f
        titleView.visibility = View.GONE
        setScrollView()
    }

    private fun setScrollView() {
        scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(scrollView: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // The threshold is 2 dp in pixels. At a density of 3 that is 6 px: scrollY from 0
                // to 6 hides the title, 30 gives alpha 30/60 = 0.5, and anything above 60 shows it
                // fully. At exactly 6 the first branch wins.
                var changeYLine = DisplayUtils.dp2px(activity, 2F)
                if (scrollY in 0..changeYLine) {
                    titleView.alpha = 0F
                    titleView.visibility = View.GONE
                } else if (scrollY in changeYLine..changeYLine * 10) {
                    titleView.visibility = View.VISIBLE
                    titleView.alpha = 1F * scrollY.toFloat() / (changeYLine * 10)
                } else {
                    titleView.visibility = View.VISIBLE
                    titleView.alpha = 1F
                }
            }

        })
        titleView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                UbtUtil.sendDevTrace("TPAccountFragment_click", "title click")
                // Tapping the visible title scrolls the page back to the top, which also hides the
                // title again through the listener above.
                scrollView.smoothScrollTo(0, 0)
                UbtCollectUtils.collectClick(v)
            }

        })
    }

    private fun setUserInfo(tpGetUserInfoResponseDataModel: TPGetUserInfoResponseDataModel) {
        // The Login values are written first because the stored user then reads the email back
        // through Login.getRegisterEmail.
        Login.setRegisterEmail(mContext, tpGetUserInfoResponseDataModel.getEmail())
        Login.setUserFirstName(mContext, tpGetUserInfoResponseDataModel.getFirstName())
        Login.setUserLastName(mContext, tpGetUserInfoResponseDataModel.getLastName())
        Login.setUserName(mContext)
        Login.setBirthDate(mContext, tpGetUserInfoResponseDataModel.getBirthDate())
        val mTPUserModel = TPUserHelper.getDBUser()
        mTPUserModel.userEmail = Login.getRegisterEmail(mContext)
        mTPUserModel.userFirstName = tpGetUserInfoResponseDataModel.firstName
        mTPUserModel.userLastName = tpGetUserInfoResponseDataModel.lastName
        mTPUserModel.userName = mTPUserModel.userNameEx
        mTPUserModel.birthDate = tpGetUserInfoResponseDataModel.birthDate
        mTPUserModel.loginChannel = tpGetUserInfoResponseDataModel.loginChannel
        mTPUserModel.star = tpGetUserInfoResponseDataModel.trainpalStarInfo
        mTPUserModel.phoneNumber = tpGetUserInfoResponseDataModel.phoneNumber
        mTPUserModel.countryCode = tpGetUserInfoResponseDataModel.countryCode
        mTPUserModel.agreePhoneContact = tpGetUserInfoResponseDataModel.agreePhoneContact
        // The user is saved before setStarView and setGuide run, because both read the star info
        // from TPUserHelper.getDBUser(). Running them earlier would show the previous star state.
        TPUserHelper.updateDBUser(mTPUserModel)
        // Only loginChannel values 2 and 3 trigger the channel check. Its result later replaces
        // the email shown in the sign-in row.
        if (2 == tpGetUserInfoResponseDataModel.loginChannel
            || 3 == tpGetUserInfoResponseDataModel.loginChannel
        ) {
            checkChannelCanSetPassword()
        }
        Login.setLoginChannel(activity, tpGetUserInfoResponseDataModel.loginChannel)
        setSignInView()
        setIMEnterView()
        userProfilePopView.update()
        setStarView()
        setGuide()
        // The member row is built from this response, not from the stored member record that the
        // no-argument setMemberView reads.
        setMemberView(getMemberModel(tpGetUserInfoResponseDataModel))
        sendMemberEvent()
    }

    private fun sendMemberEvent() {
        // The switch event is posted only when logged in. Each successful user info response while
        // logged in posts it again.
        if (Login.isLogin()) {
            EventBus.getDefault().post(TPSwitchToAccountEvent())
        }
    }

    private fun updateSignInView(canChannelSetPassword: Boolean) {
        // When the channel can set a password, a fixed text is shown. Otherwise the registered
        // email is shown in the form CommonUtils.encryptEmail produces.
        var showAccountEmailStr = if (canChannelSetPassword) TPI18nUtil.getString(2131764918) else CommonUtils.encryptEmail(Login.getRegisterEmail(activity))
        accountSignInView.setEmail(showAccountEmailStr)
    }

    private fun updateMessageView(countMessage: Int) {
        // Posts index 3 with a flag that is true only for a positive count, before the badge is
        // updated.
        EventBus.getDefault().post(TPNavigationPointEvent(3, countMessage > 0))
        // Zero or negative counts show "", 1 to 99 show the number, and 100 or more show "99+".
        // For example, 150 gives "99+".
        val number = if (countMessage <= 0) "" else (if (countMessage in 1..99) countMessage.toString() else "99+")
        messageView.setCountMessage(number)
        if (countMessage > 0) {
            // Only a positive count fetches the message list, whose first body then replaces the
            // message text through the String overload below.
            requestMessageList()
        } else {
            messageView.setMessage(TPI18nUtil.getString(2131767443))
        }
    }

    private fun updateMessageView(message: String) {
        messageView.setMessage(message)
    }

    private fun updatePalSaveView(walletInfoResponseDataModel: TPWalletInfoResponseDataModel?) {
        val data: TPWalletInfoModel
        val wStatusMessage: String?
        wStatusMessage = if (Login.isLogin()
            && (walletInfoResponseDataModel != null)
            && !CommonUtils.isEmptyOrNull(walletInfoResponseDataModel.geteWalletAmountInfos())
            && walletInfoResponseDataModel.isHadToppedUp()
        ) {
            // Only the first amount entry is shown, formatted with its own currency.
            data = walletInfoResponseDataModel.geteWalletAmountInfos().get(0) as TPWalletInfoModel
            PriceUtils.toFixedPrice(data.getAvailableAmount(), data.getCurrency())
        } else {
            TPI18nUtil.getString(2131765044)
        }
        // A null model stores false. The flag is then read back, so the tag follows the stored
        // value, which onBackFromConfig and setPalSaveView also read.
        LocalStoreUtils.setHasBonus(if (walletInfoResponseDataModel == null) false else walletInfoResponseDataModel.isHasBonus)
        val hasBonus = LocalStoreUtils.getHasBonus()
        palSaveView.setWalletMessage(wStatusMessage).setWalletTagVisibility(hasBonus)
    }

    private fun updatePalSaveView(size: Int) {
        if (Login.isLogin() && size != 0) size.toString() else TPI18nUtil.getString(2131767615)
        // The garvoria number is set from size whatever the login state.
        palSaveView.setGarvoriaNumber(size)
    }

    private fun updatePalSaveView(tpCardOrderList: List<TPTrainPalCardOrderDetailModel>) {
        // The TP card count is the list size. requestTPCardOrderList calls this only with a list
        // that is not empty.
        val listSize = CommonUtils.getListSize(tpCardOrderList)
        palSaveView.setTpCardNumber(listSize)
    }

    private fun setGuide() {
        // Returns unless the host pager's current item is index 3.
        if (viewPager.getCurrentItem() != 3) {
            return
        }
        if (!hasChangeFragment) {
            return
        }
        val mTPUserModel = TPUserHelper.getDBUser()
        val mTPStarInfoModel = mTPUserModel.star
        val isStar =
            Login.isLogin() && (mTPStarInfoModel != null && mTPStarInfoModel.isStar)
        // The guide shows only for a logged-in star user who has not dismissed it yet. Otherwise
        // it is hidden.
        if (!isStar || LocalStoreUtils.getHasShowAccountGuide()) {
            guideLayout.visibility = View.GONE
            return
        }
        guideLayout.visibility = View.VISIBLE

        val accountGuideImageView =
            guideLayout.findViewById<TPI18nTextView>(2131233957)
        accountGuideImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                guideLayout.visibility = View.GONE
                // Storing the flag makes every later setGuide call hide the guide at the check
                // above.
                LocalStoreUtils.setHasShowAccountGuide(true)
                val map = HashMap<String, Any>()
                map["devValue"] = "guide view click"
                UbtUtil.sendDevTrace("TPAccountFragment_click", map)
                UbtCollectUtils.collectClick(v)
            }

        })

    }

    private fun setUserProfilePopView() {
        var isLogin = Login.isLogin()
        // Logged out, the pop-up is hidden. Logged in, it appears at most once, gated by the
        // stored flag, and is skipped if it is already visible.
        if (!isLogin) {
            userProfilePopView.visibility = View.GONE
            return
        } else {
            if (LocalStoreUtils.getHasShowAccountUserInfoPop()) {
                return
            }
            if (userProfilePopView.visibility == View.VISIBLE) {
                return
            }
            userProfilePopView.visibility = View.VISIBLE
            // Alpha is set to 0 after build, so the view is invisible for the 100 ms before
            // setPopAnimation starts its fade and scale.
            userProfilePopView.build().alpha = 0f
            setPopAnimation()
            // The flag is saved as soon as the pop-up is shown, so it will not show again even if
            // the user leaves before the 15-second hide runs.
            LocalStoreUtils.setHasShowAccountUserInfoPop(true)
            // hide the profile pop again after 15 seconds
            Handler().postDelayed({ userProfilePopView.visibility = View.GONE }, 15 * 1000)

        }
    }
    // - About Set UI

    /**
     * 弹出电子邮件订阅提示
     */
    internal fun showGuideEDMDialog() {
        val mCurrentTime = MyDateUtils.getDateByMills(System.currentTimeMillis())
        val mLocalSaveTime = LocalStoreUtils.getAccountGuideEDMDialogShowTime()
        // The dialog may appear only if at least 30 days have passed since the saved show time, as
        // isOverAnyDays judges that gap.
        val mIsOverAnyDays = MyDateUtils.isOverAnyDays(mCurrentTime, mLocalSaveTime, 30)

        val isLogin = Login.isLogin()
        // The user must also be logged in and the subscribe toggle must be off. A user who has
        // already subscribed never sees the dialog.
        if (isLogin && !LocalStoreUtils.getSubscribeToggle() && mIsOverAnyDays) {
            val currentActivity = activity
            // The timer callback can fire after the host has gone. A null or finishing activity
            // stops the dialog from being built on a dead screen.
            if (currentActivity == null || currentActivity.isFinishing) {
                return
            }
            val mTPAccountGuideEDMBottomDialog = TPAccountGuideEDMBottomDialog.Builder(currentActivity)
            mTPAccountGuideEDMBottomDialog.setOnPositiveClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    requestUpdateSub(true)
                    mTPAccountGuideEDMBottomDialog.setDismiss()
                    UbtUtil.sendDevTrace("TPAccountFragment_click", "guide_edm_dialog -> sure")
                    TPTrace.sendAccountGuideEDMPopupTrace("TPATTaccountPage_allowSubscriptionpopup_click")
                    UbtCollectUtils.collectClick(v)
                }

            })
                .setOnNegativeClickListener(EdmNegativeClickListener(mTPAccountGuideEDMBottomDialog))
                .setOnCloseClickListener(EdmCloseClickListener(mTPAccountGuideEDMBottomDialog))
            mTPAccountGuideEDMBottomDialog.build().show()
            // The show time is saved when the dialog is shown, not when the user answers. Closing
            // or declining therefore still waits another 30 days.
            LocalStoreUtils.setAccountGuideEDMDialogShowTime(MyDateUtils.getDateByMills(System.currentTimeMillis()))
            TPTrace.sendAccountGuideEDMPopupTrace("TPATTaccountPage_allowSubscriptionpopup_exposure")
        }
    }

    override fun onExposureChange(isVisible: Boolean) {
        super.onExposureChange(isVisible)
        if (isVisible) {
            // Each visible exposure restarts the 2000 delay passed to setTime. runOnMainThread
            // moves the dialog work onto the main thread when the timer finishes.
            countDownSchedule
                .setTime(
                    2000,
                    object : CountDownSchedule.OnFinishListener {
                        override fun onFinish() {
                            runOnMainThread {
                                showGuideEDMDialog()
                            }
                        }

                    }
                )
                .start()
        } else {
            // Hiding the tab before the delay ends stops the timer, so no dialog appears for a
            // short visit.
            countDownSchedule.stop()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
    /**********************************事件订阅**********************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOrLogout(event: TPAccountLoginEvent?) {
        try {
            event?.also {
                // Only events whose source is the account pop-up trigger setUserProfilePopView.
                // All other login or logout events are only traced.
                if (it.isSource_AccountPop()) {
                    setUserProfilePopView()
                }
            }
            // A null event is traced as an empty JSONObject. Any exception from the handling or
            // the Gson serialisation is printed and not rethrown.
            UbtUtil.sendDevNavTrace("TPAccountFragment_nav", "login or logout -> ${Gson().toJson(event ?: JSONObject())}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackFromConfig(event: TPConfigBackEvent?) {
        // Reapplies the stored bonus and TP card flags to the save panel and rebuilds the voucher
        // row, which resets its count to "".
        palSaveView
            .setWalletTagVisibility(LocalStoreUtils.getHasBonus())
            .setTPCardVisibility(LocalStoreUtils.getCanShowTPCard())
        setVoucherView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScrollToAccountBottom(event: TPScrollToAccountBottomEvent?) {
        try {
            event?.also {
                if (it.isScrollBottom()) {
                    // Posting defers fullScroll to a later turn of the main thread's message queue
                    // instead of running it during event delivery.
                    Handler().post(Runnable {
                        scrollView.fullScroll(View.FOCUS_DOWN)
                    })
                    UbtUtil.sendDevNavTrace("TPAccountFragment_nav", "message click setting scroll to bottom -> ${Gson().toJson(event)}")
                }
            }

        } catch (_: Exception) {

        }
    }

    /**
     * The negative and close listeners behave the same: both dismiss the dialog and record a "no"
     * click. Neither sends a subscription update, so declining leaves the subscribe toggle
     * unchanged.
     */
    private inner class EdmNegativeClickListener constructor(private val b: TPAccountGuideEDMBottomDialog.Builder?) : View.OnClickListener {
        override fun onClick(v: View) {
            b?.setDismiss()
            UbtUtil.sendDevTrace("TPAccountFragment_click", "guide_edm_dialog -> cancel")
            TPTrace.sendAccountGuideEDMPopupTrace("TPATTaccountPage_no_click")
            UbtCollectUtils.collectClick(v)
        }

    }

    private inner class EdmCloseClickListener constructor(private val b: TPAccountGuideEDMBottomDialog.Builder?) : View.OnClickListener {
        /**
         * This is the same behaviour as EdmNegativeClickListener, but attached to the close
         * control. Its parameter is nullable to match setOnCloseClickListener.
         */
        override fun onClick(v: View?) {
            b?.setDismiss()
            UbtUtil.sendDevTrace("TPAccountFragment_click", "guide_edm_dialog -> cancel")
            TPTrace.sendAccountGuideEDMPopupTrace("TPATTaccountPage_no_click")
            UbtCollectUtils.collectClick(v)
        }

    }
}
