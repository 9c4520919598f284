/*
 * A vertical compound view that shows a map image with a floating label, a copyable address and a
 * horizontally scrolling row of category tabs, all filled from one AIMap. setMapData stores the
 * data, fills each part and hides any part whose value is blank. It then rebuilds the tabs and
 * waits one layout pass to decide whether the edge gradient fades with scrolling. Clicks on the
 * map, the address or a tab all go through onClick to the single listener. A tab click is resolved
 * through the button's index tag into the stored data's mapBtns, so the buttons and the data must
 * come from the same setMapData call.
 */
package ctrip.android.imkit.widget.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.eltatro.train.R
import ctrip.android.imkit.dependent.ChatCommonUtil
import ctrip.android.imkit.utils.DensityUtils
import ctrip.android.imkit.utils.IMImageLoaderUtil
import ctrip.android.imkit.viewmodel.ChatQADecorate
import ctrip.android.imkit.widget.IMKitCopyTextView
import ctrip.android.imlib.sdk.utils.IMLocaleUtil
import ctrip.android.kit.widget.IMTextView
import accessibility.AccessibilityConfig
import accessibility.AccessibilityHelper

class ChatMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayoutCompat(context, attrs, defStyleAttr),
    View.OnClickListener {

    /**
     * These type strings pick a tab icon in createTabBtn; any other value gives a button with no
     * icon.
     */
    companion object {
        const val TAB_LANDMARKS = "POI"
        const val TAB_DINING = "Food"
        const val TAB_SHOPPING = "Shop"
    }

    /**
     * Every callback receives this view plus the relevant part of the current data; that part is
     * null when no data or no mapImg is set.
     */
    interface OnMapViewClickListener {
        fun onClickMap(view: ChatMapView, mapImgInfo: ChatQADecorate.AIMapImg?)
        fun onAddressCopied(view: ChatMapView, mapImgInfo: ChatQADecorate.AIMapImg?)
        fun onClickTab(view: ChatMapView, index: Int, tabData: ChatQADecorate.AIMapBtn?)
    }

    private val mapContainer: FrameLayout
    private val mapImage: MapImageView
    private val mapBtn: IMTextView
    private val address: IMKitCopyTextView
    private val tabRoot: FrameLayout
    private val tabScroll: HorizontalScrollView
    internal val tabGradient: View
    private val tabContainer: LinearLayout
    private var listener: OnMapViewClickListener? = null

    /**
     * The color is read once and used for the tab text, the icon tint and the tab background,
     * which is drawn at alpha 20 of 255.
     */
    private val TAB_BTN_MAIN_COLOR: Int
    /**
     * Holds the last value passed to setMapData. While it is null, tab clicks are ignored.
     */
    private var data: ChatQADecorate.AIMap? = null

    init {
        TAB_BTN_MAIN_COLOR = ContextCompat.getColor(context, R.color.imkit_new_msg_main_blue)
        // The layout is attached to this view as its root, so the findViewById lookups below
        // resolve its children.
        LayoutInflater.from(context).inflate(R.layout.imkit_chat_map_view, this, true)
        orientation = VERTICAL
        mapContainer = findViewById(R.id.map_container)
        mapImage = findViewById(R.id.map_image)
        mapBtn = findViewById(R.id.map_btn)
        address = findViewById(R.id.address)
        tabRoot = findViewById(R.id.tab_root)
        tabScroll = findViewById(R.id.tab_scroll)
        tabContainer = findViewById(R.id.tab_container)
        tabGradient = findViewById(R.id.tab_gradient)

        mapContainer.setOnClickListener(this)
        address.setOnClickListener(this)
    }

    private fun createTabBtn(type: String, tabText: String, isFirst: Boolean = false): View {
        val leftMargin: Int = if (isFirst) 0 else DensityUtils.dp2px(4.0)

        val iconRes = when (type) {
            TAB_LANDMARKS -> R.drawable.chat_ic_landmarks
            TAB_DINING -> R.drawable.chat_ic_dining
            TAB_SHOPPING -> R.drawable.chat_ic_shopping
            else -> 0
        }

        var iconDrawable: Drawable? = null
        // An unknown type gives iconRes 0 and no icon. Bounds must be set because
        // setCompoundDrawablesRelative draws at the drawable's own bounds; using sp makes the icon
        // follow the font scale.
        if (iconRes > 0) {
            iconDrawable = ContextCompat.getDrawable(context, iconRes)
            iconDrawable?.setTint(TAB_BTN_MAIN_COLOR)
            iconDrawable?.setBounds(
                0, 0,
                DensityUtils.sp2px(12f),
                DensityUtils.sp2px(12f)
            )
        }

        return AppCompatTextView(context).apply {
            // updateTabs replaces this tag with the entry index that onClick reads.
            tag = type
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = leftMargin
            }
            gravity = Gravity.CENTER
            background = GradientDrawable().apply {
                setColor(TAB_BTN_MAIN_COLOR)
                alpha = 20
                this.cornerRadius = DensityUtils.dp2px(2.0).toFloat()
            }
            text = tabText
            minHeight = DensityUtils.dp2px(24.0)
            includeFontPadding = false
            compoundDrawablePadding = DensityUtils.dp2px(2.0)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            setTextColor(TAB_BTN_MAIN_COLOR)
            setCompoundDrawablesRelative(iconDrawable, null, null, null)
            setPaddingRelative(DensityUtils.dp2px(4.0), 0, DensityUtils.dp2px(4.0), 0)
            setOnClickListener(this@ChatMapView)
            AccessibilityHelper.setAccessibleButton(this, "")
        }
    }

    /**
     * The first pass shows the whole tab row only if at least one entry has non-blank text, so a
     * null or empty list hides it. The second pass rebuilds all buttons from scratch on each call.
     */
    private fun updateTabs(tabs: List<ChatQADecorate.AIMapBtn>?) {
        var hasValidTab = false
        tabs?.forEach {
            if (!it.btnTxt.isNullOrBlank()) {
                hasValidTab = true
                return@forEach
            }
        }
        tabRoot.isVisible = hasValidTab
        tabContainer.removeAllViews()
        // isFirst tests the index in the full list. With tabs [blank, "Food"], one button is made,
        // tagged 1, and it keeps the 4dp start margin.
        tabs?.forEachIndexed { index, tabData ->
            if (!tabData.btnTxt.isNullOrBlank()) {
                tabContainer.addView(
                    createTabBtn(tabData.iconType, tabData.btnTxt, index == 0).apply { tag = index }
                )
            }
        }
    }

    override fun onClick(v: View) {
        // Dispatch order is map, address, then any AppCompatTextView. The only text views given
        // this listener are the tab buttons.
        if (v == mapContainer) {
            listener?.onClickMap(this, data?.mapImg)
        } else if (v == address) {
            // The listener hears about the copy only after the clip is set; any exception shows
            // the failure toast instead and skips the callback.
            try {
                val cm = context.applicationContext
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText(null, address.copyText))
                ChatCommonUtil.showToast(R.string.key_common_tip_chat_copy_success)
                listener?.onAddressCopied(this, data?.mapImg)
            } catch (e: Exception) {
                e.printStackTrace()
                ChatCommonUtil.showToast(R.string.key_common_tip_chat_copy_fail)
            }
        } else if (v is AppCompatTextView && data != null) {
            // A button is matched by its tag (the entry index). The index counts all entries,
            // including blank ones that got no button.
            val index = v.tag as? Int ?: return
            // getOrNull ignores a tag that is out of range for the current mapBtns.
            data?.mapBtns?.getOrNull(index)?.let { tabData ->
                listener?.onClickTab(this, index, tabData)
            }
        }
    }

    fun setMapData(data: ChatQADecorate.AIMap?) {
        this.data = data
        // A null value is stored but the views are left showing the previous data.
        data ?: return
        //图片按钮
        mapBtn.text = data.mapImg?.floatTxt
        val floatTxt = data.mapImg?.floatTxt
        mapBtn.isVisible = floatTxt != null && floatTxt.isNotBlank()
        //图片
        data.mapImg?.let {
            // The image is requested whenever mapImg exists, but the container is shown only for a
            // non-blank url.
            IMImageLoaderUtil.displayCommonImg(it.url, mapImage, DensityUtils.dp2px(context, 4.0))
        }
        val url = data.mapImg?.url
        mapContainer.isVisible = url != null && url.isNotBlank()
        //地址
        address.setText(data.mapImg?.address)
        address.isVisible = !data.mapImg?.address.isNullOrBlank()
        //分类
        updateTabs(data.mapBtns)
        //滚动和渐变处理
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                // scrollDis is how far the tabs overflow the scroll view. For example, a container
                // 500px wide in a 400px scroll view gives 100. With an offset of 24px (8dp at 3x
                // density), scrollX 0 gives alpha 1, scrollX 88 gives 1 − 12/24 = 0.5, and scrollX
                // 100 gives 0. The gradient fades out over the last 8dp of travel.
                val scrollDis = tabContainer.width - tabScroll.width
                if (scrollDis > 0) {
                    val offset = DensityUtils.dp2px(8.0).toFloat()
                    tabScroll.setOnScrollChangeListener(object : View.OnScrollChangeListener {
                        override fun onScrollChange(
                            v: View,
                            scrollX: Int,
                            scrollY: Int,
                            oldScrollX: Int,
                            oldScrollY: Int
                        ) {
                            tabGradient.alpha = 1f - (Math.max(0f, scrollX - (scrollDis - offset)) / offset)
                        }
                    })
                    // No scroll event has fired yet, so the starting alpha is computed from the
                    // current scroll position.
                    tabGradient.alpha = 1f - (Math.max(0f, tabScroll.scrollX - (scrollDis - offset)) / offset)
                } else {
                    // Without overflow, any scroll listener from an earlier bind is removed and
                    // the gradient is hidden.
                    tabScroll.setOnScrollChangeListener(null)
                    tabGradient.alpha = 0f
                }
                // In right-to-left layouts the gradient is mirrored so its fade faces the other
                // edge.
                tabGradient.scaleX = if (IMLocaleUtil.isRTLOpen()) -1f else 1f
            }
        })
        // The map image carries the spoken label and action, while the floating label and the
        // container have theirs cleared.
        AccessibilityHelper.setAccessibleInfo(
            mapImage, AccessibilityConfig.mapImageText() + " ",
            Button::class.java.name, AccessibilityConfig.mapImageActionText()
        )
        AccessibilityHelper.clearAccessibility(mapBtn)
        AccessibilityHelper.clearAccessibility(mapContainer)
        AccessibilityHelper.setAccessibleInfo(
            address, "${data.mapImg?.address} ",
            Button::class.java.name, AccessibilityConfig.addressActionText()
        )
    }

    fun setOnMapViewClickListener(listener: OnMapViewClickListener) {
        this.listener = listener
    }

    class MapImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : ImageView(context, attrs, defStyleAttr) {
        /**
         * The width spec passes through unchanged, and the height is forced to exactly a third of
         * the width spec's size, e.g. 300px wide gives 100px tall.
         */
        public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) / 3, MeasureSpec.EXACTLY)
            )
        }
    }
}
