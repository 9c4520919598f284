/*
 * Shows a QA answer's images as a horizontally swiped pager kept at a 16:9 ratio, with a tab label
 * and an "n/total" counter drawn over it. setAnswer flattens the answer's tabs into ImageData
 * entries, gives the adapter its own copy, and posts an InitPositionRunnable that moves to the
 * starting page on a later pass of the message loop. Each page change updates the labels and
 * records the index in a companion map keyed by uniqueId, so a card shown again with the same id
 * reopens on that page. It also notifies the listener and announces the position for
 * accessibility. Tapping an image notifies the listener and opens a gallery of all images at that
 * index.
 */
package ctrip.android.imkit.widget.chat

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import accessibility.AccessibilityConfig
import accessibility.AccessibilityHelper
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.eltatro.train.R
import ctrip.android.imbridge.model.image.CTIMImageInfo
import ctrip.android.imkit.dependent.ChatImageManager
import ctrip.android.imkit.utils.IMImageLoaderUtil
import ctrip.android.imkit.viewmodel.ChatQAMessageModel
import java.lang.ref.WeakReference
import java.util.Collections

class ChatImagePagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {

        /**
         * 每个 QA 消息卡片当前展示的 pager 索引（用 uniqueId 区分）。
         */
        private val pagerIndexMap: MutableMap<String, Int> =
            Collections.synchronizedMap(mutableMapOf<String, Int>())

        fun clearPagerIndexMap() {
            pagerIndexMap.clear()
        }
    }

    private val viewPager: ViewPager2
    private val tvType: TextView
    private val tvIndicator: TextView
    /**
     * The adapter keeps a separate copy, so any change to this list must be followed by setData.
     * Otherwise the indices used in the callbacks below stop matching the pages.
     */
    private val imageDataList: MutableList<ImageData> = mutableListOf()
    private val imagePagerAdapter: ImagePagerAdapter
    private var listener: EventListener? = null
    /**
     * A null id means page positions are neither saved nor restored.
     */
    private var currentUniqueId: String? = null

    interface EventListener {

        fun onImagePagerViewSelected(position: Int, data: ImageData)

        fun onImagePagerViewClick(position: Int, data: ImageData)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.chat_image_pager_view, this, true)

        viewPager = findViewById(R.id.view_pager)
        tvType = findViewById(R.id.tv_type)
        tvIndicator = findViewById(R.id.tv_indicator)

        // The index comes from the tag set in onBindViewHolder. The same url is used for both the
        // thumbnail and the large image. activity is null when the context is not an Activity, and
        // it is passed on unchanged.
        imagePagerAdapter = ImagePagerAdapter { pos ->
            listener?.onImagePagerViewClick(pos, imageDataList[pos])
            val activity = context as? Activity
            val imageInfoList = ArrayList<CTIMImageInfo>(imageDataList.size)
            for (imageData in imageDataList) {
                val ctimImageInfo = CTIMImageInfo()
                ctimImageInfo.thumbImgUrl = imageData.url
                ctimImageInfo.largeImgUrl = imageData.url
                ctimImageInfo.imageDesc = imageData.desc
                imageInfoList.add(ctimImageInfo)
            }
            ChatImageManager.showImagesGallery(activity, imageInfoList, pos, null)
        }
        viewPager.adapter = imagePagerAdapter

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateIndicator(position)
                currentUniqueId?.let { pagerIndexMap[it] = position }
                // Indexes imageDataList directly, so it relies on the list matching the adapter's
                // data.
                listener?.onImagePagerViewSelected(position, imageDataList[position])
                AccessibilityHelper.announce(viewPager, AccessibilityConfig.positionDescription(position, imageDataList.size))
            }
        })

        AccessibilityHelper.clearAccessibility(tvType)
        AccessibilityHelper.clearAccessibility(tvIndicator)
        AccessibilityHelper.clearAccessibility(viewPager)
    }

    /**
     * For example, position 2 of 5 images shows "3/5". When the list is empty, position 0 gives
     * "1/0", but both labels are hidden because the tab is blank and the count is zero.
     */
    private fun updateIndicator(position: Int) {
        val typeText = if (position < imageDataList.size) imageDataList[position].tab else ""
        tvType.text = typeText
        tvType.visibility = if (typeText.isNotBlank()) VISIBLE else GONE
        tvIndicator.text = "${position + 1}/${imagePagerAdapter.itemCount}"
        tvIndicator.visibility = if (imagePagerAdapter.itemCount > 0) VISIBLE else GONE
        requestLayout()
    }

    /**
     * Holds the pending start-position jump so that it can be cancelled on detach or replaced by a
     * later setAnswer.
     */
    private var runnable: InitPositionRunnable?=null
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        runnable?.let { removeCallbacks(it) }
        runnable=null
    }
    
    // 保持 16:9 宽高比
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The incoming height spec is ignored. A width of 1080 gives 1080*9/16 = 607 after integer
        // truncation.
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        super.onMeasure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(widthSize * 9 / 16, MeasureSpec.EXACTLY))
    }

    fun setEventListener(listener: EventListener?) {
        this.listener = listener
    }

    @JvmOverloads
    fun setAnswer(answer: ChatQAMessageModel.Answer?, uniqueId: String? = null, defIndex: Int = -1) {
        imageDataList.clear()
        answer?.imagesData?.forEach { model ->
            model.tabImgList?.forEach { tabImage ->
                val url = tabImage.url
                if (!url.isNullOrBlank()) {
                    imageDataList.add(
                        ImageData(
                            tab = model.tabName?.trim() ?: "",
                            url = url.trim(),
                            desc = tabImage.desc?.trim() ?: ""
                        )
                    )
                }
            }
        }
        currentUniqueId = uniqueId
        // The empty branch resets the adapter and labels but posts no jump.
        if(imageDataList.isEmpty()){
            imagePagerAdapter.setData(imageDataList)
            updateIndicator(0)
        }else{
            val pos = if (defIndex >= 0 && defIndex < imageDataList.size) {
                defIndex
            } else {
                (uniqueId?.let { pagerIndexMap[it] } ?: 0).coerceIn(0, imageDataList.size - 1)
            }
            imagePagerAdapter.setData(imageDataList)
            // Cancels any earlier pending jump, so that only the latest answer's start page is
            // applied.
            if (runnable!=null) {
                removeCallbacks(runnable!!)
            }
            // Posting defers setCurrentItem until after this call returns, rather than moving the
            // pager immediately after setData.
            runnable= InitPositionRunnable(this, pos)
            post(runnable!!)
        }
    }

    /**
     * Holds the view weakly, so a queued runnable does not keep a detached view alive and does
     * nothing if the view has been collected.
     */
    class InitPositionRunnable(
        view: ChatImagePagerView, private val initIndex: Int
    ) : Runnable {
        private val viewWR = WeakReference(view)

        override fun run() {
            val view = viewWR.get() ?: return
            view.viewPager.setCurrentItem(initIndex, false)
            // Also writes the map and refreshes the labels here, which covers the case where
            // moving to the page already shown fires no page-selected callback.
            view.currentUniqueId?.let { pagerIndexMap[it] = initIndex }
            view.updateIndicator(initIndex)
        }
    }

    data class ImageData(
        val tab: String,
        val url: String,
        val desc: String
    )

    class ImagePagerAdapter(
        private val onClickListener: ((Int) -> Unit)
    ) : RecyclerView.Adapter<ChatImagePagerView.ImageViewHolder>() {
        private val data: MutableList<ImageData> = mutableListOf()
        override fun getItemCount(): Int {
            return data.size
        }

        /**
         * Copies the given list instead of keeping a reference, then redraws every page.
         */
        fun setData(data: List<ImageData>) {
            this.data.clear()
            this.data.addAll(data)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): ChatImagePagerView.ImageViewHolder {
            val imageView = AppCompatImageView(parent.context)
            imageView.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            // The position is read from the view's tag at click time instead of being captured
            // here, because holders are rebound to different positions.
            imageView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    onClickListener.invoke(v.getTag(R.id.chat_status_tag) as Int)
                }
            })
            return ImageViewHolder(imageView)
        }

        override fun onBindViewHolder(holder: ChatImagePagerView.ImageViewHolder, position: Int) {
            IMImageLoaderUtil.displayCommonImg(
                IMImageLoaderUtil.addResizeParams(data[position].url),
                holder.imageView
            )
            holder.imageView.setTag(R.id.chat_status_tag, position)

            // The spoken text is made from the prefix, the tab name and the position description,
            // and the image is announced as a button.
            val label = AccessibilityConfig.imageDescriptionPrefix()
            val type = data[position].tab
            val postion = AccessibilityConfig.positionDescription(position, data.size)
            AccessibilityHelper.setAccessibleInfo(
                holder.imageView,
                "$label $type$postion ",
                Button::class.java.name,
                AccessibilityConfig.actionHint()
            )
        }
    }

    class ImageViewHolder(
        val imageView: AppCompatImageView
    ) : RecyclerView.ViewHolder(imageView)
}
