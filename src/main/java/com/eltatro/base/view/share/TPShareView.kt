/*
 * Builds and shows a bottom-anchored share dialog. The caller passes a share entity and listeners
 * to the Builder, calls create() to inflate the layout and wire the adapters, then calls show() to
 * log an exposure event and display the dialog. The entity's shareContext list feeds a
 * horizontally paged image banner. The snapped page is stored in imagePosition, which drives both
 * the dot indicators and which content item gets shared. Tapping a channel in the channel strip
 * shares the currently selected item, fires the success callbacks and dismisses the dialog;
 * setters must run before create(), and create() must run before show() or dismiss().
 */
package com.eltatro.base.view.share

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.eltatro.base.component.share.view.TPShareViewAdapter
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.component.web.entity.JsNewShareResponseEntity
import com.eltatro.base.model.business.TPShareDialogModel
import com.eltatro.base.util.ShareHelper
import com.eltatro.base.util.util.AppViewUtil
import com.eltatro.base.view.CircleView
import com.eltatro.base.view.iconfont.TPIconFontView
import com.eltatro.train.R
import app.localization.StringResources
import trace.ubt.PageIds
import app.share.ShareHelper2
import app.trace.UbtTraceHelper
import app.util2.BitmapUtil2
import app.util2.DisplayUtil
import app.util2.DisplayUtil2
import app.util2.ImageViewUtil
import com.eltatro.base.util.util.StringUtils

/**
 * A plain Dialog subclass with no behaviour of its own; all configuration and view setup lives in
 * the nested Builder, which builds it with the Base_Dialog style in create().
 */
class TPShareView @JvmOverloads constructor(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {
    /**
     * Each builder owns exactly one dialog, created in create(). It also holds the mutable UI
     * state that its click and scroll handlers share: imagePosition and checked.
     */
    class Builder(private val activity: Activity) {
        private val helper: ShareHelper2
        /**
         * These lateinit views are assigned only in create(), so touching any of them before that
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var tv_cancel: TextView
        private lateinit var recyclerview: RecyclerView
        private lateinit var configLayout: RelativeLayout
        private lateinit var checkText: TextView
        private lateinit var checkIcon: TPIconFontView
        private lateinit var title: TextView
        private lateinit var subTitle: TextView
        private lateinit var banner: RecyclerView
        private lateinit var iteratorLayout: LinearLayout
        private lateinit var line: View
        private lateinit var titleContent: RelativeLayout
        private lateinit var bgImage: ImageView
        private lateinit var topImage: ImageView
        private lateinit var bottomImage: ImageView
        private lateinit var centerImage: ImageView
        private lateinit var leftIcon: ImageView
        /**
         * Set in create(). show(), dismiss() and the cancel button all use it, so calling show()
         * before create() throws.
         */
        private lateinit var dialog: TPShareView
        private var cancelable = true
        private var titleStr = ""
        private var subTitleStr = ""
        /**
         * This non-empty default keeps the config row visible. setShareEntity overwrites it, and a
         * null checkTextStr there becomes "", which hides the row in create().
         */
        private var checkTextStr = "可配置选项"
        /**
         * For each of the four decorative images, a bitmap takes precedence over its resource id.
         * When neither is set, create() hides that image view.
         */
        private var bgBitmap: Bitmap? = null
        private var bgResId: Int = 0
        private var topBitmap: Bitmap? = null
        private var topResId: Int = 0
        private var centerBitmap: Bitmap? = null
        private var centerResId: Int = 0
        private var bottomBitmap: Bitmap? = null
        private var bottomResId: Int = 0
        /**
         * Starts from the entity's isChecked value and is flipped on every config-row click.
         */
        private var checked = false
        private var entity: JsNewShareResponseEntity? = null
        /**
         * Adapter index of the banner page that is snapped into view. It starts at 0 and changes
         * only when a scroll settles. onShareClick uses it as an index into shareContext, and
         * notifyBannerScrolled uses it to pick the highlighted dot.
         */
        private var imagePosition: Int = 0
        private var checkListener: OnCheckClickListener? = null
        private var cancelListener: DialogInterface.OnCancelListener? = null
        private var channelClickListener: OnChannelClickListener? = null
        private var shareSuccessListener: OnShareSuccessListener? = null
        private var dismissListener: OnShareDismissListener? = null
        private lateinit var inflater: LayoutInflater
        private var leftIconResId: Int = 0

        init {
            helper = ShareHelper2(activity)
        }

        /**
         * The click handler passes the clicked position to onShareClick, which calls
         * getShareChannels() again. Positions line up only because both calls build the same list
         * from the same entity config.
         */
        private fun initShareList(){
            val layoutManager = LinearLayoutManager(activity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            recyclerview.layoutManager = layoutManager
            val adapter = TPShareViewAdapter(R.layout.item_share_content, getShareChannels())
            adapter.setHasStableIds(true)
            recyclerview.adapter = adapter
            adapter.notifyDataSetChanged()
            adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    onShareClick(position)
                }
            })
        }

        /**
         * Adds one 3dp dot with a 7dp left gap per shareContext item, and hides the row when there
         * are zero or one items. For example, 3 items give 3 dots, and the first one is white
         * because imagePosition starts at 0. Each call appends dots to whatever is already in the
         * layout.
         */
        private fun initIndicators() {
            val size = entity?.shareContext?.size ?: 0
            if (size <= 1) {
                iteratorLayout.visibility = View.GONE
            } else {
                iteratorLayout.visibility = View.VISIBLE
                entity?.shareContext?.forEach { _ ->
                    val circleView = CircleView(activity).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            DisplayUtil2.dipToPx(activity, 3f), DisplayUtil2.dipToPx(activity, 3f)
                        ).apply {
                            leftMargin = DisplayUtil2.dipToPx(activity, 7f)
                        }
                        setRadius(DisplayUtil2.dipToPx(activity, 3f))
                    }
                    iteratorLayout.addView(circleView)
                }
                // Paints the initial highlight; without this call every dot would keep its default
                // colour until the first scroll settles.
                notifyBannerScrolled()
            }
        }

        /**
         * Maps the clicked strip position to its channel model, logs a click trace, and shares the
         * banner item at imagePosition. It fires both listeners only when the share reports
         * success, and always dismisses afterwards. It requires a non-null entity and
         * imagePosition < shareContext.size. Tags from buildDefaultChannels are always non-null,
         * so tag!! holds.
         */
        private fun onShareClick(position:Int){
            var shareItemModel = getShareChannels()[position]
            val tag = shareItemModel.tag
            val hashMap = hashMapOf<String, Any>(
                "method" to "clickShare",
                "position" to position,
                "imagePosition" to imagePosition,
                "shareContext" to entity!!.shareContext[imagePosition].toString()
            )
            UbtUtil.trace("TPShareView_Click", hashMap)
            // The boolean returned here gates both listener callbacks below; a failed share skips
            // them but still dismisses.
            val success = ShareHelper.shareToChannel(
                activity,
                tag!!,
                entity!!.shareContext[imagePosition],
                entity!!.traceParams,
                entity!!.source,
                true
            )
            // The position string passed to both callbacks is the banner index, not the index of
            // the clicked channel in the strip.
            if (channelClickListener != null && success) {
                val cb = hashMapOf<String, Any>(
                    "params" to imagePosition.toString(),
                    "name" to "onChannelClickListener"
                )
                UbtUtil.logDevTrace("TPCRN_to_Android_Nav_Callback", cb)
                channelClickListener?.onChannelClick(tag, imagePosition.toString())
            }

            // Runs after the channel-click callback, with the same tag and position arguments.
            if (shareSuccessListener != null && success) {
                val cb = hashMapOf<String, Any>(
                    "params" to imagePosition.toString(),
                    "name" to "onShareSuccessListener"
                )
                UbtUtil.logDevTrace("TPCRN_to_Android_Nav_Callback", cb)
                shareSuccessListener?.onShareSuccess(tag, imagePosition.toString())
            }
            // Goes through the Builder's dismiss(), so nothing happens if the activity is already
            // finishing.
            dismiss()
        }

        /**
         * Returns a fresh list on every call. The two story entries come first, and only when
         * isOpenStory is true, followed by seven fixed channels ending with "More". That gives 9
         * or 7 entries. The tag strings are both the lookup keys for findChannelModel and the
         * channel names passed to ShareHelper.shareToChannel.
         */
        private fun buildDefaultChannels(): List<TPShareDialogModel> {
            val list = mutableListOf<TPShareDialogModel>()
            if (entity!!.isOpenStory) {
                list.add(
                    TPShareDialogModel().setTag("Instagram Story")
                        .setName(StringResources.getString(R.string.key_train_share_instagram_stories))
                        .setLogoResID(R.drawable.icon_instagram_story)
                        .setIsStory(true)
                )
                list.add(
                    TPShareDialogModel().setTag("Facebook Story")
                        .setName(StringResources.getString(R.string.key_train_share_facebook_stories))
                        .setLogoResID(R.drawable.icon_facebook_story)
                        .setIsStory(true)
                )
            }
            list.add(
                TPShareDialogModel().setTag("WhatsApp")
                    .setName(StringResources.getString(R.string.key_train_share_whatsapp))
                    .setLogoResID(R.drawable.icon_share_whatsapp)
            )
            list.add(
                TPShareDialogModel().setTag("Instagram")
                    .setName(StringResources.getString(R.string.key_train_share_instagram))
                    .setLogoResID(R.drawable.icon_share_instagram)
            )
            list.add(
                TPShareDialogModel().setTag("Facebook")
                    .setName(StringResources.getString(R.string.key_train_share_facebook))
                    .setLogoResID(R.drawable.icon_share_facebook)
            )
            list.add(
                TPShareDialogModel().setTag("Twitter")
                    .setName(StringResources.getString(R.string.key_train_share_twitter))
                    .setLogoResID(R.drawable.icon_share_twitter)
            )
            list.add(
                TPShareDialogModel().setTag("Messenger")
                    .setName(StringResources.getString(R.string.key_train_share_messenger))
                    .setLogoResID(R.drawable.icon_share_messenger)
            )
            list.add(
                TPShareDialogModel().setTag("Telegram")
                    .setName(StringResources.getString(R.string.key_train_share_telegram))
                    .setLogoResID(R.drawable.icon_share_telegram)
            )
            list.add(
                TPShareDialogModel().setTag("More")
                    .setName(StringResources.getString(R.string.key_train_app_com_more))
                    .setLogoResID(R.drawable.icon_share_more)
            )
            return list
        }

        /**
         * Finds a channel by case-insensitive tag match, so "whatsapp" finds the "WhatsApp" model.
         * An empty or unknown tag yields null. Story tags resolve only while isOpenStory is true,
         * because only then are they in the default list. The default list is rebuilt on every
         * lookup.
         */
        private fun findChannelModel(tag: String?): TPShareDialogModel? {
            if (StringUtils.isEmpty(tag)) return null
            val defaults = buildDefaultChannels()
            for (i in defaults) {
                if (tag.equals(i.tag, true)) {
                    return i
                }
            }
            return null
        }

        /**
         * 按照配置的顺序排列。
         */
        private fun getShareChannels(): List<TPShareDialogModel> {
            // With no sortedChannels configured, the full default list is returned. Otherwise only
            // known tags are kept, in configured order; unknown ones are skipped and duplicates
            // are added again. For example, ["Telegram","foo","WhatsApp"] gives [Telegram,
            // WhatsApp]. A list made only of unknown tags gives an empty strip.
            val sortedChannels: List<String?>? = entity!!.shareConfig.sortedChannels
            val defaultChannels: List<TPShareDialogModel> = buildDefaultChannels()
            if (StringUtils.isListEmpty(sortedChannels)) return defaultChannels
            val result = mutableListOf<TPShareDialogModel>()
            for (i in sortedChannels!!) {
                findChannelModel(i)?.let { result.add(it) }
            }
            return result
        }

        /**
         * Sets up the image banner: one page per shareContext item, with each page's base64 image
         * decoded at bind time. A PagerSnapHelper and an idle-state scroll listener keep
         * imagePosition and the dots in sync.
         */
        private fun setBannerView() {
            val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                private lateinit var imageView: ImageView
                private lateinit var linearLayout: LinearLayout
                inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

                // Every item is a LinearLayout whose only child, at index 0, is the ImageView;
                // onBindViewHolder relies on that structure.
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                    val context = activity
                    imageView = ImageView(context)
                    linearLayout = LinearLayout(activity)
                    linearLayout.addView(imageView)
                    return ViewHolder(linearLayout)
                }

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    // a recycled holder must be bound through its own views
                    val linearLayout = holder.itemView as LinearLayout
                    val imageView = linearLayout.getChildAt(0) as ImageView
                    val base64 = entity?.shareContext?.get(position)?.imageBase64
                    // Clearing first stops a reused holder from showing the previous page's bitmap
                    // when this item has no data or fails to decode.
                    imageView.background = null
                    // With no image data the holder is left blank.
                    if (TextUtils.isEmpty(base64))
                        return
                    // Missing width or height from the entity becomes 0 before being handed to
                    // ImageViewUtil.calcSize together with the bitmap's aspect ratio.
                    val naturalWith = entity?.shareContext?.get(position)?.width ?: 0
                    val naturalHeight = entity?.shareContext?.get(position)?.height ?: 0
                    // The string is split on every comma and only the second segment is decoded.
                    // For example, "header,payload" decodes "payload". A string without a comma
                    // leaves the page blank.
                    val split = entity!!.shareContext[position].imageBase64.split(",")
                        .toTypedArray()
                    if (split.size > 1) {
                        val bitmap = BitmapUtil2.decodeBase64(split[1])
                            ?: return
                        // Aspect ratio as a float, so integer division does not truncate it. For
                        // example, a 1080x1920 bitmap gives 0.5625.
                        val ratio = bitmap.width / bitmap.height.toFloat()
                        val calc = ImageViewUtil.calcSize(
                            activity, naturalWith,
                            naturalHeight, ratio
                        )
                        val result: Map<String, Any> =
                            ImageViewUtil.fitSize(activity, calc, ratio)
                        // Each page is the screen width minus 40dp, so neighbouring pages stay
                        // partly visible. If 40dp comes to 120px, a 1080px screen gives 960px
                        // pages.
                        val params = LinearLayout.LayoutParams(
                            DisplayUtil.getScreenWidth(
                                activity
                            ) - DisplayUtil2.dipToPx(activity, 40f), LinearLayout.LayoutParams.MATCH_PARENT
                        )
                        params.gravity = Gravity.CENTER
                        // The first page gets a 20dp left margin and the last a 20dp right margin;
                        // inner edges get 4dp. A single item gets 20dp on both sides.
                        params.leftMargin = DisplayUtil2.dipToPx(activity, (if (position == 0) 20 else 4).toFloat())
                        params.rightMargin = DisplayUtil2.dipToPx(
                            activity,
                            (if (position == entity!!.shareContext.size - 1) 20 else 4).toFloat()
                        )
                        linearLayout.layoutParams = params
                        linearLayout.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                        // The map from fitSize must hold Int values under "width" and "height"; a
                        // missing key or another type throws at these casts.
                        val width = result["width"] as Int
                        val height = result["height"] as Int
                        val imageParams = LinearLayout.LayoutParams(width, height)
                        imageView.layoutParams = imageParams
                        // The bitmap is set as the background, so it stretches to the width and
                        // height computed above.
                        imageView.background = BitmapDrawable(bitmap)
                    }
                }

                override fun getItemCount(): Int {
                    // Reads the entity with !!, so the banner must not lay out before
                    // setShareEntity has been given a non-null entity.
                    return entity!!.shareContext.size
                }
            }

            banner.adapter = adapter

            val bannerLayoutManager =
                LinearLayoutManager(activity).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
            banner.layoutManager = bannerLayoutManager

            // Snaps one page at a time. The scroll listener below then asks this helper which page
            // ended up in view.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(banner)

            banner.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Reacting only when scrolling stops updates the dots once per settled page
                    // instead of on every scroll frame. When no snap view is found, the position
                    // falls back to 0.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val centerView = snapHelper.findSnapView(bannerLayoutManager)
                        imagePosition = centerView?.let {
                            banner.getChildAdapterPosition(it)
                        } ?: 0
                        notifyBannerScrolled()
                    }
                }
            })
            // Runs after the adapter and listener are attached, so the dots are built from the
            // same shareContext list the banner shows.
            initIndicators()
            // The cast requires the banner's parent to be a LinearLayout. The bottom margin is
            // 18dp when dots are shown (more than one item) and 80dp otherwise.
            val layoutParams =
                banner.layoutParams as LinearLayout.LayoutParams
            layoutParams.bottomMargin = DisplayUtil2.dipToPx(
                activity,
                if ((entity?.shareContext?.size ?: 0) > 1) 18f else 80f
            )
            banner.layoutParams = layoutParams
        }

        /**
         * Resets every dot to the tertiary text colour, then paints the one at imagePosition
         * white. For example, with imagePosition 2 of 3, only the third dot is white. Every child
         * of iteratorLayout must be a CircleView or the cast throws.
         */
        private fun notifyBannerScrolled() {
            for (i in 0 until iteratorLayout.childCount) {
                val circleView = iteratorLayout.getChildAt(i) as CircleView
                circleView.setColor(activity.getColor(R.color.smtcColorTextTertiary))
                if (imagePosition == i) {
                    circleView.setColor(activity.getColor(R.color.white))
                }
            }
        }

        /**
         * Three handlers are attached here. The cancel button logs a trace whose traceParams are
         * merged last, so entity keys can override PageId and fromSource. cancelListener is
         * invoked only from this button and is never attached to the dialog, so back-press or
         * outside-touch cancels do not reach it.
         */
        private fun bindListeners() {
            tv_cancel.setOnClickListener { v ->
                val hashMap: MutableMap<String, String> = HashMap()
                hashMap["PageId"] = PageIds.SHARE_BOX_PAGE
                val source = entity?.source ?: "unknown"
                hashMap["fromSource"] = source
                if (entity != null && entity!!.traceParams != null) hashMap.putAll(entity!!.traceParams)
                //取消分享按钮点击
                UbtTraceHelper.trackObject("TPATTcommonPage_shareBox_cancel_click", hashMap)
                if (cancelListener != null) cancelListener!!.onCancel(dialog)
                if (dialog.isShowing) dialog.dismiss()
            }
            // Fires on every dismissal path: cancel button, channel click, and back press.
            dialog.setOnDismissListener {
                if (dismissListener != null) dismissListener!!.onDismiss2()
            }
            // Flips checked, recolours the icon to match, and reports the new state to the
            // listener.
            configLayout.setOnClickListener {
                checked = !checked
                activity.resources.getColor(if (checked) R.color.color_2B6DF0 else R.color.color_common_gray)
                    .also { checkIcon.setTextColor(it) }
                if (checkListener != null) checkListener!!.onCheckChanged(checked)
            }
        }

        fun setOnCheckClickListener(onCheckClickListener: OnCheckClickListener?): Builder {
            checkListener = onCheckClickListener
            return this
        }

        fun setOnShareDismissListener(onShareDismissListener: OnShareDismissListener?): Builder {
            dismissListener = onShareDismissListener
            return this
        }

        /**
         * A null entity is ignored and previous values are kept. Null config strings become "",
         * which for checkTextStr hides the config row. Everything is copied into fields that
         * create() reads once, so this must be called before create().
         */
        fun setShareEntity(entity: JsNewShareResponseEntity?): Builder {
            if (entity == null) return this
            this.entity = entity
            titleStr = entity.shareConfig.titleStr ?: ""
            subTitleStr = entity.shareConfig.subTitleStr ?: ""
            checkTextStr = entity.shareConfig.checkTextStr ?: ""
            bgBitmap = entity.shareConfig.bgImage
            topBitmap = entity.shareConfig.topImage
            centerBitmap = entity.shareConfig.centerImage
            bottomBitmap = entity.shareConfig.bottomImage
            checked = entity.shareConfig.isChecked
            return this
        }

        fun setOnShareSuccessListener(onShareSuccessListener: OnShareSuccessListener?): Builder {
            shareSuccessListener = onShareSuccessListener
            return this
        }

        /**
         * The exposure trace is logged before the isFinishing check, so it is recorded even when
         * the dialog is not shown. create() must have run first.
         */
        fun show() {
            val hashMap: MutableMap<String, String> = HashMap()
            hashMap["PageId"] = PageIds.SHARE_BOX_PAGE
            val source = entity?.source ?: "unknown"
            hashMap["fromSource"] = source
            if (entity != null && entity!!.traceParams != null) hashMap.putAll(entity!!.traceParams)
            //曝光
            UbtTraceHelper.trackObject("TPATTcommonPage_shareBox_exposure", hashMap)
            if (activity.isFinishing) return
            dialog.show()
        }

        /**
         * Order matters here. Views are looked up before setBannerView and initShareList use them,
         * and all setter values are read once. A non-null entity is required, since
         * getShareChannels and getItemCount dereference it. Returns the builder so callers can
         * chain create().show().
         */
        fun create(): Builder {
            inflater = LayoutInflater.from(activity)
            val view = inflater.inflate(R.layout.view_share, null)
            dialog = TPShareView(activity, R.style.Base_Dialog)
            inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            tv_cancel = view.findViewById(R.id.tv_cancel)
            recyclerview = view.findViewById(R.id.recyclerview)
            bgImage = view.findViewById(R.id.bgImage)
            topImage = view.findViewById(R.id.topImage)
            centerImage = view.findViewById(R.id.centerImage)
            bottomImage = view.findViewById(R.id.bottomImage)
            leftIcon = view.findViewById(R.id.left_icon)
            configLayout = view.findViewById(R.id.configLayout)
            checkText = view.findViewById(R.id.checkText)
            checkIcon = view.findViewById(R.id.checkIcon)
            title = view.findViewById(R.id.title)
            subTitle = view.findViewById(R.id.subTitle)
            banner = view.findViewById(R.id.banner)
            iteratorLayout = view.findViewById(R.id.iteratorLayout)
            line = view.findViewById(R.id.line)
            titleContent = view.findViewById(R.id.titleContent)

            setBannerView()
            // The title sits 8dp from the left icon when an icon resource is set, and 20dp from
            // the edge otherwise.
            if (leftIconResId != 0) {
                leftIcon.visibility = View.VISIBLE
                leftIcon.setImageResource(leftIconResId)
                val layoutParams = title.layoutParams as RelativeLayout.LayoutParams
                layoutParams.leftMargin = AppViewUtil.dipToPx(8f)
                title.layoutParams = layoutParams
            } else {
                leftIcon.visibility = View.GONE
                val layoutParams = title.layoutParams as RelativeLayout.LayoutParams
                layoutParams.leftMargin = AppViewUtil.dipToPx(20f)
                title.layoutParams = layoutParams
            }
            // Titles are parsed as HTML, so markup in the config strings is rendered rather than
            // shown literally.
            title.text = Html.fromHtml(titleStr)
            subTitle.text = Html.fromHtml(subTitleStr)
            configLayout.visibility = if (TextUtils.isEmpty(checkTextStr)) View.GONE else View.VISIBLE
            checkText.text = checkTextStr

            // The background image's params are RelativeLayout params, while the other three use
            // LinearLayout params. These types must match each view's parent in view_share.
            bgImage.layoutParams = RelativeLayout.LayoutParams(
                DisplayUtil2.getScreenWidth(
                    activity
                ), RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            if (bgBitmap != null) {
                bgImage.setImageBitmap(bgBitmap)
            } else if (bgResId != 0) {
                bgImage.setImageResource(bgResId)
            }

            topImage.layoutParams = LinearLayout.LayoutParams(
                DisplayUtil2.getScreenWidth(
                    activity
                ), RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            if (topBitmap != null) {
                topImage.setImageBitmap(topBitmap)
            } else if (topResId != 0) {
                topImage.setImageResource(topResId)
            }

            centerImage.layoutParams = LinearLayout.LayoutParams(
                DisplayUtil2.getScreenWidth(
                    activity
                ), RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            if (centerBitmap != null) {
                centerImage.setImageBitmap(centerBitmap)
            } else if (centerResId != 0) {
                centerImage.setImageResource(centerResId)
            }

            bottomImage.layoutParams = LinearLayout.LayoutParams(
                DisplayUtil2.getScreenWidth(
                    activity
                ), RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            if (bottomBitmap != null) {
                bottomImage.setImageBitmap(bottomBitmap)
            } else if (bottomResId != 0) {
                bottomImage.setImageResource(bottomResId)
            }

            // Controls whether back press and outside touch can cancel the dialog; only the value
            // set before create() takes effect.
            dialog.setCancelable(cancelable)
            dialog.setContentView(view)

            // The window is sized to the full screen, anchored at the bottom, and animated with
            // the upOrDownAn style.
            val dialogWindow = dialog.getWindow()
            dialogWindow!!.setLayout(
                DisplayUtil.getScreenWidth(activity), DisplayUtil.getScreenHeight(activity)
            )
            dialogWindow.setGravity(Gravity.BOTTOM)
            dialogWindow.setWindowAnimations(R.style.upOrDownAn)


            entity!!.source

            // An empty title hides the whole title container. An empty subtitle hides both the
            // subtitle and the divider line.
            if (!StringUtils.isEmpty(titleStr)) titleContent.visibility = View.VISIBLE else {
                titleContent.visibility = View.GONE
            }

            if (!StringUtils.isEmpty(subTitleStr)) subTitle.visibility = View.VISIBLE else {
                subTitle.visibility = View.GONE
                line.visibility = View.GONE
            }

            // These visibility rules mirror the bitmap-or-resource choice above: an image shows
            // only when one of its two sources was set.
            if (bgBitmap == null && bgResId == 0) {
                bgImage.visibility = View.GONE
            } else bgImage.visibility = View.VISIBLE

            if (topBitmap == null && topResId == 0) {
                topImage.visibility = View.GONE
            } else topImage.visibility = View.VISIBLE

            if (centerBitmap == null && centerResId == 0) {
                centerImage.visibility = View.GONE
            } else centerImage.visibility = View.VISIBLE

            if (bottomBitmap == null && bottomResId == 0) {
                bottomImage.visibility = View.GONE
            } else bottomImage.visibility = View.VISIBLE

            // The channel strip and click handlers are wired last, once every view they touch has
            // been bound.
            initShareList()
            bindListeners()
            StringUtils.adjustDialog(dialog)
            return this
        }

        /**
         * Does nothing while the activity is finishing. Otherwise it requires create() to have
         * run, since it touches the lateinit dialog.
         */
        fun dismiss() {
            if (activity.isFinishing) return
            dialog.dismiss()
        }

        /**
         * Must be set before create(), which copies it onto the dialog once.
         */
        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun setOnCancelListener(onCancelListener: DialogInterface.OnCancelListener?): Builder {
            cancelListener = onCancelListener
            return this
        }

        fun setOnChannelClickListener(onChannelClickListener: OnChannelClickListener?): Builder {
            channelClickListener = onChannelClickListener
            return this
        }

        companion object

        /**
         * Receives the new checked state after each config-row click.
         */
        interface OnCheckClickListener {
            fun onCheckChanged(isChecked: Boolean)
        }

        /**
         * channel is the clicked tag; position is the banner index as a string, sent only after a
         * successful share.
         */
        interface OnChannelClickListener {
            fun onChannelClick(channel: String?, position: String?)
        }

        /**
         * Called from the dialog's dismiss listener, whatever triggered the dismissal.
         */
        interface OnShareDismissListener {
            fun onDismiss2()
        }

        /**
         * Receives the same arguments as OnChannelClickListener and is called right after it, only
         * on a successful share.
         */
        interface OnShareSuccessListener {
            fun onShareSuccess(channel: String?, position: String?)
        }
    }

}
