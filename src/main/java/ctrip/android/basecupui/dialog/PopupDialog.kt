/*
 * Builds a popup dialog pinned to the bottom of the screen, with a height set as a fraction of the
 * screen height. It has two layouts: a titled one with an optional bottom button, or a full mode
 * that shows only the caller's view and a close icon. Builder gathers the options and calls the
 * ten-argument constructor, which stores them and runs initView once. Views, texts, visibility and
 * click wiring are all fixed at that point, so changing the private fields later would not touch
 * the views. show, the click handlers and the cancel listener send tracking events tagged with
 * bizType and a layout type.
 */
package ctrip.android.basecupui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.eltatro.train.R
import ctrip.android.basecupui.utils.BitmapUtil
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.StringUtil
import ctrip.foundation.util.UBTLogUtil
import kotlin.math.roundToInt

class PopupDialog : Dialog {
    /**
     * Chooses the height as a share of screen height in initView: LOW 0.4, HALF 0.65, TOP 0.94.
     */
    enum class PositionType {
        LOW, HALF, TOP
    }

    /**
     * Only changes the right title color: STRONG uses rightTitle_font_color2, WEAK uses color1.
     */
    enum class HandleType {
        WEAK, STRONG
    }

    var mainTitleTv: TextView? = null
    var leftIcon: FrameLayout? = null
    var rightTitleTv: TextView? = null
    var contentContainer: FrameLayout? = null
    var bottomOptButton: Button? = null
    var fullModeCustomContainer: FrameLayout? = null
    private var bizType: String? = ""
    private var handleType = HandleType.WEAK
    private var positionType = PositionType.HALF
    private var mainTitle: String? = null
    private var rightTitle: String? = null
    private var mainContentView: View? = null
    private var showBottomButton = false
    private var isFullMode = false
    /**
     * The handlers read this through !! when a click happens, so they call whichever listener is
     * assigned at that moment. They are only attached if it was non-null during construction.
     */
    var optListener: OnOptViewClickListener? = null

    /**
     * These two constructors never run initView, so no content is set and the view fields stay
     * null; only the full constructor sets up the dialog.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, themResId: Int) : super(context, themResId)
    constructor(
        context: Context,
        bizType: String?,
        mainTitle: String?,
        rightTitle: String?,
        handleType: HandleType,
        positionType: PositionType,
        customContentView: View?,
        showBottomButton: Boolean,
        isFullMode: Boolean,
        optListener: OnOptViewClickListener?
    ) : super(
        context, R.style.CtripPopupDialog
    ) {
        this.bizType = bizType
        this.mainTitle = mainTitle
        this.rightTitle = rightTitle
        this.handleType = handleType
        this.positionType = positionType
        mainContentView = customContentView
        this.showBottomButton = showBottomButton
        this.isFullMode = isFullMode
        this.optListener = optListener
        initView()
    }

    /**
     * Must run before setContentView is reached at its end, since it inflates the layout, picks
     * views, fills them by mode, wires clicks and positions the window.
     */
    private fun initView() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Example: a 2000 px tall screen gives 800 for LOW, 1300 for HALF and 1880 for TOP, with
        // width always the full screen width.
        val layoutParams = ViewGroup.LayoutParams(
            DeviceUtil.getScreenWidth(),
            (DeviceUtil.getScreenHeight() * when (positionType) {
                PositionType.LOW -> 0.4f
                PositionType.HALF -> 0.65f
                PositionType.TOP -> 0.94f
            }).roundToInt()
        )
        val contentView = layoutInflater.inflate(R.layout.basecupui_ctrip_popup_dialog_layout, null)
        contentView.layoutParams = layoutParams
        mainTitleTv = contentView.findViewById<TextView>(R.id.main_title_tv)
        leftIcon = contentView.findViewById<FrameLayout>(R.id.left_icon_iv)
        rightTitleTv = contentView.findViewById<TextView>(R.id.right_title_tv)
        contentContainer = contentView.findViewById<FrameLayout>(R.id.custom_content_container)
        bottomOptButton = contentView.findViewById<Button>(R.id.bottom_opt_btn)
        fullModeCustomContainer = contentView.findViewById<FrameLayout>(R.id.full_mode_custom_container)
        // In full mode the titles and button are hidden and the caller's view goes into
        // fullModeCustomContainer rather than contentContainer. The close icon's background is a
        // bitmap drawn from a separately inflated layout.
        if (isFullMode) {
            fullModeCustomContainer?.visibility = View.VISIBLE
            val bitmap = BitmapUtil.fromView(
                View.inflate(
                    context,
                    R.layout.popup_dialog_cancel_round_bg,
                    null
                )
            )?.getBitmap()
            val icon = bitmap?.let { BitmapDrawable(context.resources, it) }
            // If the bitmap conversion gives null, the left icon keeps the background from its
            // layout.
            if (icon != null) {
                leftIcon?.background = icon
            }
            mainTitleTv?.visibility = View.GONE
            rightTitleTv?.visibility = View.GONE
            bottomOptButton?.visibility = View.GONE
            // The view is added filling its container; Android refuses a view that already has a
            // parent, so the same view cannot be reused across dialogs.
            mainContentView?.let {
                fullModeCustomContainer?.addView(
                    it,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        } else {
            // A title that is null or empty leaves the layout's own text; otherwise the whole
            // string is bolded, e.g. span 0..6 for a six-letter title.
            if (!StringUtil.isEmpty(mainTitle)) {
                val spannable: Spannable = SpannableString(mainTitle)
                val span = StyleSpan(Typeface.BOLD)
                mainTitle?.let { spannable.setSpan(span, 0, it.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE) }
                mainTitleTv?.text = spannable
            }
            if (!StringUtil.isEmpty(rightTitle)) {
                val spannable: Spannable = SpannableString(rightTitle)
                val span = StyleSpan(Typeface.BOLD)
                rightTitle?.let { spannable.setSpan(span, 0, it.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE) }
                rightTitleTv?.text = spannable
                // Color is only set when a right title is shown, so an empty title keeps the
                // layout's color.
                rightTitleTv?.setTextColor(
                    if (handleType == HandleType.STRONG) context.resources.getColor(R.color.popup_dialog_rightTitle_font_color2) else context.resources.getColor(
                        R.color.popup_dialog_rightTitle_font_color1
                    )
                )
            }
            // Only ever made visible here; when false, visibility stays whatever the layout
            // declares.
            if (showBottomButton) {
                bottomOptButton?.visibility = View.VISIBLE
            }
            mainContentView?.let {
                contentContainer?.addView(
                    it,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
        // The left icon logs a cancel, the bottom button logs complete, and the right title logs
        // nothing. None of them dismiss the dialog, so the listener has to.
        if (optListener != null) {
            leftIcon?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    logDismiss(TYPE_CANCEL)
                    optListener!!.optLeft()
                }
            })
            rightTitleTv?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    optListener!!.optRight()
                }
            })
            bottomOptButton?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    logDismiss(TYPE_COMPLETE)
                    optListener!!.optBottom()
                }
            })
        }
        // Window attributes are set before the content: bottom gravity, full screen width, and the
        // given x/y offsets.
        val window: Window? = window
        if (window != null) {
            val lp: WindowManager.LayoutParams = window.getAttributes()
            lp.x = 0 // 新位置X坐标
            lp.y = -1000 // 新位置Y坐标
            lp.width = DeviceUtil.getScreenWidth() // 宽度
            lp.gravity = Gravity.BOTTOM
            window.setAttributes(lp)
            onWindowAttributesChanged(lp)
        }
        // Passing the same params keeps the height computed from positionType.
        setContentView(contentView, layoutParams)
        // Touching outside cancels the dialog, and so does Back while it stays cancelable; both
        // reach onCancel and are logged as mask.
        setCanceledOnTouchOutside(true)
        setOnCancelListener(object : DialogInterface.OnCancelListener {
            override fun onCancel(p0: DialogInterface?) {
                logDismiss(TYPE_MASK)
            }
        })
    }

    /**
     * The event is sent after super.show, once per call, so showing the dialog again logs again.
     */
    override fun show() {
        super.show()
        val map = mutableMapOf<String, String?>()
        map["biztype"] = bizType
        // Full mode gives image; no right title and no button gives basis; a button gives bottom;
        // a right title without a button gives top. This tests for null, so an empty but non-null
        // right title still counts as top.
        map["type"] = if (isFullMode) "image" else if (rightTitle == null && !showBottomButton)
            "basis" else if (showBottomButton) "bottom" else if (rightTitle != null && !showBottomButton) "top" else null
        UBTLogUtil.logTrace("o_platform_halfscreenview_call", map)
    }

    /**
     * Uses the same type mapping as show, plus the dismisstype passed by the caller.
     */
    private fun logDismiss(dismissType: String) {
        val map = mutableMapOf<String, String?>()
        map["biztype"] = bizType
        map["type"] = if (isFullMode) "image" else if (rightTitle == null && !showBottomButton)
            "basis" else if (showBottomButton) "bottom" else if (rightTitle != null && !showBottomButton) "top" else null
        map["dismisstype"] = dismissType
        UBTLogUtil.logTrace("c_platform_halfscreenview_dismiss", map)
    }


    /**
     * Each setter returns the builder so calls can be chained; unset options keep the defaults
     * below.
     */
    class Builder {
        /**
         * setContext must be called before build, or reading this lateinit throws.
         */
        private lateinit var context: Context
        /**
         * Stays null unless setBizType is called, replacing the dialog's "" default with null in
         * tracking.
         */
        private var bizType: String? = null
        private var handleType = HandleType.WEAK
        private var positionType = PositionType.HALF
        private var mainTitle: String? = null
        private var rightTitle: String? = null
        private var mainContentView: View? = null //主要内容，业务自由发挥
        private var showBottomButton = false
        private var isFullMode = false
        private var optListener: OnOptViewClickListener? = null

        /**
         * Each call builds a new dialog and runs its initView; reusing the same content view
         * across builds hits the single-parent rule.
         */
        fun build(): PopupDialog {
            return PopupDialog(
                context,
                bizType,
                mainTitle,
                rightTitle,
                handleType,
                positionType,
                mainContentView,
                showBottomButton,
                isFullMode,
                optListener
            )
        }

        fun setContext(context: Context): Builder {
            this.context = context
            return this
        }

        fun setBizType(bizType: String): Builder {
            this.bizType = bizType
            return this
        }

        fun setPositionType(positionType: PositionType): Builder {
            this.positionType = positionType
            return this
        }

        fun setHandleType(handleType: HandleType): Builder {
            this.handleType = handleType
            return this
        }

        fun setIsFullMode(isFull: Boolean): Builder {
            isFullMode = isFull
            return this
        }

        fun setMainTitle(mainTitle: String?): Builder {
            this.mainTitle = mainTitle
            return this
        }

        fun setRightTitle(rightTitle: String?): Builder {
            this.rightTitle = rightTitle
            return this
        }

        fun setMainContentView(contentView: View?): Builder {
            mainContentView = contentView
            return this
        }

        fun setShowBottomButton(showBottomButton: Boolean): Builder {
            this.showBottomButton = showBottomButton
            return this
        }

        fun setOptListener(optListener: OnOptViewClickListener?): Builder {
            this.optListener = optListener
            return this
        }
    }

    /**
     * Callbacks for the left icon, right title and bottom button, wired only when a listener was
     * supplied at construction.
     */
    interface OnOptViewClickListener {
        fun optLeft()
        fun optRight()
        fun optBottom()
    }

    /**
     * Values sent as dismisstype: cancel from the left icon, complete from the bottom button, mask
     * from the cancel listener.
     */
    companion object ConstsHolder {
        const val TYPE_COMPLETE = "complete"
        const val TYPE_CANCEL = "canclebutton"
        const val TYPE_GESTURE = "gesture"
        const val TYPE_MASK = "mask"
    }
}
