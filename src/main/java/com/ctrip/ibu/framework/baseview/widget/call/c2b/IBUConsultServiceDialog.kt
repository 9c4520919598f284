/*
 * Shows a bottom-sheet list of consult service modules, built from two parcelables that
 * newInstance stores in the fragment arguments. onCreateView inflates the binding and records a
 * start time. onViewCreated then runs initView, which renders the modules, wires item clicks that
 * close the sheet, sets up accessibility and reports exposure and elapsed render time. onStart
 * caps the window at four fifths of the screen height and stops the sheet from being hidden by
 * dragging. The binding and start time exist only after onCreateView, so every rendering step
 * depends on that call order.
 */
package com.ctrip.ibu.framework.baseview.widget.call.c2b

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager

import com.ctrip.ibu.framework.common.accessibility.bindAutoTestKey
import com.ctrip.ibu.framework.common.darkmode.IBUThemeManager
import com.ctrip.ibu.framework.router.Router
import com.ctrip.ibu.framework.util.DimenUtil
import com.ctrip.ibu.framework.util.TripKitI18NUtil
import com.ctrip.ibu.localization.util.LogcatUtil
import com.ctrip.ibu.tripuikit.databinding.LayoutCallFloatingViewTobTocBinding
import com.ctrip.ibu.utility.ViewUtil
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltatro.train.R
import app.accessibility2.setMaxFontSizeMultiplier

import org.json.JSONObject

/**
 * Description：客服会话列表弹窗
 */
class IBUConsultServiceDialog : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView; initView, initEAA and showModuleTob all read it, so they may only
     * run after the view is inflated.
     */
    private lateinit var binding: LayoutCallFloatingViewTobTocBinding

    /**
     * Set from SystemClock.elapsedRealtime in onCreateView; initView reports the difference from
     * it as the render time cost.
     */
    private var start = 0L

    /**
     * Resolved once, on first access. requireNotNull throws if the fragment has no arguments,
     * while a missing entry falls back to an empty module list, which makes initView return early.
     */
    private val moduleParamsDelegate: Lazy<ModuleParams> = lazy {
        requireNotNull(arguments).getParcelable(KEY_MODULE_PARAMS) ?: ModuleParams(listOf())
    }

    /**
     * When the key is absent this falls back to a module built from empty strings and 5.
     */
    private val kitParamsDelegate: Lazy<IBUConsultWidgetModule> = lazy {
        requireNotNull(arguments).getParcelable(KEY_KIT_PARAMS) ?: IBUConsultWidgetModule("", 5, "", "", "")
    }

    /**
     * Only initView sets this, and only to true. That happens in the two-module case when extData
     * holds the string "true" under isBlackDiamond.
     */
    private var isBlackDiamond = false

    /**
     * After the state is saved, a plain dismiss would throw on the fragment transaction, so the
     * state-loss variant is used instead.
     */
    private fun dismissSafely() {
        if (isStateSaved) {
            dismissAllowingStateLoss()
        } else {
            dismiss()
        }
    }

    private fun getKitParams(): IBUConsultWidgetModule {
        return kitParamsDelegate.value
    }

    /**
     * Builds a new one-pixel-high, full-width divider, inset by ct_dp_12 on both sides. Each gap
     * needs its own instance because a view can have only one parent.
     */
    private fun getLineView(): ImageView {
        val lineView = ImageView(context)
        val mLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            1
        )
        val margin = resources.getDimensionPixelOffset(R.dimen.ct_dp_12)
        mLayoutParams.marginStart = margin
        mLayoutParams.marginEnd = margin
        lineView.layoutParams = mLayoutParams
        lineView.setBackgroundResource(R.color.color_tertiary_gray)
        return lineView
    }

    private fun getModuleParams(): ModuleParams {
        return moduleParamsDelegate.value
    }

    /**
     * Gives the close icon a localized description and reports its class as Button so screen
     * readers announce it as one. It also tags views with test keys and caps title font scaling at
     * 1.3x.
     */
    private fun initEAA() {
        binding.ifvClose.contentDescription =
            TripKitI18NUtil.getString("key.common.notification.action.notinterested")

        binding.ifvClose.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = "android.widget.Button"
            }
        }

        binding.ifvClose.bindAutoTestKey("close")
        binding.tvTitle.bindAutoTestKey("title")
        binding.tvTitleTob.bindAutoTestKey("contact title")
        binding.tvSubTitleTob.bindAutoTestKey("contact subtitle")
        binding.containerTob.bindAutoTestKey("to B view")
        binding.tvTitleToc.bindAutoTestKey("contact trip title")
        binding.tvSubTitleToc.bindAutoTestKey("contact trip subtitle")
        binding.containerToc.bindAutoTestKey("chat view")
        binding.tocIcon.bindAutoTestKey("trip chat icon")
        binding.tocIconFont.bindAutoTestKey("trip chat icon")

        binding.tvTitle.setMaxFontSizeMultiplier(1.3f, false)
    }

    /**
     * Branches on list size. Exactly two entries render the to-B module plus the to-C chat card.
     * Any other non-empty size renders only list[0] as to-B and hides the to-C views. An empty
     * list returns before initEAA and the tracing calls, so neither runs then.
     */
    private fun initView() {
        binding.tvTitle.text = getKitParams().widgetTitle
        binding.ifvClose.setOnClickListener {
            dismissSafely()
        }
        // to B或者to B+to C 视图
        val list = getModuleParams().moduleParamsList
        if (list.isEmpty()) {
            return
        }
        if (list.size == 2) {
            // Only the first entry's isTob flag is checked. For example, [toC, toB] gives paramTob
            // = list[1] and paramToC = list[0]; the second entry's own flag is never read.
            val paramTob = if (list.first().isTob) list[0] else list[1]
            val paramToC = if (list.first().isTob) list[1] else list[0]
            binding.containerToc.isVisible = true
            binding.tvTitleToc.text = paramToC.moduleTitle
            binding.tvSubTitleToc.text = paramToC.moduleSubTitle
            binding.tvTitleToc.isVisible = true
            // The subtitle is shown only when it is non-null and non-empty.
            binding.tvSubTitleToc.isVisible = paramToC.moduleSubTitle?.isNotEmpty() ?: false

            val map = parseExtraDataToMap(getKitParams().extData)
            // The map holds raw JSON values, so only a JSON string "true" matches here. A JSON
            // boolean true parses to Boolean and fails the equality with the string.
            if (map.containsKey("isBlackDiamond") && map["isBlackDiamond"] != null) {
                if (map["isBlackDiamond"] == "true") {
                    this.isBlackDiamond = true
                }
            }
            if (isBlackDiamond) {
                binding.tocBlackDiamond.isVisible = true
                binding.tocIconImage.visibility = View.VISIBLE
                binding.tocIconFont.visibility = View.GONE
                // Black-diamond mode swaps the icon font for an image and adds a 4dp end margin to
                // the icon; the else branch sets that margin to zero.
                val layoutParams = binding.tocIcon.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.marginEnd = DimenUtil.dp2px(requireContext(), 4f)
                val currentTheme = IBUThemeManager.getInstance().getCurrentTheme()
                // Only the exact theme name IBUThemeDark selects the dark drawable; every other
                // theme gets the light one.
                if ("IBUThemeDark" == currentTheme) {
                    binding.tocIconImage.setImageResource(R.drawable.ibu_custom_dark)
                } else {
                    binding.tocIconImage.setImageResource(R.drawable.ibu_custom)
                }
                binding.tocIconImage.scaleType = ImageView.ScaleType.FIT_XY
            } else {
                val layoutParams = binding.tocIcon.layoutParams
                (layoutParams as ConstraintLayout.LayoutParams).marginEnd = 0
            }

            // Only the first IM item is used. Without one, the to-C card stays visible but gets no
            // item text and no click handler.
            val itemParamToc = paramToC.consultItemDataList?.find {
                it.itemType == "IM"
            }
            if (itemParamToc != null) {
                binding.tocItem.text = itemParamToc.itemTitle
                binding.containerToc.setOnClickListener {
                    ConsultServiceCallTracer.traceClick(
                        "bc",
                        IBUFloatingCallManager.getFromType(getKitParams().fromType ?: 5),
                        "cchat",
                        null
                    )
                    // The click is traced before navigation, and the sheet is dismissed after the
                    // URL is opened.
                    Router.openURL(context, Uri.parse(itemParamToc.jumpUrl))
                    dismissSafely()
                }
            }
            showModuleTob(paramTob, "bc")
            ConsultServiceCallTracer.traceExposure(
                "bc",
                IBUFloatingCallManager.getFromType(getKitParams().fromType ?: 5)
            )
        } else {
            showModuleTob(list[0], "b")
            binding.containerToc.isVisible = false
            binding.tvTitleToc.isVisible = false
            binding.tvSubTitleToc.isVisible = false
            ConsultServiceCallTracer.traceExposure(
                "b",
                IBUFloatingCallManager.getFromType(getKitParams().fromType ?: 5)
            )
        }
        initEAA()

        // Reports 2 for the two-module layout and 0 for every other size, including a single
        // module.
        ConsultServiceCallTracer.traceTimeCost(
            SystemClock.elapsedRealtime() - start,
            if (list.size == 2) 2 else 0
        )
    }

    /**
     * Copies the top-level keys of a JSON object into a map, keeping their parsed values as they
     * are, so nested objects stay JSONObject. Null or empty input returns an empty map. Malformed
     * JSON is only logged and also yields an empty map.
     */
    private fun parseExtraDataToMap(extraData: String?): HashMap<String, Any?> {
        val outExtra: HashMap<String, Any?> = HashMap()

        if (null != extraData && extraData.isNotEmpty()) {
            try {
                val extraJson = JSONObject(extraData)
                val iterator = extraJson.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    outExtra[key] = extraJson.get(key)
                }
            } catch (e: Exception) {
                LogcatUtil.e("IBUConsultServiceDialog", "parseExtraDataToMap error: $e")
            }
        }
        return outExtra
    }

    /**
     * Rebuilds the to-B container on each call: removeAllViews clears earlier rows first. Each
     * item then becomes an ItemView carrying the kit tracing data and the scenario tag, with a
     * callback that dismisses the sheet.
     */
    private fun showModuleTob(params: IBUConsultModuleParam, scenario: String) {
        binding.tvTitleTob.text = params.moduleTitle
        if (params.moduleSubTitle.isNullOrEmpty()) {
            binding.tvSubTitleTob.isVisible = false
        } else {
            binding.tvSubTitleTob.text = params.moduleSubTitle
            binding.tvSubTitleTob.isVisible = true
        }
        binding.containerTob.removeAllViews()
        params.consultItemDataList?.forEachIndexed { index, data ->
            val itemView = ItemView(requireContext())
            itemView.setParams(
                getKitParams().traceContent ?: "",
                getKitParams().pageId,
                getKitParams().extData ?: "",
                getKitParams().fromType ?: 5,
                scenario
            )
            itemView.bindAutoTestKey("view $index")
            itemView.setData(data) {
                dismissSafely()
            }
            binding.containerTob.addView(itemView)
            // Adds a divider between rows only, so none trails the final row.
            if (index != params.consultItemDataList?.lastIndex) {
                binding.containerTob.addView(getLineView())
            }
        }
    }

    /**
     * Requests no title on the dialog and lets it be dismissed by back press or an outside touch.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentView =
            inflater.inflate(R.layout.layout_call_floating_view_tob_toc, container, false)
        binding = LayoutCallFloatingViewTobTocBinding.bind(contentView)
        start = SystemClock.elapsedRealtime()
        return contentView
    }

    override fun onStart() {
        super.onStart()
        // Four fifths of the screen height, using integer division; for example, 2400 px gives
        // 1920 px. The value is used as both the window height and the peek height.
        val maxHeight = ViewUtil.getScreenSize(context).y * 4 / 5
        this.dialog?.window?.apply {
            // Makes the material bottom-sheet container transparent so the layout's own background
            // shows through.
            findViewById<View>(R.id.design_bottom_sheet)?.background =
                ColorDrawable(Color.TRANSPARENT)
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight)
        }
        // Routes dialog dismissal to DialogFragment.onDismiss, replacing any dismiss listener set
        // earlier.
        this.dialog?.setOnDismissListener {
            super.onDismiss(it)
        }
        view?.apply {
            val sheetBehavior = BottomSheetBehavior.from(parent as View)
            // Posted so that it runs after the view has been measured. The peek height is first
            // set to the measured height and then overwritten with maxHeight, so maxHeight is the
            // value in effect.
            post {
                sheetBehavior.peekHeight = measuredHeight
                // the sheet cannot be hidden by dragging it down
                sheetBehavior.isHideable = false
                sheetBehavior.peekHeight = maxHeight
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    /**
     * Exceptions thrown while showing the dialog are caught and reported through
     * IbuExceptionHelper instead of propagating.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            IbuExceptionHelper.boom(
                ExceptionData.createBuilder(
                    GroupName.Public,
                    "IBUConsultServiceDialog"
                )
                    .addException(e)
                    .get()
            )
        }
    }

    companion object {
        private const val KEY_KIT_PARAMS = "key-kit-params"
        private const val KEY_MODULE_PARAMS = "key-module-params"

        /**
         * Puts both parcelables into the arguments bundle, which survives fragment recreation; the
         * lazy delegates read them back on first use.
         */
        fun newInstance(
            kitParams: IBUConsultWidgetModule,
            moduleParams: ModuleParams
        ): IBUConsultServiceDialog {
            val fragment = IBUConsultServiceDialog()
            fragment.arguments = Bundle().apply {
                putParcelable(KEY_KIT_PARAMS, kitParams)
                putParcelable(KEY_MODULE_PARAMS, moduleParams)
            }
            return fragment
        }
    }
}
