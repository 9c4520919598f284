/*
 * Runs an icon-click verification dialog. It draws a large image and a small hint image from the
 * current ResultModel, collects the points the user taps on the large image, and submits them
 * through VerifyIconAbility. Results return through onVerifyIconResult and onRefreshIconResult,
 * which show a one-second alert and then dismiss, re-render or re-enable input. The resultModel,
 * iconPoints, loading and alert state are shared by the click handler and both callbacks. The
 * loading and alert visibility double as locks that reject refresh and submit clicks while a
 * request or message is pending.
 */
package ctrip.android.view.slideviewlib.v4.widget

import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.eltatro.train.R
import ctrip.android.view.slideviewlib.common.ISTipsConstants
import ctrip.android.view.slideviewlib.common.enums.CheckResultType
import ctrip.android.view.slideviewlib.common.model.ResultModel
import ctrip.android.view.slideviewlib.common.model.VerifyMsgModel
import ctrip.android.view.slideviewlib.common.widget.ISBaseDialog
import ctrip.android.view.slideviewlib.common.widget.ISTextView
import ctrip.android.view.slideviewlib.common.widget.ISTooltips
import ctrip.android.view.slideviewlib.common.widget.ISTouchImageView
import ctrip.android.view.slideviewlib.databinding.Is4IconDialogBinding
import ctrip.android.view.slideviewlib.util.EncodeUtil
import ctrip.android.view.slideviewlib.util.ISFastClickUtil
import ctrip.android.view.slideviewlib.util.ISJsonUtil
import ctrip.android.view.slideviewlib.util.ISThreadUtil
import ctrip.android.view.slideviewlib.util.ISUbtUtil
import ctrip.android.view.slideviewlib.util.ISUtil
import ctrip.android.view.slideviewlib.v4.SecurityCheck
import ctrip.android.view.slideviewlib.v4.abilities.RefreshIconAbility
import ctrip.android.view.slideviewlib.v4.abilities.VerifyIconAbility

/**
 * isRtl is only forwarded to fillWindow, and the constructor's resultModel is only the first
 * puzzle, since later server responses replace the field.
 */
class ISIconDialog(context: Context, private val securityCheck: SecurityCheck, resultModel: ResultModel, private val isRtl: Boolean = false)
    : ISBaseDialog(context), RefreshIconAbility, VerifyIconAbility, View.OnClickListener, ISTouchImageView.OnTouchIconListener {

    private val binding = Is4IconDialogBinding.inflate(LayoutInflater.from(context))

    /**
     * This is replaced by a successful refresh or a STEP_2 verify result, and refreshView always
     * renders from whatever it holds at call time.
     */
    private var resultModel: ResultModel

    /**
     * Written only by onTouchIcon and emptied by refreshView, so a submit sends the selection made
     * on the image currently shown.
     */
    private val iconPoints: ArrayList<PointF> = arrayListOf()

    /**
     * Set once at construction and never reset, so the stt sent on submit counts from when the
     * dialog opened, including any refreshes since.
     */
    private var startTime: Long = 0

    /**
     * Becomes true only on a DONE verify result, after which the close button is ignored while the
     * delayed success callback is pending.
     */
    private var isSuccessful: Boolean = false

    init {
        this.resultModel = resultModel

        setContentView(binding.root)
        fillWindow(isRtl)

        binding.title.setFontStyle(this@ISIconDialog.securityCheck.font.medium_18, 18f, ISTextView.Weight.MEDIUM)
        binding.title.text = ISTipsConstants.V4.TITLE

        binding.smallText.setFontStyle(this@ISIconDialog.securityCheck.font.medium_13, 13f, ISTextView.Weight.MEDIUM)
        binding.smallText.text = ISTipsConstants.V4.SELECT_NO_TOUCH

        binding.refreshText.setFontStyle(this@ISIconDialog.securityCheck.font.regular_13, 13f, ISTextView.Weight.REGULAR)
        binding.refreshText.text = ISTipsConstants.V4.REFRESH

        binding.infoText.setFontStyle(this@ISIconDialog.securityCheck.font.regular_13, 13f, ISTextView.Weight.REGULAR)
        binding.infoText.text = ISTipsConstants.V4.INFO

        binding.confirm.setText(ISTipsConstants.V4.SUBMIT)

        binding.infoTooltips.bindWindow(window)

        binding.close.setOnClickListener(this)
        binding.refresh.setOnClickListener(this)
        binding.info.setOnClickListener(this)
        binding.confirm.setOnClickListener(this)

        // Renders the first puzzle before the timer starts, so image decoding is excluded from the
        // elapsed time.
        refreshView()

        startTime = System.currentTimeMillis()
    }

    /**
     * 信息提示框是否显示中
     * @return Boolean
     */
    private fun isAlertShowing(): Boolean {
        return binding.alertText.visibility == View.VISIBLE
    }

    /**
     * 加载框是否显示中
     * @return Boolean
     */
    private fun isLoading(): Boolean {
        return binding.loadingLayout.root.visibility == View.VISIBLE
    }

    private fun refreshView() {
        // Decrypts param.auto and parses it as an integer; a negative value, a null or
        // undecryptable value, or non-numeric text all fall back to 5, which is then passed to the
        // large image view.
        val labelNum = try {
            EncodeUtil.aesDecryptV4(resultModel.param?.auto).toInt().takeIf { it >= 0 } ?: 5
        } catch (e: Exception) {
            5
        }

        ISUbtUtil.trace("IBU_Pub_Account_CaptchaComponentV4_expo", mutableMapOf("processType" to "clickIcon", "info" to labelNum.toString()), this@ISIconDialog.securityCheck.requestModel)

        // Old taps belong to the previous image, so they are discarded before the new one is
        // drawn; inputs are re-enabled because verify results disable them.
        iconPoints.clear()
        binding.bigImage.initView(ISUtil.base64ToBitmap(resultModel.risk_info?.process_value?.big_image), labelNum, this@ISIconDialog)
        binding.smallImage.setImageBitmap(ISUtil.base64ToBitmap(resultModel.risk_info?.process_value?.small_image))
        binding.bigImage.isEnabled = true
        binding.confirm.isEnabled = true
    }

    /**
     * The alert takes the small layout's place only for type 1, 2 or 3 with a non-blank message;
     * any other call, including one with no arguments, hides the alert and restores the small
     * layout.
     */
    private fun showAlert(type: Int? = null, message: String = "") {
        if ((type == 1 || type == 2 || type == 3) && message.isNotBlank()) {
            binding.alertText.setAlert(type, message)
            binding.alertText.visibility = View.VISIBLE
            binding.smallLayout.visibility = View.INVISIBLE
        } else {
            binding.alertText.visibility = View.GONE
            binding.smallLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Confirm stays enabled while loading; repeat submits are rejected instead by the isLoading
     * check in onClick, and the translucent foreground only dims the hint area.
     */
    private fun showLoading(show: Boolean) {
        binding.loadingLayout.root.visibility = if (show) View.VISIBLE else View.GONE
        binding.bigImage.isEnabled = !show
        binding.smallLayout.foreground = if (show) ColorDrawable(ContextCompat.getColor(context, R.color.IS_ContentWhite_0_9)) else null
    }

    override fun onClick(v: View?) {
        // Every traced click carries processType, and each accepted branch adds clickPos.
        val ubtMap = mutableMapOf("processType" to "clickIcon")
        when (v) {
            binding.close -> {
                if (isSuccessful) {
                    return
                }

                ubtMap["clickPos"] = "close"

                dismiss()
                securityCheck.onCancel()
            }
            binding.refresh -> {
                // Ignoring refresh while loading or while an alert is up keeps the pending
                // one-second callbacks from racing a new image.
                if (isLoading() || isAlertShowing()) {
                    return
                }

                ubtMap["clickPos"] = "refresh"

                showLoading(true)
                // Clears any leftover alert so the small layout is visible when the refreshed hint
                // image arrives.
                showAlert()
                refreshIcon(securityCheck.groupType, securityCheck.requestModel)
            }
            binding.info -> {
                ubtMap["clickPos"] = "info"

                binding.infoTooltips.showText(ISTipsConstants.V4.INFO_DETAIL, ISTooltips.Config(textAppearance = securityCheck.font.regular_13))
            }
            binding.confirm -> {
                if (isLoading() || isAlertShowing()) {
                    return
                }

                // Beyond the loading and alert checks, rapid repeat taps are dropped by the shared
                // fast-click guard.
                if (ISFastClickUtil.isFastClick()) {
                    return
                }

                ubtMap["clickPos"] = "submit"
                ubtMap["info"] = iconPoints.size.toString()

                // Points are flattened into x, y pairs; taps at (10, 20) and (30, 40) become
                // [10.0, 20.0, 30.0, 40.0] before JSON encoding, with info "2".
                val data = ArrayList<Float>()

                iconPoints.forEach { point ->
                    data.add(point.x)
                    data.add(point.y)
                }

                val dataStr = ISJsonUtil.toJson(data)

                showLoading(true)

                // stt is the milliseconds between construction and this submit, sent as a string.
                verifyIcon(
                    securityCheck.groupType,
                    securityCheck.requestModel,
                    VerifyMsgModel(
                        dataStr = dataStr,
                        stt = (System.currentTimeMillis() - startTime).toString()
                    )
                )
            }
        }

        // Early returns skip this trace, so rejected clicks are not reported; a click on any other
        // view is traced with processType only.
        ISUbtUtil.trace("IBU_Pub_Account_CaptchaComponentV4_click", ubtMap, this@ISIconDialog.securityCheck.requestModel)
    }

    override fun onRefreshIconResult(type: CheckResultType, resultModel: ResultModel?, errorCode: Int?, errorMsg: String?) {
        // When the context is invalid, no view is touched, and the failure is reported to
        // SecurityCheck with -1002 instead.
        if (ISUtil.isContextInvalid(context)) {
            ISUbtUtil.traceReturn("Context is invalid! [ISIconDialog.onRefreshIconResult]", this@ISIconDialog.securityCheck.requestModel)

            this@ISIconDialog.securityCheck.onFail(-1002, "Context is invalid!")
        } else {
            showLoading(false)

            when {
                type == CheckResultType.DONE && resultModel != null -> {
                    this@ISIconDialog.resultModel = resultModel

                    refreshView()
                    showAlert()
                }
                else -> {
                    // On failure, resultModel is left unchanged, so the previous image and taps
                    // stay usable once the alert hides after 1000 ms.
                    showAlert(2, ISTipsConstants.V4.REFRESH_FAIL)

                    ISThreadUtil.runOnUiThread({
                        showAlert()
                    }, 1000L)
                }
            }
        }
    }

    override fun onVerifyIconResult(type: CheckResultType, resultModel: ResultModel?, token: String?, rid: String?, errorCode: Int?, errorMsg: String?) {
        if (ISUtil.isContextInvalid(context)) {
            ISUbtUtil.traceReturn("Context is invalid! [ISIconDialog.onVerifyIconResult]", this@ISIconDialog.securityCheck.requestModel)

            this@ISIconDialog.securityCheck.onFail(-1002, "Context is invalid!")
        } else {
            showLoading(false)

            // Input is locked before branching: DONE and STEP_1 keep it locked because the dialog
            // closes, STEP_2 unlocks through refreshView, ERROR and REFUSED unlock explicitly, and
            // any other type leaves it locked.
            binding.bigImage.isEnabled = false
            binding.confirm.isEnabled = false

            when (type) {
                CheckResultType.DONE -> {
                    isSuccessful = true

                    showAlert(1, ISTipsConstants.V4.VERIFY_SUCCESS)

                    ISThreadUtil.runOnUiThread({
                        dismiss()
                        // Null token or rid are passed on as empty strings.
                        securityCheck.onSuccess(token ?: "", rid ?: "")
                    }, 1000L)
                }
                CheckResultType.STEP_1 -> {
                    showAlert(3, ISTipsConstants.V4.VERIFY_FAIL)

                    ISThreadUtil.runOnUiThread({
                        dismiss()
                        // The verify response is handed to SecurityCheck to open the follow-up
                        // dialog after the failure message has been shown for a second.
                        this@ISIconDialog.securityCheck.toJIGSAWDialog(resultModel!!)
                    }, 1000L)
                }
                CheckResultType.STEP_2 -> {
                    showAlert(3, ISTipsConstants.V4.VERIFY_FAIL)

                    // The new puzzle is stored at once but drawn only after the failure alert has
                    // been visible for 1000 ms.
                    this@ISIconDialog.resultModel = resultModel!!

                    ISThreadUtil.runOnUiThread({
                        refreshView()
                        showAlert()
                    }, 1000L)
                }
                CheckResultType.ERROR -> {
                    showAlert(3, ISTipsConstants.NETWORK_FAIL)

                    ISThreadUtil.runOnUiThread({
                        showAlert()

                        binding.bigImage.isEnabled = true
                        binding.confirm.isEnabled = true
                    }, 1000L)
                }
                CheckResultType.REFUSED -> {
                    showAlert(3, ISTipsConstants.V4.VERIFY_REFUSED)

                    ISThreadUtil.runOnUiThread({
                        showAlert()

                        binding.bigImage.isEnabled = true
                        binding.confirm.isEnabled = true
                    }, 1000L)
                }
                else -> {}
            }
        }
    }

    /**
     * The image view supplies the full current selection each time, so the stored list is replaced
     * rather than appended to.
     */
    override fun onTouchIcon(iconPoints: MutableList<PointF>) {
        this@ISIconDialog.iconPoints.clear()
        this@ISIconDialog.iconPoints.addAll(iconPoints)
    }
}
