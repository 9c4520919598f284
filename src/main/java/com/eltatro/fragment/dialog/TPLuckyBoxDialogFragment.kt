/*
 * Shows a dialog in which the user opens one or more lucky boxes and sees the prize each one
 * yields. An integer state, first derived from the bundled model's openType, decides what is
 * drawn: a home flow with a single box that can be opened, saved to an account after sign-in, or
 * found already claimed this week, and a page flow that opens the bundled boxes one after another.
 * Button clicks, network callbacks and the end of the Lottie opening animation move that state
 * forward and then call refresh, which redraws the views for the current state. Each method first
 * asks ASMUtils for a replacement registered under its key and index and, when one exists, hands
 * over its arguments and skips its own body.
 */
package com.eltatro.fragment.dialog

import android.animation.Animator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.airbnb.lottie.LottieAnimationView
import com.miderel.patchdispatcher.ASMUtils
import com.eltatro.common.crn.Base.TrainCRNRouter
import com.eltatro.model.TPLuckyBoxBundleModel
import com.eltatro.model.TPOpenLuckyBoxRequestDataModel
import com.eltatro.model.TPOpenLuckyBoxRequestModel
import com.eltatro.model.TPOpenLuckyBoxResponseModel
import com.eltatro.model.TPQueryFreeLuckyBoxResponseModel
import com.eltatro.shark.utils.TPI18nUtil
import com.eltatro.shark.view.TPI18nTextView
import com.eltatro.train.R
import com.eltatro.train.application.PalApplication
import com.eltatro.train.common.Login
import com.eltatro.train.common.WebUrlHelper
import com.eltatro.train.engine.PalCallBack
import com.eltatro.train.engine.TrainService
import com.eltatro.train.help.ActivityPalHelper
import com.eltatro.train.material.view.MaterialToast
import com.eltatro.train.utils.CommonUtils
import com.eltatro.train.utils.StringUtil
import com.eltatro.train_v2.router.RouterHelper
import com.eltatro.ubt.PageInfo
import com.eltatro.ubt.UbtUtil
import com.eltatro.ubt.uk.helper.UKTraceBase
import com.eltatro.ubt.uk.helper.UKTraceHelperV2
import com.eltatro.ubt.uk.helper.UKTraceInfo

import ctrip.android.basebusiness.eventbus.CtripEventCenter

import java.util.Locale

import org.json.JSONObject

/**
 * 盲盒弹窗
 */
class TPLuckyBoxDialogFragment : DialogFragment() {
    /**
     * Input model read back from the arguments in onCreateView; openType selects the flow, boxList
     * holds the boxes opened in the page flow, and eventName, productId and orderId feed tracking
     * and navigation.
     */
    private lateinit var mData: TPLuckyBoxBundleModel
    /**
     * Position in mData.boxList of the box most recently requested; starts at -1 and is
     * incremented by onPageLuckyBoxOpening before each request, so with three boxes it goes -1, 0,
     * 1, 2.
     */
    private var mIndex = -1
    /**
     * Login status captured when the fragment object is created; onResume and checkFreeLuckyBox
     * compare it with the current status to notice a sign-in made while the dialog was up, and
     * only checkFreeLuckyBox updates it.
     */
    private var mIsLogin = Login.isLogin()
    /**
     * Holds one of the STATE_ constants; it stays 0 when openType is not 1 to 4, and then refresh
     * and onButtonClick match no branch and do nothing.
     */
    private var mState = 0
    /**
     * Root view inflated in onCreateView; initView finds every view below inside it, so it must be
     * assigned first.
     */
    private lateinit var mView: View

    private lateinit var llContent: LinearLayout
    private lateinit var tvTitle: TPI18nTextView
    private lateinit var tvContent: TPI18nTextView
    private lateinit var tvButton: TPI18nTextView
    private lateinit var ivClose: ImageView
    /**
     * Last successful open response, assigned in the success callback of requestOpenLuckyBox;
     * showLuckyBoxPrizeInfo and the trace methods read it, so they may only run after an open has
     * succeeded.
     */
    private lateinit var openLuckyBoxResponseModel: TPOpenLuckyBoxResponseModel
    /**
     * Plays the opening animation; the end listener registered in initListener performs the move
     * from an opening state to an opened state.
     */
    private lateinit var lottieOpenAnim: LottieAnimationView
    private lateinit var flLuckyBox: FrameLayout
    private lateinit var ivLuckyBoxBg: ImageView
    /**
     * Made visible only in the already-claimed home state.
     */
    private lateinit var ivOpenedWeeklyCase: ImageView
    private lateinit var llPrizeInfo: LinearLayout
    private lateinit var tvPrizeInfo: TextView
    private lateinit var tvPrizeDesc: TextView

    companion object {
        /**
         * Key under which newInstance stores the model and onCreateView reads it back.
         */
        private const val BUNDLE_NAME_LOCAL_MODEL =
            "localBundleModel"

        /**
         * States 1 to 3 belong to openType 1 and states 4 and 5 to openType 2, 3 or 4. changeState
         * moves 1 to 3 and 4 to 5, state 2 is set only by the free-box query, and 5 returns to 4
         * through onClickOpenNextCase.
         */
        private const val STATE_HOME_WAITING_OPEN = 1 // 待开启
        private const val STATE_HOME_ALREADY_OPENED = 2 // 已开启
        private const val STATE_HOME_FINISH_OPEN = 3 // 完成开启
        private const val STATE_PAGE_BOX_OPENING = 4 // 页面盲盒开启中
        private const val STATE_PAGE_BOX_OPENED = 5 // 页面盲盒开启完成

        /**
         * 获取实例
         */
        fun newInstance(bundleModel: TPLuckyBoxBundleModel): TPLuckyBoxDialogFragment {
            // When getInterface returns an object for this key and index, the model is handed to
            // its accessFunc and whatever fragment it returns is used in place of the construction
            // below; every other method in the class follows the same pattern with its own index.
            if (ASMUtils.getInterface(
                    "b0839bcb383103419b02ffd6701a91a2",
                    1
                ) != null
            ) {
                return ASMUtils.getInterface(
                    "b0839bcb383103419b02ffd6701a91a2",
                    1
                ).accessFunc(
                    1,
                    arrayOf<Any>(bundleModel),
                    this
                ) as TPLuckyBoxDialogFragment
            }
            // The model travels in the arguments Bundle as a Serializable, so it must implement
            // Serializable, and the framework keeps these arguments when it recreates the
            // fragment.
            val fragment = TPLuckyBoxDialogFragment()
            val args = Bundle()
            args.putSerializable(BUNDLE_NAME_LOCAL_MODEL, bundleModel)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                1
            ) != null
        ) {
            ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                1
            ).accessFunc(1, arrayOf<Any?>(savedInstanceState), this)
            return
        }
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which DialogFragment does after
        // onCreate; Dialog_LuckyBox supplies the dialog's theme.
        setStyle(STYLE_NORMAL, R.style.Dialog_LuckyBox)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                2
            ) != null
        ) {
            return ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                2
            ).accessFunc(2, arrayOf<Any?>(inflater, container, savedInstanceState), this) as View
        }
        mView = inflater.inflate(R.layout.dialog_lucky_box, container, false)
        // The cast to the non-null model type throws if the arguments or the entry are missing, so
        // the fragment must be created through newInstance.
        mData = arguments?.getSerializable(BUNDLE_NAME_LOCAL_MODEL) as TPLuckyBoxBundleModel
        // initState needs only mData, while initListener and refresh both touch the views that
        // initView looks up, so initView must come before them.
        initState()
        initView()
        initListener()
        refresh()
        return this.mView
    }

    override fun onResume() {
        if (ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                3
            ) != null
        ) {
            ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                3
            ).accessFunc(3, arrayOf<Any>(), this)
            return
        }
        super.onResume()
        // A sign-in or sign-out made while another screen was on top, such as the sign-in page
        // opened by onClickSaveToAccount, is noticed here and the current state is redrawn;
        // mIsLogin is not changed here.
        if (mIsLogin != Login.isLogin()) {
            refresh()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                4
            ) != null
        ) {
            ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                4
            ).accessFunc(4, arrayOf<Any?>(dialog), this)
            return
        }
        super.onDismiss(dialog)
        // Sent on every dismissal, whether from the close icon, a button or the system, so other
        // screens listening for this key learn the dialog has closed; the payload is an empty JSON
        // object.
        CtripEventCenter.getInstance()
            .sendMessage("event_lucky_box_dismiss", JSONObject())
    }

    private fun refresh() {
        if (ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                5
            ) != null
        ) {
            ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                5
            ).accessFunc(5, arrayOf<Any>(), this)
            return
        }
        // State 0 or any other unlisted value matches nothing and leaves the views as they are.
        when (mState) {
            STATE_HOME_WAITING_OPEN -> onHomeWaitingOpen()
            STATE_HOME_ALREADY_OPENED -> onHomeAlreadyOpened()
            STATE_HOME_FINISH_OPEN -> onHomeFinishOpen()
            STATE_PAGE_BOX_OPENING -> onPageLuckyBoxOpening()
            STATE_PAGE_BOX_OPENED -> onPageLuckyBoxOpened()
        }
    }

    /**
     * 首页-获得盲盒
     */
    private fun onHomeWaitingOpen() {
        if (ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                6
            ) != null
        ) {
            ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                6
            ).accessFunc(6, arrayOf<Any>(), this)
            return
        }
        // Reports the exposure with "-1" as the prize name because nothing has been won yet; the
        // already-claimed state reports "1" and the finished state reports the real prize name.
        dialogExposureTrace("-1")
        llContent.visibility = View.VISIBLE
        flLuckyBox.visibility = View.VISIBLE
        tvTitle.setText(R.string.key_train_title_congratulations)
        tvContent.setText(R.string.key_train_lucky_case_opening)
        tvButton.setText(R.string.key_train_button_open)
    }

    /**
     * 首页-开启盲盒完成
     */
    private fun onHomeFinishOpen() {
        if (ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                7
            ) != null
        ) {
            ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                7
            ).accessFunc(7, arrayOf<Any>(), this)
            return
        }
        // The prize name falls back to an empty string when the response has no Data.
        dialogExposureTrace(openLuckyBoxResponseModel.Data?.PrizeName ?: "")
        showLuckyBoxPrizeInfo()
        // When logged in, the user is told the prize is saved and offered more free boxes, and a
        // free-box query may follow. When logged out, the hint is hidden and the button offers
        // saving to the account, which onButtonClick routes to sign-in.
        if (Login.isLogin()) {
            tvContent.visibility = View.VISIBLE
            tvContent.setText(R.string.key_train_saved_weekly_case_hint)
            tvButton.setText(R.string.key_train_more_free_case)
            checkFreeLuckyBox()
        } else {
            tvContent.visibility = View.GONE
            tvButton.setText(R.string.key_train_save_to_my_account)
        }
    }

    /**
     * 检查免费盲盒 - 未登录再登陆情况
     */
    private fun checkFreeLuckyBox() {
        if (ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                8
            ) != null
        ) {
            ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                8
            ).accessFunc(8, arrayOf<Any>(), this)
            return
        }
        // Queries at most once per login change, because mIsLogin is set to true before the
        // request and the redraws the query triggers therefore skip it. Example: mIsLogin is
        // false, the user signs in, onResume redraws, this check sees false != true, sets true and
        // queries.
        if (mIsLogin != Login.isLogin()) {
            mIsLogin = true
            requestQueryFreeLuckyBox()
        }
    }

    /**
     * 处理盲盒奖励信息
     */
    private fun showLuckyBoxPrizeInfo() {
        if (ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                9
            ) != null
        ) {
            ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                9
            ).accessFunc(9, arrayOf<Any>(), this)
            return
        }
        llPrizeInfo.visibility = View.VISIBLE
        tvPrizeDesc.visibility = View.VISIBLE
        // Falls back to the application context when the fragment is detached, so the color and
        // drawable lookups below still have a context.
        val context = this.context ?: PalApplication.getContext()
        // With no Data only the two views above are made visible, and their text and background
        // keep whatever they held before.
        openLuckyBoxResponseModel.Data?.apply {
            tvPrizeDesc.text = PrizeName
            // Type "1" is a voucher with a value and a category, type "3" shows only the
            // no-refund-fee image, and any other type sets nothing beyond the description.
            when (PrizeType) {
                "1" -> {
                    // Placed after a line break below the value and lowercased with the device's
                    // default locale.
                    val unit =
                        "\n" + TPI18nUtil.getString(R.string.key_train_off_all_cups).lowercase(
                            Locale.getDefault()
                        )
                    // DeductionStrategyType 2 shows the raw value as a percentage, so PrizeValue
                    // 15 becomes "15%" followed by the unit line; any other strategy formats the
                    // value with StringUtil.doubleWeiPriceUK.
                    if (DeductionStrategyType != 2) {
                        tvPrizeInfo.text = StringUtil.doubleWeiPriceUK(PrizeValue) + unit
                    } else {
                        tvPrizeInfo.text = PrizeValue.toString() + "%" + unit
                    }
                    // The category picks the text color and background. Categories 3 and 4 use the
                    // same pair, and any other category keeps the color and background the view
                    // already has.
                    when (DeductionCategory) {
                        1 -> {
                            tvPrizeInfo.setTextColor(ContextCompat.getColor(context, R.color.color_price_brown))
                            tvPrizeInfo.background =
                                ContextCompat.getDrawable(context, R.drawable.image_ticket_voucher)
                        }
                        2 -> {
                            tvPrizeInfo.setTextColor(ContextCompat.getColor(context, R.color.color_white))
                            tvPrizeInfo.background =
                                ContextCompat.getDrawable(context, R.drawable.image_booking_fee_voucher)
                        }
                        3 -> {
                            tvPrizeInfo.setTextColor(ContextCompat.getColor(context, R.color.color_price_brown))
                            tvPrizeInfo.background =
                                ContextCompat.getDrawable(context, R.drawable.image_garvoria_voucher)
                        }
                        4 -> {
                            tvPrizeInfo.setTextColor(ContextCompat.getColor(context, R.color.color_price_brown))
                            tvPrizeInfo.background =
                                ContextCompat.getDrawable(context, R.drawable.image_garvoria_voucher)
                        }
                    }
                }
                "3" -> {
                    // Clears the text so that no value left over from an earlier prize stays on
                    // top of the image.
                    tvPrizeInfo.text = ""
                    tvPrizeInfo.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_refund_fee)
                }
            }
        }
    }

    /**
     * 首页-本周已领取盲盒
     */
    private fun onHomeAlreadyOpened() {
        if (ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                10
            ) != null
        ) {
            ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                10
            ).accessFunc(10, arrayOf<Any>(), this)
            return
        }
        // Reached only after the free-box query returns flag "1". It hides the prize and the title
        // and shows the claimed image with its hint.
        dialogExposureTrace("1")
        llPrizeInfo.visibility = View.GONE
        tvPrizeDesc.visibility = View.GONE
        tvTitle.visibility = View.GONE
        tvContent.visibility = View.VISIBLE
        ivOpenedWeeklyCase.visibility = View.VISIBLE
        tvContent.setText(R.string.key_train_opened_weekly_case_hint)
        tvButton.setText(R.string.key_train_more_free_case)
    }

    private fun initState() {
        if (ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                11
            ) != null
        ) {
            ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                11
            ).accessFunc(11, arrayOf<Any>(), this)
            return
        }
        // openType 1 starts the home flow. Types 2, 3 and 4 start the page flow and differ later
        // only in the last button's label and action and in the tracked page names. Any other
        // value leaves mState at 0.
        when (mData.openType) {
            1 -> {
                mState = STATE_HOME_WAITING_OPEN
            }
            2, 3, 4 -> {
                mState = STATE_PAGE_BOX_OPENING
            }
        }
    }

    private fun changeState() {
        if (ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                12
            ) != null
        ) {
            ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                12
            ).accessFunc(12, arrayOf<Any>(), this)
            return
        }
        // Only the two in-progress states advance. In any other state nothing changes: after the
        // silent free-box open in STATE_HOME_FINISH_OPEN, for example, the state stays 3 and
        // refresh just redraws it.
        when (mState) {
            STATE_HOME_WAITING_OPEN -> {
                mState = STATE_HOME_FINISH_OPEN
            }
            STATE_PAGE_BOX_OPENING -> {
                mState = STATE_PAGE_BOX_OPENED
            }
        }
    }

    private fun initView() {
        if (ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                13
            ) != null
        ) {
            ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                13
            ).accessFunc(13, arrayOf<Any>(), this)
            return
        }
        llContent = mView.findViewById(R.id.ll_content)
        tvTitle = mView.findViewById(R.id.tv_title)
        tvContent = mView.findViewById(R.id.tv_content)
        tvButton = mView.findViewById(R.id.tv_button)
        ivClose = mView.findViewById(R.id.iv_close)
        lottieOpenAnim = mView.findViewById(R.id.lottie_open_anim)
        flLuckyBox = mView.findViewById(R.id.fl_lucky_box)
        ivLuckyBoxBg = mView.findViewById(R.id.iv_lucky_box_bg)
        ivOpenedWeeklyCase = mView.findViewById(R.id.iv_opened_weekly_case)
        llPrizeInfo = mView.findViewById(R.id.ll_prize_info)
        tvPrizeInfo = mView.findViewById(R.id.tv_prize_info)
        tvPrizeDesc = mView.findViewById(R.id.tv_prize_desc)
        // 处理盲盒底部背景动画
        val animation = AnimationUtils.loadAnimation(context, R.anim.anim_rotate_360_4s)
        animation.interpolator = LinearInterpolator() // 匀速
        // The background rotation starts once the views are found and runs regardless of state;
        // the linear interpolator is set before starting so the very first turn already uses it.
        ivLuckyBoxBg.startAnimation(animation)
    }

    private fun initListener() {
        if (ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                14
            ) != null
        ) {
            ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                14
            ).accessFunc(14, arrayOf<Any>(), this)
            return
        }
        // A single button whose action depends on mState at click time; the branching lives in
        // onButtonClick.
        tvButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (ASMUtils.getInterface(
                        "939ed4e0f45c19b2de53e8dfb4ca09d8",
                        1
                    ) != null
                ) {
                    ASMUtils.getInterface(
                        "939ed4e0f45c19b2de53e8dfb4ca09d8",
                        1
                    ).accessFunc(1, arrayOf<Any?>(view), this)
                    return
                }
                onButtonClick()
            }
        })
        ivClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (ASMUtils.getInterface(
                        "bc6f8375ffd931a51056f8ded1593e35",
                        1
                    ) != null
                ) {
                    ASMUtils.getInterface(
                        "bc6f8375ffd931a51056f8ded1593e35",
                        1
                    ).accessFunc(1, arrayOf<Any?>(view), this)
                    return
                }
                dismiss()
            }
        })
        // Only the end callback does work; the other three overrides contain nothing beyond the
        // shared ASMUtils check.
        lottieOpenAnim.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator?) {
                if (ASMUtils.getInterface(
                        "ac5c4e500803a7f37619330ecb93586b",
                        2
                    ) != null
                ) {
                    ASMUtils.getInterface(
                        "ac5c4e500803a7f37619330ecb93586b",
                        2
                    ).accessFunc(2, arrayOf<Any?>(animation), this)
                    return
                }
                // For an animated open the state changes here rather than in the network callback,
                // so the prize is revealed only after the animation finishes.
                onLuckyBoxOpened()
            }

            override fun onAnimationRepeat(animation: Animator?) {
                if (ASMUtils.getInterface(
                        "ac5c4e500803a7f37619330ecb93586b",
                        4
                    ) != null
                ) {
                    ASMUtils.getInterface(
                        "ac5c4e500803a7f37619330ecb93586b",
                        4
                    ).accessFunc(4, arrayOf<Any?>(animation), this)
                    return
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
                if (ASMUtils.getInterface(
                        "ac5c4e500803a7f37619330ecb93586b",
                        3
                    ) != null
                ) {
                    ASMUtils.getInterface(
                        "ac5c4e500803a7f37619330ecb93586b",
                        3
                    ).accessFunc(3, arrayOf<Any?>(animation), this)
                    return
                }
            }

            override fun onAnimationStart(animation: Animator?) {
                if (ASMUtils.getInterface(
                        "ac5c4e500803a7f37619330ecb93586b",
                        1
                    ) != null
                ) {
                    ASMUtils.getInterface(
                        "ac5c4e500803a7f37619330ecb93586b",
                        1
                    ).accessFunc(1, arrayOf<Any?>(animation), this)
                    return
                }
            }
        })
    }

    private fun onButtonClick() {
        if (ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                15
            ) != null
        ) {
            ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                15
            ).accessFunc(15, arrayOf<Any>(), this)
            return
        }
        // STATE_PAGE_BOX_OPENING has no branch, so clicks made while a page-flow box is being
        // opened are ignored. In the finished home state the login status is read again at click
        // time instead of relying on the label.
        when (mState) {
            STATE_HOME_WAITING_OPEN -> {
                onClickOpenLuckyBox()
            }
            STATE_HOME_ALREADY_OPENED -> {
                onClickMoreFreeCase()
            }
            STATE_HOME_FINISH_OPEN -> {
                if (Login.isLogin()) {
                    onClickMoreFreeCase()
                } else {
                    onClickSaveToAccount()
                }
            }
            STATE_PAGE_BOX_OPENED -> {
                if (hasLuckyBox()) {
                    onClickOpenNextCase()
                } else {
                    onClickNoLuckyBox()
                }
            }
        }
    }

    private fun hasLuckyBox(): Boolean {
        if (ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                16
            ) != null
        ) {
            return ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                16
            ).accessFunc(16, arrayOf<Any>(), this) as Boolean
        }
        // True while a box after the current index remains. With three boxes, mIndex 0 or 1 gives
        // true and mIndex 2 gives false. A null or empty list makes the bound -1, and since mIndex
        // never drops below -1 the result is false.
        return mIndex < (mData.boxList?.size ?: 0) - 1
    }

    private fun onClickOpenLuckyBox() {
        if (ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                17
            ) != null
        ) {
            ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                17
            ).accessFunc(17, arrayOf<Any>(), this)
            return
        }
        // Called with all defaults: an empty order id, animation on and an empty box id, so the
        // success callback selects none of the three animation files.
        requestOpenLuckyBox()
        // The trace payload is JSON built by string concatenation; eventName "Week" gives
        // {"ActivityName" : "Week"}.
        val hy = "{\"ActivityName\" : \"" + mData.eventName + "\"}"
        UKTraceBase.setBaseTrace(
            PageInfo.TP_UK_MAIN_PAGE,
            UKTraceInfo.TP_HOME_PAGE_TRACE,
            "supernatant_open",
            hy
        )
    }

    private fun onClickSaveToAccount() {
        if (ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                18
            ) != null
        ) {
            ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                18
            ).accessFunc(18, arrayOf<Any>(), this)
            return
        }
        // Sets the tracking source before leaving for sign-in. On return, onResume notices the
        // login change and redraws the finished state, which then runs checkFreeLuckyBox.
        UbtUtil.updateUbtSource("window_product", context)
        RouterHelper.goTo_SignIn_Index(context)
        val hy =
            "{\"ActivityName\" : \"" + mData.eventName + "\", \"PrizeName\" : \"" + openLuckyBoxResponseModel.Data?.PrizeName + "\"}"
        UKTraceBase.setBaseTrace(
            PageInfo.TP_UK_MAIN_PAGE,
            UKTraceInfo.TP_HOME_PAGE_TRACE,
            "supernatant_toaccount",
            hy
        )
    }

    private fun onClickMoreFreeCase() {
        if (ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                19
            ) != null
        ) {
            ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                19
            ).accessFunc(19, arrayOf<Any>(), this)
            return
        }
        UbtUtil.updateUbtSource("window_product", context)
        // Opens the lucky-box activity page and then closes this dialog; the trace below still
        // runs after dismiss is called.
        ActivityPalHelper.showNoTitleJsNativeActivity(context, WebUrlHelper.getLuckyBoxActivityUrl())
        dismiss()
        // The already-claimed state reports "1" as the prize name, matching its exposure trace.
        // Other states report the opened prize, which concatenates as the text "null" when Data is
        // missing.
        val prizeName = if (mState == STATE_HOME_ALREADY_OPENED)
            "1" else openLuckyBoxResponseModel.Data?.PrizeName
        val hy =
            "{\"ActivityName\" : \"" + mData.eventName + "\", \"PrizeName\" : \"" + prizeName + "\"}"
        UKTraceBase.setBaseTrace(
            PageInfo.TP_UK_MAIN_PAGE,
            UKTraceInfo.TP_HOME_PAGE_TRACE,
            "supernatant_toactivity",
            hy
        )
    }

    /**
     * 开启盲盒
     *
     * @param boxOrderId 盲盒开启订单Id
     * @param showAnim   是否显示动画
     * @param luckyBoxId 盲盒Id，决定开启动画
     */
    private fun requestOpenLuckyBox(boxOrderId: String = "", showAnim: Boolean = true, luckyBoxId: String? = "") {
        if (ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                20
            ) != null
        ) {
            ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                20
            ).accessFunc(20, arrayOf<Any?>(boxOrderId, showAnim, luckyBoxId), this)
            return
        }
        // Only the order id goes into the request; showAnim and luckyBoxId are used only by the
        // callback below.
        val model = TPOpenLuckyBoxRequestModel()
        val model1 = TPOpenLuckyBoxRequestDataModel()
        model1.setLuckyBoxOrderId(boxOrderId)
        model.Data = model1
        TrainService.getInstance().requestOpenLuckyBox(
            context,
            model,
            object : PalCallBack<TPOpenLuckyBoxResponseModel>() {
                override fun onSuccess(
                    json: String,
                    responseModel: TPOpenLuckyBoxResponseModel
                ) {
                    if (ASMUtils.getInterface(
                            "6c2f1bab46547777c712280ee1ce1213",
                            1
                        ) != null
                    ) {
                        ASMUtils.getInterface(
                            "6c2f1bab46547777c712280ee1ce1213",
                            1
                        ).accessFunc(1, arrayOf<Any>(json, responseModel), this)
                        return
                    }
                    // A response that arrives after the activity is gone is dropped before any
                    // field or view is touched.
                    if (CommonUtils.isActivityKilled(getActivity())) {
                        return
                    }
                    // Stored before the animation starts so that the state handlers reached from
                    // the animation's end can read it.
                    openLuckyBoxResponseModel = responseModel
                    if (showAnim) {
                        // Box ids 10001, 10002 and 10003 each select their own Lottie file; any
                        // other id leaves the view's current animation in place.
                        when (luckyBoxId) {
                            "10001" -> {
                                lottieOpenAnim.setAnimation("lottie/openRedLuckyBox.json")
                            }
                            "10002" -> {
                                lottieOpenAnim.setAnimation("lottie/openBlueLuckyBox.json")
                            }
                            "10003" -> {
                                lottieOpenAnim.setAnimation("lottie/openGoldLuckyBox.json")
                            }
                        }
                        // The content panel is hidden while the animation plays and shown again in
                        // onLuckyBoxOpened.
                        llContent.visibility = View.GONE
                        lottieOpenAnim.visibility = View.VISIBLE
                        lottieOpenAnim.playAnimation()
                    } else {
                        // Without an animation there is no end callback, so the transition and
                        // redraw happen here right away.
                        changeState()
                        refresh()
                    }
                }

                override fun onFail(code: Int, message: String?) {
                    if (ASMUtils.getInterface(
                            "6c2f1bab46547777c712280ee1ce1213",
                            2
                        ) != null
                    ) {
                        ASMUtils.getInterface(
                            "6c2f1bab46547777c712280ee1ce1213",
                            2
                        ).accessFunc(2, arrayOf<Any?>(code, message), this)
                        return
                    }
                    if (CommonUtils.isActivityKilled(getActivity())) {
                        return
                    }
                    // A failure leaves mState as it was. In the home waiting state the button
                    // still opens, so another click retries, while in the page flow the state
                    // stays at opening.
                    MaterialToast.showToast(message)
                }
            })
    }

    /**
     * 查询免单盲盒，检查是否可以开启
     */
    private fun requestQueryFreeLuckyBox() {
        if (ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                21
            ) != null
        ) {
            ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                21
            ).accessFunc(21, arrayOf<Any>(), this)
            return
        }
        TrainService.getInstance().requestQueryFreeLuckyBox(
            context,
            object : PalCallBack<TPQueryFreeLuckyBoxResponseModel>() {
                override fun onSuccess(
                    json: String,
                    responseModel: TPQueryFreeLuckyBoxResponseModel
                ) {
                    if (ASMUtils.getInterface(
                            "f3f5a2243d5202a4d8cbb6f80fa9a33b",
                            1
                        ) != null
                    ) {
                        ASMUtils.getInterface(
                            "f3f5a2243d5202a4d8cbb6f80fa9a33b",
                            1
                        ).accessFunc(1, arrayOf<Any>(json, responseModel), this)
                        return
                    }
                    if (CommonUtils.isActivityKilled(getActivity())) {
                        return
                    }
                    // With no Data, nothing changes and no redraw happens. With a flag other than
                    // "0" or "1", the state is kept and redrawn.
                    responseModel.Data?.let {
                        it.FreeLuckyBoxFlag?.let {
                            when (it) {
                                "0" -> {
                                    // 可以开启盲盒
                                    this@TPLuckyBoxDialogFragment.requestOpenLuckyBox(showAnim = false)
                                }
                                "1" -> {
                                    // 本周已领取盲盒
                                    mState =
                                        STATE_HOME_ALREADY_OPENED
                                }
                            }
                        }
                        // This redraw runs immediately. For flag "0" it happens before the open
                        // response arrives, and that response redraws again.
                        refresh()
                    }
                }

                override fun onFail(code: Int, message: String?) {
                    if (ASMUtils.getInterface(
                            "f3f5a2243d5202a4d8cbb6f80fa9a33b",
                            2
                        ) != null
                    ) {
                        ASMUtils.getInterface(
                            "f3f5a2243d5202a4d8cbb6f80fa9a33b",
                            2
                        ).accessFunc(2, arrayOf<Any?>(code, message), this)
                        return
                    }
                    if (CommonUtils.isActivityKilled(getActivity())) {
                        return
                    }
                    // The state is left unchanged on failure; a later login change seen by
                    // onResume does not query again, because mIsLogin is already true.
                    MaterialToast.showToast(message)
                }
            })
    }

    /**
     * 盲盒-开启完成动画回调
     */
    private fun onLuckyBoxOpened() {
        if (ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                22
            ) != null
        ) {
            ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                22
            ).accessFunc(22, arrayOf<Any>(), this)
            return
        }
        // Brings the content panel back, hides the box graphic and the animation, and then
        // advances the state and redraws to show the prize.
        llContent.visibility = View.VISIBLE
        flLuckyBox.visibility = View.GONE
        lottieOpenAnim.visibility = View.GONE
        changeState()
        refresh()
    }

    /**
     * 卡券开启弹窗
     */
    private fun onPageLuckyBoxOpening() {
        if (ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                23
            ) != null
        ) {
            ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                23
            ).accessFunc(23, arrayOf<Any>(), this)
            return
        }
        tvTitle.setText(R.string.key_train_title_congratulations)
        mData.boxList?.let {
            // Stops once every box has been requested: with two boxes and mIndex 1, 1 + 1 >= 2
            // returns without a request.
            if (mIndex + 1 >= it.size) {
                return
            }
            // The index advances before the request so that hasLuckyBox and buttonClickTrace refer
            // to the box being opened.
            mIndex++
            val bean = it[mIndex]
            // A null order id still consumes the index but sends no request and plays no
            // animation, so the state stays at opening.
            if (bean.LuckBoxOrderId != null) {
                requestOpenLuckyBox(bean.LuckBoxOrderId!!, luckyBoxId = bean.LuckyBoxId)
            }
        }
    }

    /**
     * 卡券开启结果弹窗
     */
    private fun onPageLuckyBoxOpened() {
        if (ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                24
            ) != null
        ) {
            ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                24
            ).accessFunc(24, arrayOf<Any>(), this)
            return
        }
        showLuckyBoxPrizeInfo()
        // openType 3 ends with a plain acknowledgement label and the other page types with a link
        // to the user's awards; a remaining box always takes priority over both.
        val isTypeThree = mData.openType == 3
        tvContent.setText(R.string.key_train_award_saved_your_account)
        tvButton.setText(
            when {
                hasLuckyBox() -> R.string.key_train_open_next_case
                isTypeThree -> R.string.key_train_got_it
                else -> R.string.key_train_view_my_awards
            }
        )
    }

    private fun onClickOpenNextCase() {
        if (ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                25
            ) != null
        ) {
            ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                25
            ).accessFunc(25, arrayOf<Any>(), this)
            return
        }
        // Going back to the opening state makes refresh request the box after mIndex.
        mState = STATE_PAGE_BOX_OPENING
        refresh()
        buttonClickTrace("opennext")
    }

    private fun onClickNoLuckyBox() {
        if (ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                26
            ) != null
        ) {
            ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                26
            ).accessFunc(26, arrayOf<Any>(), this)
            return
        }
        val isTypeThree = mData.openType == 3
        // openType 3 only closes the dialog. Types 2 and 4 also open the order details page when
        // an order id is present.
        if (!isTypeThree) {
            mData.orderId?.let {
                TrainCRNRouter.gotoCRNPalStoreOrderDetailsPage(it)
            }
        }
        dismiss()
        // The click key is "gotit" for openType 3 and "myrewards" otherwise, sent after dismiss
        // has been called.
        buttonClickTrace(if (isTypeThree) "gotit" else "myrewards")
    }

    private fun buttonClickTrace(clickKey: String) {
        if (ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                27
            ) != null
        ) {
            ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                27
            ).accessFunc(27, arrayOf<Any>(clickKey), this)
            return
        }
        // Reads the box at mIndex, so it relies on a page-flow open having advanced the index.
        // webView and nativeView stay empty for an openType outside 2 to 4.
        mData.boxList?.let {
            if (it[mIndex] != null) {
                var webView = ""
                var nativeView = ""
                val hy =
                    "{\"ProductId\" : \"" + mData.productId + "\", \"PrizeName\" : \"" + openLuckyBoxResponseModel.Data?.PrizeName + "\"}"
                when (mData.openType) {
                    2 -> {
                        webView = PageInfo.TP_PAL_STORE_ORDER_LIST_PAGE
                        nativeView = UKTraceInfo.TP_PAL_STORE_LIST_TRACE
                    }
                    3 -> {
                        webView = PageInfo.TP_PAL_STORE_ORDER_DETAILS_PAGE
                        nativeView = UKTraceInfo.TP_PAL_STORE_DETAIL_TRACE
                    }
                    4 -> {
                        webView = PageInfo.TP_PAL_STORE_ORDER_PAY_COMPLETE_PAGE
                        nativeView = UKTraceInfo.TP_PAL_STORE_PAY_COMPLETE_TRACE
                    }
                }
                // The order id goes through toString, so a null id is sent as the text "null";
                // "magiccase" is passed as a fixed value.
                UKTraceHelperV2.sendLuckyBoxClickTrace(
                    webView,
                    nativeView,
                    clickKey,
                    hy,
                    mData.orderId.toString(),
                    "magiccase"
                )
            }
        }
    }

    private fun dialogExposureTrace(prizeName: String) {
        if (ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                28
            ) != null
        ) {
            ASMUtils.getInterface(
                "048c0ef7faba37a69931a2f55ab10c64",
                28
            ).accessFunc(28, arrayOf<Any>(prizeName), this)
            return
        }
        // Payload example: eventName "Week" with prizeName "-1" gives {"ActivityName" : "Week",
        // "PrizeName" : "-1"}.
        val hy = "{\"ActivityName\" : \"" + mData.eventName + "\", \"PrizeName\" : \"" +
                prizeName + "\"}"
        UKTraceBase.setExposureTrace(
            PageInfo.TP_UK_MAIN_PAGE,
            UKTraceInfo.TP_EXPOSE_HOME_PAGE_TRACE,
            "Supernatant",
            hy
        )
    }
}
