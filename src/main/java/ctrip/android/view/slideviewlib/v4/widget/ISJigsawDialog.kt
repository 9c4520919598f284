/*
 * Runs a slide-puzzle check in a dialog. It draws the background and piece images from
 * resultModel, turns the final slider position and drag track into a verify request, and handles
 * the refresh and verify callbacks. Each callback hides the loading overlay and may show a timed
 * alert that stands in for the slider. resultModel is shared state: refreshView draws its images
 * and viewSlideFinish reads its sizes, so each branch that replaces it then calls refreshView.
 * Outcomes go to securityCheck as success, cancel, failure when the context is invalid, or a
 * handoff to the icon dialog.
 */
package ctrip.android.view.slideviewlib.v4.widget

import android.content.Context
import android.graphics.Point
import android.view.View

import ctrip.android.view.slideviewlib.SecurityCheckManager
import ctrip.android.view.slideviewlib.common.ISTipsConstants
import ctrip.android.view.slideviewlib.common.enums.CheckResultType
import ctrip.android.view.slideviewlib.common.model.RequestModel
import ctrip.android.view.slideviewlib.common.model.ResultModel
import ctrip.android.view.slideviewlib.common.model.VerifyMsgModel
import ctrip.android.view.slideviewlib.common.widget.ISBaseDialog
import ctrip.android.view.slideviewlib.common.widget.ISTextView
import ctrip.android.view.slideviewlib.common.widget.ISTooltips
import ctrip.android.view.slideviewlib.databinding.Is4JigsawDialogBinding
import ctrip.android.view.slideviewlib.util.ISJsonUtil
import ctrip.android.view.slideviewlib.util.ISThreadUtil
import ctrip.android.view.slideviewlib.util.ISUbtUtil
import ctrip.android.view.slideviewlib.util.ISUtil
import ctrip.android.view.slideviewlib.v4.SecurityCheck
import ctrip.android.view.slideviewlib.v4.abilities.RefreshJigsawAbility
import ctrip.android.view.slideviewlib.v4.abilities.VerifyJigsawAbility

/**
 * isRtl is passed to the window fill, the slider and the puzzle image, so all three are mirrored
 * together.
 */
class ISJigsawDialog @JvmOverloads constructor(
    context: Context,
    private val securityCheck: SecurityCheck,
    private var resultModel: ResultModel,
    private val isRtl: Boolean = false
) : ISBaseDialog(context),
    RefreshJigsawAbility,
    VerifyJigsawAbility,
    View.OnClickListener, ISSlideButton.ViewSlideListener {

    /**
     * Set only on a DONE verify result; from then on the close button does nothing, so cancel
     * cannot follow a success during the one-second delay before dismissal.
     */
    private var isSuccessful = false
    /**
     * Inflated as a field initializer, so it already exists when the init block runs.
     */
    private val binding = Is4JigsawDialogBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        fillWindow(isRtl)
        /** 业务初始化 */
        binding.title.setFontStyle(securityCheck.font.medium_18, 18f, ISTextView.Weight.MEDIUM)
        binding.title.text = ISTipsConstants.V4.TITLE
        binding.slideView.setFontStyle(
            securityCheck.font.medium_13,
            13f,
            ISTextView.Weight.MEDIUM
        )
        binding.slideView.text = ISTipsConstants.V4.JIGSAW_PROCESS
        // Registers this dialog as the slide listener, so drag events come back to viewSliding and
        // viewSlideFinish.
        binding.slideView.initView(isRtl, this)
        binding.refreshText.setFontStyle(
            securityCheck.font.regular_14,
            14f,
            ISTextView.Weight.REGULAR
        )
        binding.refreshText.text = ISTipsConstants.V4.REFRESH
        binding.infoText.setFontStyle(securityCheck.font.regular_14, 14f, ISTextView.Weight.REGULAR)
        binding.infoText.text = ISTipsConstants.V4.INFO
        binding.infoTooltips.bindWindow(window)
        /** 绑定点击事件 */
        binding.close.setOnClickListener(this)
        binding.refresh.setOnClickListener(this)
        binding.info.setOnClickListener(this)
        /** 初始化展示 */
        refreshView(true)
    }

    /**
     * 判断alert框显示中
     * */
    private fun isAlertShowing(): Boolean {
        // True between a showAlert call with a valid type and the delayed call that clears it;
        // refresh clicks are ignored during that time.
        return binding.alertText.visibility == View.VISIBLE
    }

    /**
     * 判断loading状态
     * */
    private fun isLoading(): Boolean {
        // Visible from the moment a refresh or verify request is sent until its callback runs.
        return binding.loadingLayout.root.visibility == View.VISIBLE
    }

    /**
     * 刷新界面
     * @param isInit 是否初始化界面
     * */
    private fun refreshView(isInit: Boolean = false) {
        /** 埋点 */
        ISUbtUtil.trace(
            "IBU_Pub_Account_CaptchaComponentV4_expo",
            mutableMapOf(Pair("processType", "slidePuzzle")),
            securityCheck.requestModel
        )
        /** 更新界面 */
        binding.slideImage.initView(
            ISUtil.base64ToBitmap(resultModel.risk_info?.process_value?.processed_image),
            ISUtil.base64ToBitmap(resultModel.risk_info?.process_value?.jigsaw_image),
            isRtl
        )
        // A new dialog's slider is already at the start; on later refreshes it is reset to match
        // the new images.
        if (!isInit) binding.slideView.reset()
        binding.slideView.isEnabled = true
    }

    /**
     * 显示alert提示框
     * @param type 提示类型（1、2、3）
     * @param message 提示信息
     * */
    private fun showAlert(type: Int? = null, message: String = "") {
        // Only types 1 to 3 with a non-blank message show the alert; any other call, such as
        // showAlert() or showAlert(2, ""), hides it and brings the slider back.
        if ((type == 1 || type == 2 || type == 3) && message.isNotBlank()) {
            binding.alertText.setAlert(type, message)
            /** 显示alert框 */
            binding.alertText.visibility = View.VISIBLE
            // INVISIBLE hides the slider but keeps its space in the layout.
            binding.slideView.visibility = View.INVISIBLE
        } else {
            /** 隐藏alert框 */
            binding.alertText.visibility = View.GONE
            binding.slideView.visibility = View.VISIBLE
        }
    }

    /**
     * 显示或隐藏Loading框
     * @param show 是否显示loading
     * */
    private fun showLoading(show: Boolean) {
        binding.loadingLayout.root.visibility = if (show) View.VISIBLE else View.GONE
        // The slider cannot be dragged while a request is in flight.
        binding.slideView.isEnabled = !show
    }

    /**
     * 点击事件
     * */
    override fun onClick(v: View?) {
        // A click on any view is traced at the end, but early returns skip the trace.
        val parameters = mutableMapOf(Pair("processType", "slidePuzzle"))
        when (v) {
            binding.close -> {
                if (isSuccessful) return
                parameters["clickPos"] = "close"
                dismiss()
                securityCheck.onCancel()
            }
            binding.refresh -> {
                // Avoids a second request while one is pending and avoids hiding a timed alert.
                if (isLoading() || isAlertShowing()) return
                parameters["clickPos"] = "refresh"
                showLoading(true)
                binding.slideView.reset()
                // The outcome arrives in onRefreshJigsawResult, which hides the loading overlay.
                refreshJigsaw(securityCheck.groupType, securityCheck.requestModel)
            }
            binding.info -> {
                parameters["clickPos"] = "info"
                binding.infoTooltips.showText(
                    text = ISTipsConstants.V4.INFO_DETAIL,
                    config = ISTooltips.Config(textAppearance = securityCheck.font.regular_13)
                )
            }
        }
        ISUbtUtil.trace("IBU_Pub_Account_CaptchaComponentV4_click", parameters, securityCheck.requestModel)
    }

    /**
     * 刷新回调
     * */
    override fun onRefreshJigsawResult(
        type: CheckResultType,
        resultModel: ResultModel?,
        errorCode: Int?,
        errorMsg: String?
    ) {
        /** 做下活判断 */
        if (ISUtil.isContextInvalid(context)) {
            // If the context is no longer valid, the UI is left untouched, failure -1002 is
            // reported, and the method returns.
            ISUbtUtil.traceReturn("Context is invalid! [ISJigsawDialog.onRefreshJigsawResult]",
                requestModel = securityCheck?.requestModel)
            securityCheck?.onFail(-1002, "Context is invalid!")
            return
        }
        showLoading(false)
        // Only a DONE result with a model replaces the puzzle; any other case shows a type 2 alert
        // for one second and then redraws the current images.
        if (type == CheckResultType.DONE && resultModel != null) {
            this.resultModel = resultModel
            refreshView()
            showAlert()
        } else {
            showAlert(2, ISTipsConstants.V4.REFRESH_FAIL)
            ISThreadUtil.runOnUiThread({
                showAlert()
                refreshView()
            }, 1000)
        }
    }

    /**
     * 验证回调
     * */
    override fun onVerifyJigsawResult(
        type: CheckResultType,
        resultModel: ResultModel?,
        token: String?,
        rid: String?,
        errorCode: Int?,
        errorMsg: String?
    ) {
        /** 做下活判断 */
        if (ISUtil.isContextInvalid(context)) {
            ISUbtUtil.traceReturn("Context is invalid! [ISJigsawDialog.onVerifyJigsawResult]",
                requestModel = securityCheck?.requestModel)
            securityCheck?.onFail(-1002, "Context is invalid!")
            return
        }
        /** 隐藏Loading框 */
        showLoading(false)
        when (type) {
            CheckResultType.DONE -> {
                // Set before the delay so that close clicks are ignored until dismissal.
                isSuccessful = true
                showAlert(1, ISTipsConstants.V4.VERIFY_SUCCESS)
                // After one second the dialog closes and the token and rid are passed on, with
                // empty strings for null values.
                ISThreadUtil.runOnUiThread({
                    dismiss()
                    securityCheck.onSuccess(token ?: "", rid ?: "")
                }, 1000)
            }
            CheckResultType.STEP_1 -> {
                // STEP_1 brings a new puzzle to solve; a null model here throws.
                this.resultModel = resultModel!!
                refreshView()
            }
            CheckResultType.STEP_2 -> {
                dismiss()
                // STEP_2 closes this dialog and moves the check to the icon dialog with the
                // returned model.
                securityCheck.toIconDialog(resultModel!!)
            }
            CheckResultType.ERROR -> {
                // After a network error the slider goes back to the start, and the type 3 alert is
                // shown for one second.
                binding.slideView.reset()
                showAlert(3, ISTipsConstants.NETWORK_FAIL)
                ISThreadUtil.runOnUiThread({
                    showAlert()
                }, 1000)
            }
            CheckResultType.REFUSED -> {
                // Handled like ERROR but with the refused message; viewSlideFinish also sends
                // oversized drags here.
                binding.slideView.reset()
                showAlert(3, ISTipsConstants.V4.VERIFY_REFUSED)
                ISThreadUtil.runOnUiThread({
                    showAlert()
                }, 1000)
            }
            else -> {
            }
        }
    }

    /**
     * 扩展刷新方法
     * */
    override fun refreshJigsaw(
        groupType: SecurityCheckManager.GroupType,
        requestModel: RequestModel
    ) {
        // Calls the implementation in RefreshJigsawAbility.
        super<RefreshJigsawAbility>.refreshJigsaw(groupType, requestModel)
    }

    /**
     * 扩展验证方法
     * */
    override fun verifyJigsaw(
        groupType: SecurityCheckManager.GroupType,
        requestModel: RequestModel,
        verifyMessage: VerifyMsgModel
    ) {
        super<VerifyJigsawAbility>.verifyJigsaw(groupType, requestModel, verifyMessage)
    }

    /**
     * 滑动开始
     * */
    override fun viewSlideStart() {
    }

    /**
     * 滑动中
     * */
    override fun viewSliding(percent: Float) {
        // The drag percent moves the puzzle piece along with the slider.
        binding.slideImage.setProgress(percent)
    }

    /**
     * 滑动完成
     * */
    override fun viewSlideFinish(
        slidingTime: String,
        slidingTrackPointList: List<Point>,
        percent: Float
    ) {
        // Missing sizes become 0, which makes the offset 0.
        val bigWidth = resultModel.param?.size?.big_width?.toInt() ?: 0
        val width = resultModel.param?.size?.width?.toInt() ?: 0
        // Maps the slider percent onto the piece's travel range, truncated toward zero. For
        // example, bigWidth 280, width 60 and percent 0.5 give (220 × 0.5) = "110".
        val offset = ((bigWidth - width) * percent).toInt().toString()
        // A drag with more than 240 track points is refused locally with code -1, and no request
        // is sent.
        val verifyMessage = if (slidingTrackPointList.size > 240) {
            onVerifyJigsawResult(CheckResultType.REFUSED, null, null, null, -1, "")
            return
        } else VerifyMsgModel(
            cost = slidingTime,
            value = ISJsonUtil.toJson(slidingTrackPointList),
            offset = offset
        )
        // Loading is shown before the request, and onVerifyJigsawResult hides it.
        showLoading(true)
        verifyJigsaw(securityCheck.groupType, securityCheck.requestModel, verifyMessage)
    }
}
