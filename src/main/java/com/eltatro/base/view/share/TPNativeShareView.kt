/*
 * Builds and shows a bottom share sheet: a horizontally paged banner of preview views with
 * indicator dots, optional title, subtitle, check row and decorative images, and a row of share
 * channels filtered by installed apps and ordered by the share config. Callers configure the
 * Builder, then call create(), then show(). create() binds all layout views and fills them from
 * fields that setShareEntity and the setters populated. The banner's snapped page sets
 * currentPosition, which picks both the share context and the preview view that shareToChannel
 * sends to the chosen channel before the sheet is dismissed.
 */
package com.eltatro.base.view.share

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.component.share.view.TPShareViewAdapter
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.component.web.entity.JsNewShareResponseEntity
import com.eltatro.base.model.business.TPShareDialogModel
import com.eltatro.base.model.local.TPShareContextModel
import com.eltatro.base.util.ShareHelper
import com.eltatro.base.util.util.AppViewUtil
import com.eltatro.base.view.CircleView
import com.eltatro.base.view.iconfont.TPIconFontView
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.collect.UbtCollectUtils
import ctrip.foundation.util.DeviceUtil

import app.share.ShareHelper2
import app.localization.StringResources
import app.trace.UbtTraceHelper
import trace.ubt.PageIds
import app.util2.BitmapUtil2
import app.util2.DisplayUtil
import app.util2.DisplayUtil2
import com.eltatro.base.util.util.StringUtils

/**
 * Dialog subclass with no behaviour beyond the theme passed to Dialog. All content, sizing and
 * listeners are applied from outside by Builder.create().
 */
class TPNativeShareView(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    init {
        AppMethodBeat.i(7806)
        AppMethodBeat.o(7806)
    }

    /**
     * Collects share data and display options, and owns the dialog and every view reference inside
     * it. The lateinit view fields are assigned only in create(), so calling show(), dismiss() or
     * any listener path before create() throws UninitializedPropertyAccessException.
     */
    class Builder(private val activity: Activity) {

        /**
         * Created in create(); show() and dismiss() both go through it, so neither may run first.
         */
        private lateinit var dialog: TPNativeShareView
        private lateinit var inflater: LayoutInflater

        private lateinit var cancelView: TextView
        /**
         * Horizontal row of share channels; its positions index into buildSortedChannels() as
         * rebuilt at click time.
         */
        private lateinit var channelList: RecyclerView
        private lateinit var bgImageView: ImageView
        private lateinit var topImageView: ImageView
        private lateinit var centerImageView: ImageView
        private lateinit var bottomImageView: ImageView
        private lateinit var leftIconView: ImageView
        private lateinit var configLayout: RelativeLayout
        private lateinit var checkText: TextView
        private lateinit var checkIcon: TPIconFontView
        private lateinit var titleView: TextView
        private lateinit var subTitleView: TextView
        /**
         * Horizontal, page-snapping list with one page per entry in views.
         */
        private lateinit var bannerList: RecyclerView
        /**
         * Holds one CircleView dot per share context, added by setupIterator and recoloured by
         * updateIteratorColors.
         */
        private lateinit var iteratorLayout: LinearLayout
        private lateinit var lineView: View
        private lateinit var titleContent: RelativeLayout
        /**
         * Starts from the share config in setShareEntity and is flipped on each tap of
         * configLayout.
         */
        private var checked = false
        private var cancelListener: DialogInterface.OnCancelListener? = null
        private val shareStateCallback: ShareStateCallback? = null
        private val dismissCallback: DismissCallback? = null
        private var cancelable = true
        /**
         * An empty title hides titleContent in create(); an empty subTitle hides the subtitle and
         * the divider line.
         */
        private var title: String = ""
        private var subTitle: String = ""
        /**
         * An empty label hides configLayout. setShareEntity replaces this default with the
         * config's text, or with an empty string when the entity has no share config.
         */
        private var checkLabel: String = "可配置选项"
        /**
         * In create() a non-null bitmap wins over the matching *ImageRes id, and the view is
         * hidden only when both are absent.
         */
        private var bgBitmap: Bitmap? = null
        private var topBitmap: Bitmap? = null
        private var centerBitmap: Bitmap? = null
        private var bottomBitmap: Bitmap? = null
        /**
         * Zero means no resource; create() tests each id against 0 before using it.
         */
        private var topImageRes = 0
        private var centerImageRes = 0
        private var bottomImageRes = 0
        private var bgImageRes = 0
        private var leftIconRes = 0
        /**
         * One preview per banner page. The entry at currentPosition also supplies the sticker view
         * and background data for sharing.
         */
        private var views: List<TopContentViewEntity> = ArrayList()
        /**
         * Must be non-null before create(): buildSortedChannels and shareToChannel dereference it
         * with !!.
         */
        private var entity: JsNewShareResponseEntity? = null
        private val tracker: ShareHelper2
        /**
         * Adapter index of the snapped banner page, 0 until the first scroll settles. It selects
         * the share context, the preview view and the highlighted dot.
         */
        private var currentPosition = 0
        /**
         * Allow-list for buildAllChannels. A channel is offered only if its tag is here and its
         * app is installed, so removing a tag hides that channel everywhere.
         */
        private var channelTags = arrayListOf("Instagram Story", "Facebook Story", "WhatsApp", "Instagram", "Facebook", "Twitter", "Messenger", "Telegram")


        init {
            AppMethodBeat.i(7784)
            tracker = ShareHelper2(activity)
            AppMethodBeat.o(7784)
        }

        /**
         * Shows the dot indicator only when there are at least two share contexts, adding one dot
         * per context and then highlighting the current one. Dots follow the share-context count,
         * while banner pages follow views.size.
         */
        private fun setupIterator() {
            AppMethodBeat.i(7798)
            // When PatchProxy reports the call as supported through changeQuickRedirect, the
            // redirect handles it and the body below is skipped. AppMethodBeat.i and o bracket
            // each method with the same id, and every early return calls o before leaving so the
            // pair stays matched.
            if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 26981, arrayOfNulls(0)).isSupported) {
                AppMethodBeat.o(7798)
                return
            }
            // A null entity or null context list counts as 0, which takes the hidden branch.
            val count: Int = entity?.getShareContext()?.size ?: 0

            // With 0 or 1 contexts there is nothing to page between. With 3 contexts, 3 dots are
            // added.
            if (count <= 1) {
                iteratorLayout.setVisibility(View.GONE)
            } else {
                iteratorLayout.setVisibility(View.VISIBLE)
                entity?.getShareContext()?.forEach({
                    val view = CircleView(activity)
                    // Each dot is 3dp square with a 3dp radius and 7dp of space on its left.
                    val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(DisplayUtil2.dipToPx(activity, 3F), DisplayUtil2.dipToPx(activity, 3F))
                    params.leftMargin = DisplayUtil2.dipToPx(activity, 7F)
                    view.setLayoutParams(params)
                    view.setRadius(DisplayUtil2.dipToPx(activity, 3F))
                    iteratorLayout.addView(view)
                })
                // Runs after the dots exist; otherwise the loop there has no children to colour.
                updateIteratorColors()
            }
            AppMethodBeat.o(7798)
        }

        /**
         * Shares the content of the current banner page to the channel at index in the channel
         * row, records a click trace, then dismisses the sheet.
         */
        private fun shareToChannel(index: Int) {
            AppMethodBeat.i(7801)
            if (PatchProxy.proxy(arrayOf(index), this, changeQuickRedirect, false, 26984, arrayOf(Integer.TYPE)).isSupported) {
                AppMethodBeat.o(7801)
                return
            }
            // The channel list is rebuilt here rather than cached. index matches the row the user
            // tapped only while the installed apps and config have not changed since
            // setupChannelList ran.
            val tag = buildSortedChannels()[index].tag

            // position is the channel index and imagePosition is the banner page, so the trace
            // records which channel and which preview were used.
            val params: MutableMap<String, Any> = HashMap()
            params["method"] = "clickShare"
            params["position"] = index
            params["imagePosition"] = currentPosition
            // currentPosition must be a valid index into the entity's share-context list.
            params["shareContext"] = entity!!.getShareContext()[currentPosition].toString()
            UbtUtil.trace("TPShareView_Click", params)

            val shareModel = entity!!.getShareContext()[currentPosition]
            // When the current page has a top view, share it as a sticker over its background
            var h5EnterView = if(views.size >= currentPosition+1){
                // The size check guards the lookup. For example, with 2 views and currentPosition
                // 1, 2 >= 2 passes and views[1] is used; with currentPosition 2 the result is null
                // and no sticker is attached.
                val topContentView  = views[currentPosition] as? TopContentViewEntity
                topContentView?.view
            }else{
                null
            }
            if(h5EnterView != null){
                // Renders the preview as currently laid out into a bitmap, so the shared sticker
                // matches what the user sees on that page.
                val bitmap = BitmapUtil2.viewToBitmap(h5EnterView)
                shareModel.backgroundBase64Data = views[currentPosition].backgroundBase64Data
                // The PNG's base64 text is prefixed with a data-URI header; the background data is
                // copied unchanged from the same view entry.
                shareModel.stickerBase64Data = "data:image/png;base64,"+ BitmapUtil2.encodeToBase64(bitmap)
            }
            // MESSAGE contexts go through ShareHelper.shareToChannel and all other types through
            // shareImageToChannel; both receive the entity's trace params and source.
            if (shareModel.shareType  == TPShareContextModel.ShareType.MESSAGE){
                ShareHelper.shareToChannel(activity,tag, shareModel, entity!!.getTraceParams(), entity!!.getSource(), true)
            }else {
                ShareHelper.shareImageToChannel(activity, tag, shareModel, entity!!.getTraceParams(), entity!!.getSource())
            }

            // The sheet closes right after handing off to ShareHelper, whatever the channel does
            // next.
            dismiss()
            AppMethodBeat.o(7801)
        }

        /**
         * Builds the default channel list in fixed order: the two story channels (only when the
         * entity opens stories), then WhatsApp, Instagram, Facebook, Twitter, Messenger and
         * Telegram, each only if its package is installed and its tag is in channelTags, and
         * finally More. For example, with only WhatsApp installed and stories off, the result is
         * [WhatsApp, More].
         */
        private fun buildAllChannels(): List<TPShareDialogModel> {
            AppMethodBeat.i(7804)
            // A redirect returns its own list, which is cast to the declared type.
            val proxy = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 26987, arrayOfNulls(0))
            if (proxy.isSupported) {
                val invokeResult = proxy.result
                AppMethodBeat.o(7804)
                return invokeResult as List<TPShareDialogModel>
            }
            var tpShareDialogModel: TPShareDialogModel
            val models: MutableList<TPShareDialogModel> = ArrayList()
            // Installation checks use the application context from FoundationContextHolder, not
            // the activity.
            val applicationContext: Context = FoundationContextHolder.getContext()
            // Story entries are flagged with setIsStory(true) and rely on the same packages as the
            // plain Instagram and Facebook entries.
            if (entity!!.isOpenStory()) {
                if (DeviceUtil.isAppInstalled(applicationContext, "com.instagram.android") && channelTags.contains("Instagram Story")) {
                    tpShareDialogModel = TPShareDialogModel().setTag("Instagram Story").setName(StringResources.getString(R.string.key_train_share_instagram_stories)).setLogoResID(R.drawable.icon_instagram_story).setIsStory(true)
                    models.add(tpShareDialogModel)
                }
                if (DeviceUtil.isAppInstalled(applicationContext, "com.facebook.katana") && channelTags.contains("Facebook Story")) {
                    tpShareDialogModel = TPShareDialogModel().setTag("Facebook Story").setName(StringResources.getString(R.string.key_train_share_facebook_stories)).setLogoResID(R.drawable.icon_facebook_story).setIsStory(true)
                    models.add(tpShareDialogModel)
                }
            }
            // Every channel follows the same pattern: package check, allow-list check, then a
            // model carrying the tag, localized name and logo.
            if (DeviceUtil.isAppInstalled(applicationContext, "com.whatsapp") && channelTags.contains("WhatsApp")) {
                tpShareDialogModel = TPShareDialogModel().setTag("WhatsApp").setName(StringResources.getString(R.string.key_train_share_whatsapp)).setLogoResID(R.drawable.icon_share_whatsapp)
                models.add(tpShareDialogModel)
            }
            if (DeviceUtil.isAppInstalled(applicationContext, "com.instagram.android") && channelTags.contains("Instagram")) {
                tpShareDialogModel = TPShareDialogModel().setTag("Instagram").setName(StringResources.getString(R.string.key_train_share_instagram)).setLogoResID(R.drawable.icon_share_instagram)
                models.add(tpShareDialogModel)
            }
            if (DeviceUtil.isAppInstalled(applicationContext, "com.facebook.katana") && channelTags.contains("Facebook")) {
                tpShareDialogModel = TPShareDialogModel().setTag("Facebook").setName(StringResources.getString(R.string.key_train_share_facebook)).setLogoResID(R.drawable.icon_share_facebook)
                models.add(tpShareDialogModel)
            }
            if (DeviceUtil.isAppInstalled(applicationContext, "com.twitter.android") && channelTags.contains("Twitter")) {
                tpShareDialogModel = TPShareDialogModel().setTag("Twitter").setName(StringResources.getString(R.string.key_train_share_twitter)).setLogoResID(R.drawable.icon_share_twitter)
                models.add(tpShareDialogModel)
            }
            if (DeviceUtil.isAppInstalled(applicationContext, "com.facebook.orca") && channelTags.contains("Messenger")) {
                tpShareDialogModel = TPShareDialogModel().setTag("Messenger").setName(StringResources.getString(R.string.key_train_share_messenger)).setLogoResID(R.drawable.icon_share_messenger)
                models.add(tpShareDialogModel)
            }
            if (DeviceUtil.isAppInstalled(applicationContext, "org.telegram.messenger") && channelTags.contains("Telegram")) {
                tpShareDialogModel = TPShareDialogModel().setTag("Telegram").setName(StringResources.getString(R.string.key_train_share_telegram)).setLogoResID(R.drawable.icon_share_telegram)
                models.add(tpShareDialogModel)
            }
            // Added unconditionally, so this list always has at least one entry.
            tpShareDialogModel = TPShareDialogModel().setTag("More").setName(StringResources.getString(R.string.key_train_app_com_more)).setLogoResID(R.drawable.icon_share_more)
            models.add(tpShareDialogModel)
            AppMethodBeat.o(7804)
            return models
        }

        /**
         * Looks up one channel by tag among the currently available channels. Returns null for an
         * empty tag, or when the tag's app is not installed or its tag is not in channelTags.
         */
        private fun findChannel(tag: String?): TPShareDialogModel? {
            AppMethodBeat.i(7803)
            val proxy = PatchProxy.proxy(arrayOf(tag), this, changeQuickRedirect, false, 26986, arrayOf(String::class.java))
            if (proxy.isSupported) {
                val invokeResult = proxy.result
                AppMethodBeat.o(7803)
                return invokeResult as TPShareDialogModel?
            }
            // Null and empty tags return before the loop, so the comparison below never sees them.
            if (StringUtils.isEmpty(tag)) {
                AppMethodBeat.o(7803)
                return null
            }
            // Each lookup rebuilds the full list, so sorting n configured tags repeats the
            // installed-app checks n + 1 times.
            for (model in buildAllChannels()) {
                // Matching ignores case, so a configured "whatsapp" finds the WhatsApp model.
                if (tag.equals(model.tag, true)) {
                    AppMethodBeat.o(7803)
                    return model
                }
            }
            AppMethodBeat.o(7803)
            return null
        }

        /**
         * Returns channels in the config's order when the config lists any, otherwise the default
         * order from buildAllChannels.
         */
        private fun buildSortedChannels(): List<TPShareDialogModel> {
            AppMethodBeat.i(7802)
            val proxy = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 26985, arrayOfNulls(0))
            if (proxy.isSupported) {
                val invokeResult = proxy.result
                AppMethodBeat.o(7802)
                return invokeResult as List<TPShareDialogModel>
            }
            // Reads the config with no null guard on the entity, so setShareEntity must have
            // supplied one.
            val sortedChannels = entity!!.getShareConfig().getSortedChannels()
            val allChannels = buildAllChannels()
            // An empty configured list falls back to every available channel, including More.
            if (StringUtils.isEmptyList(sortedChannels)) {
                AppMethodBeat.o(7802)
                return allChannels
            }
            val models: MutableList<TPShareDialogModel> = ArrayList<TPShareDialogModel>()
            // Tags that are unknown or whose app is missing are dropped, and More appears only if
            // the config names it. For example, ["twitter", "WhatsApp", "Line"] with both apps
            // installed yields [Twitter, WhatsApp]. A tag listed twice appears twice.
            for (i in sortedChannels.indices) {
                val findChannel = findChannel(sortedChannels[i])
                if (findChannel != null) {
                    models.add(findChannel)
                }
            }
            AppMethodBeat.o(7802)
            return models
        }

        /**
         * Wires the banner: an adapter over views, a horizontal layout manager, a PagerSnapHelper
         * so each fling lands on one page, and a scroll listener that updates currentPosition and
         * the dots when scrolling stops. It also builds the dots and sets the bottom margin.
         */
        private fun setBannerView() {
            AppMethodBeat.i(7797)
            if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 26980, arrayOfNulls(0)).isSupported) {
                AppMethodBeat.o(7797)
                return
            }
            // Each holder is an empty full-size FrameLayout; the caller's preview view is placed
            // into it at bind time.
            val adapter: RecyclerView.Adapter<*> = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                // Refers only to the most recently created container; binding uses the holder's
                // own itemView.
                private var linearLayout: FrameLayout? = null
                override fun getItemCount(): Int {
                    AppMethodBeat.i(7779)
                    val proxy = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 26993, arrayOfNulls(0))
                    if (proxy.isSupported) {
                        val invokeResult = proxy.result
                        AppMethodBeat.o(7779)
                        return invokeResult as Int
                    }
                    // Reads views through the Builder, so a list replaced by setViews before
                    // create() is what the banner shows.
                    val size = getViews(this@Builder).size
                    AppMethodBeat.o(7779)
                    return size
                }

                override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
                    AppMethodBeat.i(7778)
                    if (PatchProxy.proxy(arrayOf<Any>(viewHolder, i), this, changeQuickRedirect, false, 26992, arrayOf<Class<*>?>(RecyclerView.ViewHolder::class.java, Integer.TYPE)).isSupported) {
                        AppMethodBeat.o(7778)
                        return
                    }
                    // A View can have only one parent, so views[i].view is detached from any
                    // previous container before it is added to this holder's container.
                    val container = viewHolder.itemView as FrameLayout
                    // A recycled container may still hold another page's view, so it is cleared
                    // before the new view is added.
                    container.removeAllViews()
                    (getViews(this@Builder)[i].view?.parent as? ViewGroup)?.removeView(getViews(this@Builder)[i].view)
                    container.addView(getViews(this@Builder)[i].view)
                    // Tap-to-close on the page area is wired only when the dialog is cancelable.
                    if (isCancelable(this@Builder)) {
                        // Taps on the container but outside the preview close the sheet.
                        container.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                AppMethodBeat.i(7775)
                                if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 26995, arrayOf<Class<*>?>(View::class.java)).isSupported) {
                                    UbtCollectUtils.collectClick(view)
                                    AppMethodBeat.o(7775)
                                    return
                                }
                                dismiss()
                                UbtCollectUtils.collectClick(view)
                                AppMethodBeat.o(7775)
                            }
                        })
                        // The preview gets a click listener that only records the click. Because a
                        // clickable child consumes its own touches, tapping the preview does not
                        // reach the container and does not close the sheet. A listener the caller
                        // set earlier is left in place.
                        if (getViews(this@Builder)[i].view != null && !getViews(this@Builder)[i].view!!.hasOnClickListeners()) {
                            getViews(this@Builder)[i].view!!.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View) {
                                    AppMethodBeat.i(7776)
                                    UbtCollectUtils.collectClick(view)
                                    AppMethodBeat.o(7776)
                                }
                            })
                        }
                    }
                    AppMethodBeat.o(7778)
                }

                // Delegates to createHolder after the redirect check; this method itself has no
                // trace markers.
                override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
                    val proxy = PatchProxy.proxy(arrayOf<Any>(viewGroup, i), this, changeQuickRedirect, false, 26994, arrayOf<Class<*>?>(ViewGroup::class.java, Integer.TYPE))
                    if (proxy.isSupported) {
                        return proxy.result as RecyclerView.ViewHolder
                    }
                    return createHolder(viewGroup, i)
                }

                fun createHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
                    AppMethodBeat.i(7777)
                    val proxy = PatchProxy.proxy(arrayOf<Any>(viewGroup, i), this, changeQuickRedirect, false, 26991, arrayOf<Class<*>?>(ViewGroup::class.java, Integer.TYPE))
                    if (proxy.isSupported) {
                        val invokeResult = proxy.result
                        AppMethodBeat.o(7777)
                        return invokeResult as ViewHolder
                    }
                    // MATCH_PARENT on both axes makes each page fill the banner's viewport, which
                    // paging relies on.
                    linearLayout = FrameLayout(activity)
                    linearLayout!!.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    val viewHolder = ViewHolder(linearLayout!!)
                    AppMethodBeat.o(7777)
                    return viewHolder
                }

                internal inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
                    init {
                        AppMethodBeat.i(7774)
                        AppMethodBeat.o(7774)
                    }
                }
            }
            // Horizontal layout plus PagerSnapHelper gives one page per swipe.
            val manager = LinearLayoutManager(activity)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            bannerList.adapter = adapter
            bannerList.layoutManager = manager
            val helper = PagerSnapHelper()
            helper.attachToRecyclerView(bannerList)
            bannerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    AppMethodBeat.i(7773)
                    if (PatchProxy.proxy(arrayOf<Any>(recyclerView, newState), this, changeQuickRedirect, false, 26990, arrayOf<Class<*>?>(RecyclerView::class.java, Integer.TYPE)).isSupported) {
                        AppMethodBeat.o(7773)
                        return
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only the settled state updates the position, so dots do not flicker while
                    // dragging.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val view = helper.findSnapView(manager)
                        // A null snap view, for example with an empty banner, resets the position
                        // to 0; otherwise the snapped child's adapter position is used.
                        setCurrentPosition(this@Builder, if (view == null) 0 else getBannerList(this@Builder).getChildAdapterPosition(view))
                        onPageSnapped(this@Builder)
                    }
                    AppMethodBeat.o(7773)
                }
            })
            // Runs after the adapter is set so the dots and the first highlight are ready when the
            // sheet appears.
            setupIterator()
            val params: LinearLayout.LayoutParams = bannerList.getLayoutParams() as LinearLayout.LayoutParams
            // The margin is 18dp when dots are shown (more than one context) and 80dp otherwise,
            // taking up the space the dots would use.
            params.bottomMargin = DisplayUtil2.dipToPx(activity, if ((entity?.getShareContext()?.size ?: 0) > 1) 18F else 80F)
            bannerList.setLayoutParams(params)
            AppMethodBeat.o(7797)
        }

        /**
         * Colours every dot with the tertiary text colour, then makes the one at currentPosition
         * white. For example, 3 dots with currentPosition 2 leave the third dot white. A position
         * outside the dot range leaves every dot grey.
         */
        private fun updateIteratorColors() {
            AppMethodBeat.i(7799)
            if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 26982, arrayOfNulls(0)).isSupported) {
                AppMethodBeat.o(7799)
                return
            }
            val childCount = iteratorLayout.getChildCount()
            // Dot index i is compared directly with the banner's adapter position.
            for (i in 0 until childCount) {
                val childAt = iteratorLayout.getChildAt(i)
                val circle = childAt as CircleView
                circle.setColor(activity.getColor(R.color.smtcColorTextTertiary))
                if (currentPosition == i) {
                    circle.setColor(activity.getColor(R.color.white))
                }
            }
            AppMethodBeat.o(7799)
        }

        /**
         * Attaches the cancel button, dismiss and check-row listeners. create() calls it after the
         * views are bound and the dialog exists.
         */
        private fun bindListeners() {
            AppMethodBeat.i(7796)
            if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 26979, arrayOfNulls(0)).isSupported) {
                AppMethodBeat.o(7796)
                return
            }
            // Cancel records a trace with the share-box page id, source and trace params, notifies
            // cancelListener, then dismisses.
            cancelView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    AppMethodBeat.i(7780)
                    if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 26996, arrayOf<Class<*>?>(View::class.java)).isSupported) {
                        UbtCollectUtils.collectClick(view)
                        AppMethodBeat.o(7780)
                        return
                    }
                    val trackData: MutableMap<String, String> = HashMap()
                    trackData["PageId"] = PageIds.SHARE_BOX
                    // A missing entity or source is reported as "unknown".
                    trackData["fromSource"] = getEntity(this@Builder)?.getSource() ?: "unknown"
                    if (getEntity(this@Builder) != null && getEntity(this@Builder)?.getTraceParams() != null) {
                        trackData.putAll(getEntity(this@Builder)!!.getTraceParams())
                    }
                    UbtTraceHelper.trackObject("TPATTcommonPage_shareBox_cancel_click", trackData)
                    // Called explicitly because dismiss() below does not run a cancel listener.
                    if (cancelListener != null) {
                        cancelListener!!.onCancel(getDialog(this@Builder))
                    }
                    // Guards against dismissing a dialog that is no longer showing.
                    if (getDialog(this@Builder).isShowing()) {
                        getDialog(this@Builder).dismiss()
                    }
                    UbtCollectUtils.collectClick(view)
                    AppMethodBeat.o(7780)
                }
            })
            dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface) {
                    AppMethodBeat.i(7781)
                    if (PatchProxy.proxy(arrayOf<Any>(dialog), this, changeQuickRedirect, false, 26997, arrayOf<Class<*>?>(DialogInterface::class.java)).isSupported) {
                        AppMethodBeat.o(7781)
                        return
                    }
                    getDismissCallback(this@Builder)
                    AppMethodBeat.o(7781)
                }
            })
            // Each tap flips checked and recolours the check icon: blue when checked, common grey
            // when not.
            configLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    AppMethodBeat.i(7782)
                    if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 26998, arrayOf<Class<*>?>(View::class.java)).isSupported) {
                        UbtCollectUtils.collectClick(view)
                        AppMethodBeat.o(7782)
                        return
                    }
                    // The state changes before the colour is chosen, so the colour always shows
                    // the new value.
                    setChecked(this@Builder, !isChecked(this@Builder))
                    if (isChecked(this@Builder)) {
                        getCheckIcon(this@Builder).setTextColor(getActivity(this@Builder).getResources().getColor(R.color.color_2B6DF0))
                    } else {
                        getCheckIcon(this@Builder).setTextColor(getActivity(this@Builder).getResources().getColor(R.color.color_common_gray))
                    }
                    getShareStateCallback(this@Builder)
                    UbtCollectUtils.collectClick(view)
                    AppMethodBeat.o(7782)
                }
            })
            AppMethodBeat.o(7796)
        }

        /**
         * Sets up the horizontal channel row with items from buildSortedChannels and routes item
         * taps to selectChannel, then to shareToChannel.
         */
        private fun setupChannelList() {
            AppMethodBeat.i(7800)
            if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 26983, arrayOfNulls(0)).isSupported) {
                AppMethodBeat.o(7800)
                return
            }
            val manager = LinearLayoutManager(activity)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            channelList.setLayoutManager(manager)
            // The list computed here is what the user sees; shareToChannel recomputes it at click
            // time.
            val data = buildSortedChannels()
            val adapter: TPShareViewAdapter = TPShareViewAdapter(R.layout.item_share_content, data)
            // Stable ids are turned on before the adapter is attached, as RecyclerView requires.
            adapter.setHasStableIds(true)
            channelList.setAdapter(adapter)
            adapter.notifyDataSetChanged()
            // The adapter position passed in is the index into the displayed channel list.
            adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    AppMethodBeat.i(7783)
                    if (PatchProxy.proxy(arrayOf<Any>(adapter, view, position), this, changeQuickRedirect, false, 26999, arrayOf<Class<*>?>(BaseQuickAdapter::class.java, View::class.java, Integer.TYPE)).isSupported) {
                        AppMethodBeat.o(7783)
                        return
                    }
                    selectChannel(this@Builder, position)
                    AppMethodBeat.o(7783)
                }
            })
            AppMethodBeat.o(7800)
        }

        interface ShareStateCallback {
        }

        interface DismissCallback {
        }

        /**
         * Takes share data and copies title, subtitle, check label, images and initial checked
         * state from its share config. It must run before create(), which reads these fields. A
         * null entity changes nothing.
         */
        fun setShareEntity(entity: JsNewShareResponseEntity?): Builder {
            AppMethodBeat.i(7792)
            val proxy = PatchProxy.proxy(arrayOf(entity), this, changeQuickRedirect, false, 26975, arrayOf(JsNewShareResponseEntity::class.java))
            if (proxy.isSupported) {
                val invokeResult = proxy.result
                AppMethodBeat.o(7792)
                return invokeResult as Builder
            }
            // Passing null keeps all earlier values, including any title from setTitle.
            if (entity != null) {
                this.entity = entity
                // Without a share config these become empty strings, which hides the title area,
                // the subtitle and the check row in create().
                title = if (entity.getShareConfig() != null) entity.getShareConfig()?.getTitleStr() ?: "" else ""
                subTitle = if (entity.getShareConfig() != null) entity.getShareConfig()?.getSubTitleStr() ?: "" else ""
                checkLabel = if (entity.getShareConfig() != null) entity.getShareConfig()?.getCheckTextStr() ?: "" else ""
                // Each image is taken from the config even when it is null, so an earlier bitmap
                // is cleared.
                bgBitmap = entity.getShareConfig()?.getBgImage()
                topBitmap = entity.getShareConfig()?.getTopImage()
                centerBitmap = entity.getShareConfig()?.getCenterImage()
                bottomBitmap = entity.getShareConfig()?.getBottomImage()
                // Sets only the field; the icon colour is changed only by the check row's click
                // handler.
                checked = entity.getShareConfig()?.isChecked() ?: false
            }
            AppMethodBeat.o(7792)
            return this
        }

        /**
         * Whether back and an outside tap close the dialog (default true); read by create().
         */
        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        /**
         * Whichever of setTitle and setShareEntity runs last decides the title, because
         * setShareEntity overwrites it.
         */
        fun setTitle(title: String): Builder {
            AppMethodBeat.i(7788)
            val proxy = PatchProxy.proxy(arrayOf(title), this, changeQuickRedirect, false, 26971, arrayOf(String::class.java))
            if (proxy.isSupported) {
                val invokeResult = proxy.result
                AppMethodBeat.o(7788)
                return invokeResult as Builder
            }
            this.title = title
            AppMethodBeat.o(7788)
            return this
        }

        /**
         * Stores the preview list the banner adapter reads and shareToChannel indexes by
         * currentPosition.
         */
        fun setViews(views: List<TopContentViewEntity>): Builder {
            AppMethodBeat.i(7793)
            val proxy = PatchProxy.proxy(arrayOf<Any>(views), this, changeQuickRedirect, false, 26976, arrayOf<Class<*>?>(MutableList::class.java))
            if (proxy.isSupported) {
                val invokeResult = proxy.result
                AppMethodBeat.o(7793)
                return invokeResult as Builder
            }
            this.views = views
            AppMethodBeat.o(7793)
            return this
        }

        /**
         * Records an exposure trace with the page id, source and trace params, then shows the
         * dialog. create() must have run first.
         */
        fun show() {
            AppMethodBeat.i(7786)
            if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 26969, arrayOfNulls(0)).isSupported) {
                AppMethodBeat.o(7786)
                return
            }
            val trackData: MutableMap<String, String> = HashMap()
            trackData["PageId"] = PageIds.SHARE_BOX
            // Uses the same "unknown" fallback and trace keys as the cancel trace, so exposure and
            // cancel events share their fields.
            trackData["fromSource"] = entity?.getSource() ?: "unknown"
            if (entity != null && entity!!.getTraceParams() != null) {
                trackData.putAll(entity!!.getTraceParams())
            }
            UbtTraceHelper.trackObject("TPATTcommonPage_shareBox_exposure", trackData)
            // Works only on the dialog that create() built; the exposure trace is recorded before
            // the dialog appears.
            dialog.show()
            AppMethodBeat.o(7786)
        }

        /**
         * Inflates the sheet, binds all view fields, fills texts and images, sets dialog and
         * window options, then wires the channel row and listeners. Returns the Builder so show()
         * can be chained, and must be called once before show() or dismiss().
         */
        fun create(): Builder {
            AppMethodBeat.i(7795)
            val proxy = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 26978, arrayOfNulls(0))
            if (proxy.isSupported) {
                val invokeResult = proxy.result
                AppMethodBeat.o(7795)
                return invokeResult as Builder
            }
            // Inflated with no parent; the layout becomes the dialog content further down.
            val layout: View = LayoutInflater.from(activity).inflate(R.layout.view_share, null)
            // The dialog is built here, so each create() call replaces it and the view fields with
            // new instances.
            dialog = TPNativeShareView(activity, R.style.Base_Dialog)
            inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            cancelView = layout.findViewById(R.id.tv_cancel)
            channelList = layout.findViewById(R.id.recyclerview)
            bgImageView = layout.findViewById(R.id.bgImage)
            topImageView = layout.findViewById(R.id.topImage)
            centerImageView = layout.findViewById(R.id.centerImage)
            bottomImageView = layout.findViewById(R.id.bottomImage)
            leftIconView = layout.findViewById(R.id.left_icon)
            configLayout = layout.findViewById(R.id.configLayout)
            checkText = layout.findViewById(R.id.checkText)
            checkIcon = layout.findViewById(R.id.checkIcon)
            titleView = layout.findViewById(R.id.title)
            subTitleView = layout.findViewById(R.id.subTitle)
            bannerList = layout.findViewById(R.id.banner)
            iteratorLayout = layout.findViewById(R.id.iteratorLayout)
            lineView = layout.findViewById(R.id.line)
            titleContent = layout.findViewById(R.id.titleContent)

            // Runs early, right after the views are bound, so the dots and banner margin exist
            // before the rest of the layout is filled.
            setBannerView()

            // With a left icon, the title sits 8dp from it; without one, the icon is gone and the
            // title gets a 20dp left margin.
            if (leftIconRes != 0) {
                leftIconView.setVisibility(View.VISIBLE)
                leftIconView.setImageResource(leftIconRes)
                val params1 = titleView.getLayoutParams() as RelativeLayout.LayoutParams
                params1.leftMargin = AppViewUtil.dipToPx(8f)
                titleView.setLayoutParams(params1)
            } else {
                leftIconView.setVisibility(View.GONE)
                val params1 = titleView.getLayoutParams() as RelativeLayout.LayoutParams
                params1.leftMargin = AppViewUtil.dipToPx(20f)
                titleView.setLayoutParams(params1)
            }
            titleView.setText(title)
            subTitleView.setText(subTitle)
            // The check row is shown only for a non-empty label.
            configLayout.setVisibility(if (TextUtils.isEmpty(checkLabel)) View.GONE else View.VISIBLE)
            checkText.setText(checkLabel)

            // The background is full screen width with a 4:1 ratio; for example, a 1080px-wide
            // screen gives 1080 by 270.
            bgImageView.setLayoutParams(RelativeLayout.LayoutParams(DisplayUtil2.getScreenWidth(activity), DisplayUtil2.getScreenWidth(activity) / 4))
            // A bitmap from the config wins over bgImageRes; the same order applies to the top,
            // center and bottom images.
            if (bgBitmap != null) {
                bgImageView.setImageBitmap(bgBitmap)
            } else if (bgImageRes != 0) {
                bgImageView.setImageResource(bgImageRes)
            }

            topImageView.setLayoutParams(LinearLayout.LayoutParams(DisplayUtil2.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT))
            if (topBitmap != null) {
                topImageView.setImageBitmap(topBitmap)
            } else if (topImageRes != 0) {
                topImageView.setImageResource(topImageRes)
            }

            centerImageView.setLayoutParams(LinearLayout.LayoutParams(DisplayUtil2.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT))
            if (centerBitmap != null) {
                centerImageView.setImageBitmap(centerBitmap)
            } else if (centerImageRes != 0) {
                centerImageView.setImageResource(centerImageRes)
            }

            bottomImageView.setLayoutParams(LinearLayout.LayoutParams(DisplayUtil2.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT))
            if (bottomBitmap != null) {
                bottomImageView.setImageBitmap(bottomBitmap)
            } else if (bottomImageRes != 0) {
                bottomImageView.setImageResource(bottomImageRes)
            }

            // The same flag controls the back key and outside taps, and also whether the banner
            // page tap dismisses.
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(cancelable)
            // The content view must be set before the window is sized.
            dialog.setContentView(layout)
            val window = dialog.window!!
            // The window takes the full screen size and is anchored at the bottom with the up/down
            // animation style.
            window.setLayout(DisplayUtil.getScreenWidth(activity), DisplayUtil.getScreenHeight(activity))
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.upOrDownAn)

            // Title, subtitle and image visibility are decided after their content is set, from
            // the same fields.
            if (!StringUtils.isEmpty(title)) {
                titleContent.setVisibility(View.VISIBLE)
            } else {
                titleContent.setVisibility(View.GONE)
            }

            // The divider line is hidden together with the subtitle and is never made visible
            // again here.
            if (!StringUtils.isEmpty(subTitle)) {
                subTitleView.setVisibility(View.VISIBLE)
            } else {
                subTitleView.setVisibility(View.GONE)
                lineView.setVisibility(View.GONE)
            }

            // Each image is hidden only when neither a bitmap nor a resource id was given.
            if (bgBitmap == null && bgImageRes == 0) {
                bgImageView.setVisibility(View.GONE)
            } else {
                bgImageView.setVisibility(View.VISIBLE)
            }

            if (topBitmap == null && topImageRes == 0) {
                topImageView.setVisibility(View.GONE)
            } else {
                topImageView.setVisibility(View.VISIBLE)
            }

            if (centerBitmap == null && centerImageRes == 0) {
                centerImageView.setVisibility(View.GONE)
            } else {
                centerImageView.setVisibility(View.VISIBLE)
            }

            if (bottomBitmap == null && bottomImageRes == 0) {
                bottomImageView.setVisibility(View.GONE)
            } else {
                bottomImageView.setVisibility(View.VISIBLE)
            }

            // These run last, on the fully bound views; bindListeners needs dialog, cancelView and
            // configLayout to be assigned.
            setupChannelList()
            bindListeners()
            StringUtils.setupDialog(dialog)
            AppMethodBeat.o(7795)
            return this
        }

        /**
         * Closes the dialog; used after a share and when the banner container is tapped.
         */
        fun dismiss() {
            AppMethodBeat.i(7785)
            if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 26968, arrayOfNulls(0)).isSupported) {
                AppMethodBeat.o(7785)
                return
            }
            dialog.dismiss()
            AppMethodBeat.o(7785)
        }

        /**
         * Static entry points through which the anonymous listeners and adapter reach the
         * Builder's private state, with the Builder passed in explicitly.
         */
        companion object {
            /**
             * The redirect slot that every PatchProxy check in this class reads.
             */
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null

            /**
             * Forwards a channel row tap to shareToChannel for the given Builder.
             */
            @JvmStatic
            fun selectChannel(nativeShare: Builder, position: Int) {
                if (PatchProxy.proxy(arrayOf(nativeShare, position), null, changeQuickRedirect, true, 26989, arrayOf(Builder::class.java, Integer.TYPE)).isSupported) {
                    return
                }
                nativeShare.shareToChannel(position)
            }

            /**
             * The plain getters and setters below read or write one Builder field each, with no
             * checks.
             */
            @JvmStatic
            fun getActivity(nativeShare: Builder): Activity {
                return nativeShare.activity
            }

            @JvmStatic
            fun getBannerList(nativeShare: Builder): RecyclerView {
                return nativeShare.bannerList
            }

            @JvmStatic
            fun isCancelable(nativeShare: Builder): Boolean {
                return nativeShare.cancelable
            }

            @JvmStatic
            fun getCheckIcon(nativeShare: TPNativeShareView.Builder): TPIconFontView {
                return nativeShare.checkIcon
            }

            @JvmStatic
            fun getDialog(nativeShare: TPNativeShareView.Builder): TPNativeShareView {
                return nativeShare.dialog
            }

            @JvmStatic
            fun getCancelListener(nativeShare: TPNativeShareView.Builder): DialogInterface.OnCancelListener? {
                return nativeShare.cancelListener
            }

            @JvmStatic
            fun getShareStateCallback(nativeShare: TPNativeShareView.Builder): ShareStateCallback? {
                return nativeShare.shareStateCallback
            }

            @JvmStatic
            fun getDismissCallback(nativeShare: TPNativeShareView.Builder): DismissCallback? {
                return nativeShare.dismissCallback
            }

            @JvmStatic
            fun getEntity(nativeShare: TPNativeShareView.Builder): JsNewShareResponseEntity? {
                return nativeShare.entity
            }

            @JvmStatic
            fun getViews(nativeShare: TPNativeShareView.Builder): List<TopContentViewEntity> {
                return nativeShare.views
            }

            @JvmStatic
            fun isChecked(nativeShare: TPNativeShareView.Builder): Boolean {
                return nativeShare.checked
            }

            @JvmStatic
            fun setChecked(nativeShare: TPNativeShareView.Builder, checked: Boolean) {
                nativeShare.checked = checked
            }

            /**
             * Called with the snapped page's adapter position; onPageSnapped then refreshes the
             * dots.
             */
            @JvmStatic
            fun setCurrentPosition(nativeShare: TPNativeShareView.Builder, currentPosition: Int) {
                nativeShare.currentPosition = currentPosition
            }

            /**
             * Recolours the dots after currentPosition has been updated.
             */
            @JvmStatic
            fun onPageSnapped(nativeShare: TPNativeShareView.Builder) {
                if (PatchProxy.proxy(arrayOf(nativeShare), null, changeQuickRedirect, true, 26988, arrayOf(Builder::class.java)).isSupported) {
                    return
                }
                nativeShare.updateIteratorColors()
            }
        }
    }
}
