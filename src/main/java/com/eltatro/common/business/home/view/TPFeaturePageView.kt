/*
 * Shows one feature card: a title, a Lottie image loaded from a URL, and a description that is
 * either plain text or text with tappable links. Callers pass the data to setParams and then call
 * build, which fills the views; both return this, so they can be chained. If build runs before
 * setParams, the texts are set from a null model. The views are inflated and looked up once in the
 * constructor, and every later method relies on those lateinit fields. setAnimation and
 * setAnimationWithLoop start or stop the image animation.
 */
package com.eltatro.common.business.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.model.local.TPLocalFeatureModel
import com.eltatro.base.view.SpanTextView
import com.eltatro.base.view.TPLottieImageView
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import app.accessibility2.setMaxFontSizeMultiplier
import app.localization.StringResources
import app.router.UrlRouter2
import com.eltatro.base.util.util.StringUtils

class TPFeaturePageView : RelativeLayout {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Null until setParams runs; most readers use safe calls, but the click-list path of
     * buildSpanModels asserts values with !!.
     */
    private var featureModel: TPLocalFeatureModel? = null
    private lateinit var ivFeature: TPLottieImageView
    private lateinit var spanTv: SpanTextView
    private lateinit var tvFeatureContent: TextView
    private lateinit var tvFeatureTitle: TextView
    private lateinit var view: View

    /**
     * The one- and two-argument constructors delegate down to the three-argument one, so initViews
     * runs once per instance.
     */
    constructor(context: Context) : this(context, null) {
        AppMethodBeat.i(9272)
        AppMethodBeat.o(9272)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        AppMethodBeat.i(9273)
        AppMethodBeat.o(9273)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        AppMethodBeat.i(9274)
        initViews(context)
        AppMethodBeat.o(9274)
    }

    /**
     * Like setAnimation, but it also turns on looping after starting playback. The false branch
     * cancels and rewinds to progress 0, so the next start begins at the first frame.
     */
    fun setAnimationWithLoop(isVisibleToUser: Boolean) {
        AppMethodBeat.i(9283)
        if (PatchProxy.proxy(arrayOf<Any?>((if (isVisibleToUser) 1 else 0).toByte()), this, changeQuickRedirect, false, 28831, arrayOf<Class<*>>(Boolean::class.java)).isSupported) {
            AppMethodBeat.o(9283)
            return
        }
        if (isVisibleToUser) {
            ivFeature.playAnimation()
            ivFeature.loop(true)
        } else {
            ivFeature.cancelAnimation()
            ivFeature.setProgress(0f)
        }
        AppMethodBeat.o(9283)
    }

    private fun initViews(context: Context) {
        AppMethodBeat.i(9275)
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 28823, arrayOf<Class<*>>(Context::class.java)).isSupported) {
            AppMethodBeat.o(9275)
            return
        }
        // Inflating with this as root attaches the layout's children to this RelativeLayout and
        // returns this, so findViewById searches those children.
        view = View.inflate(context, R.layout.layout_feature_page_view, this)
        tvFeatureTitle = view.findViewById(R.id.tv_feature_title)
        tvFeatureContent = view.findViewById(R.id.tv_feature_content)
        ivFeature = view.findViewById(R.id.iv_feature)
        spanTv = view.findViewById(R.id.spanTv)
        AppMethodBeat.o(9275)
    }

    private fun bindData() {
        AppMethodBeat.i(9278)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 28826, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(9278)
            return
        }
        // If the model or a field is null, the text is set to null, and the TextView shows it as
        // empty.
        tvFeatureTitle.text = featureModel?.title
        tvFeatureContent.text = featureModel?.content
        // The title is capped at 1.1 times the font scale; the span text is capped at 1.2 in
        // refreshSpanText.
        tvFeatureTitle.setMaxFontSizeMultiplier(1.1f)
        loadImage()
        // refreshSpanText decides whether tvFeatureContent or spanTv is visible, which is why
        // content was set above even when it ends up hidden.
        refreshSpanText()
        AppMethodBeat.o(9278)
    }

    private fun loadImage() {
        AppMethodBeat.i(9279)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 28827, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(9279)
            return
        }
        ivFeature.playNetUrl(featureModel?.imageUrl)
        AppMethodBeat.o(9279)
    }

    fun build(): TPFeaturePageView {
        AppMethodBeat.i(9277)
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 28825, arrayOf<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as TPFeaturePageView
            AppMethodBeat.o(9277)
            return patched
        }
        bindData()
        AppMethodBeat.o(9277)
        return this
    }

    /**
     * Builds the ordered span list for spanTv. With a click list, content is split on the "$s"
     * placeholder, and each segment is followed by the click item at the same index, if there is
     * one. For example, "Read A$s and B$s." with two items gives the segments "Read A", " and B",
     * "." and the spans text, link 0, text, link 1, text. Segments beyond the list get no link,
     * and list items beyond the segments are dropped.
     */
    private fun buildSpanModels(hasClickList: Boolean): List<SpanTextView.BaseSpanModel> {
        AppMethodBeat.i(9281)
        val result = PatchProxy.proxy(arrayOf<Any?>((if (hasClickList) 1 else 0).toByte()), this, changeQuickRedirect, false, 28829, arrayOf<Class<*>>(Boolean::class.java))
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            val patched = result.result as List<SpanTextView.BaseSpanModel>
            AppMethodBeat.o(9281)
            return patched
        }
        val models: MutableList<SpanTextView.BaseSpanModel> = ArrayList()
        if (hasClickList) {
            // 使用格式化占位符去分割跟替换相应的clickList进去
            val rawContent = featureModel?.content
            // \$s escapes the dollar sign, so the delimiter is the two characters $ and s, not a
            // string template.
            val splitContent = rawContent?.split("\$s")
            // content must be non-null on this path, since the !! asserts the split result.
            splitContent!!.indices.forEach { index ->
                val content = splitContent[index]
                models.add(SpanTextView.createTextSpanModel(resources, content))
                // The size check falls back to 0 when clickList is null, so the !! that follows is
                // reached only for an index inside the list.
                val clickModel = if (index < (featureModel?.clickList?.size
                        ?: 0)
                ) featureModel!!.clickList[index] else null
                if (clickModel != null) {
                    models.add(
                        SpanTextView.createClickSpanModel(
                            resources,
                            clickModel.content,
                            clickModel.url
                        )
                    )
                }
            }
        } else {
            // content, then the clickable privacy policy title, then a period
            val content = "${featureModel?.content} "
            val readPolicy =
                StringResources.getString(R.string.key_train_privacy_policy_title)
            models.add(SpanTextView.createTextSpanModel(resources, content))
            models.add(
                SpanTextView.createClickSpanModel(
                    resources,
                    readPolicy,
                    featureModel?.clickUrl
                )
            )
            models.add(SpanTextView.createTextSpanModel(resources, "."))
        }
        AppMethodBeat.o(9281)
        return models
    }

    // 是否需要需要用SpanText
    private fun refreshSpanText() {
        AppMethodBeat.i(9280)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 28828, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(9280)
            return
        }
        // A non-empty clickList alone selects span mode and the split-and-substitute branch.
        // Otherwise both clickContent and clickUrl must be non-empty to get the privacy-policy
        // link.
        val isClickListEmpty = StringUtils.isListEmpty(featureModel?.clickList)
        val isHasClickEvent = !isClickListEmpty
        // 有点击事件
        val needSpanContent = !StringUtils.isEmpty(featureModel?.clickContent) && !StringUtils.isEmpty(featureModel?.clickUrl)
        // With neither, the plain TextView is shown and spanTv is hidden, so binding a different
        // model and calling build again switches back correctly.
        if (!needSpanContent && isClickListEmpty) {
            spanTv.visibility = GONE
            tvFeatureContent.visibility = VISIBLE
            AppMethodBeat.o(9280)
            return
        }
        spanTv.visibility = VISIBLE
        tvFeatureContent.visibility = GONE
        // Links are underlined and drawn in color_2b6df0.
        spanTv.setIsShowUnderLine(true)
            .setClickColor(context.getColor(R.color.color_2b6df0))
            .setMaxFontSizeMultiplier(1.2f)
            .setText(buildSpanModels(isHasClickEvent), object : SpanTextView.SpanClickListener {
                override fun onSpanClick(model: SpanTextView.ClickSpanModel?, position: Int) {
                    AppMethodBeat.i(9271)
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(model, position),
                            this,
                            changeQuickRedirect,
                            false,
                            28832,
                            arrayOf<Class<*>>(SpanTextView.ClickSpanModel::class.java, Int::class.java)
                        ).isSupported
                    ) {
                        AppMethodBeat.o(9271)
                        return
                    }
                    // Taps on a link with a null model or an empty URL are ignored. Otherwise the
                    // URL opens with the link's text as the page title, launched from this view's
                    // context.
                    if (model != null && !StringUtils.isEmpty(model.getUrl())) {
                        UrlRouter2.newBuilder(this@TPFeaturePageView.context)
                            .setPage(model.getUrl())
                            .setTitle(model.getContent())
                            .launch()
                    }
                    AppMethodBeat.o(9271)
                }
            })
        AppMethodBeat.o(9280)
    }

    /**
     * 设置参数实体
     */
    fun setParams(localFeatureModel: TPLocalFeatureModel): TPFeaturePageView {
        AppMethodBeat.i(9276)
        val result = PatchProxy.proxy(arrayOf<Any?>(localFeatureModel), this, changeQuickRedirect, false, 28824, arrayOf<Class<*>>(TPLocalFeatureModel::class.java))
        if (result.isSupported) {
            val patched = result.result as TPFeaturePageView
            AppMethodBeat.o(9276)
            return patched
        }
        // This only stores the model, and nothing is shown until build runs. A later setParams
        // without build leaves the old content on screen.
        featureModel = localFeatureModel
        AppMethodBeat.o(9276)
        return this
    }

    /**
     * 控制动效animation的播放与暂停
     */
    fun setAnimation(isVisibleToUser: Boolean) {
        AppMethodBeat.i(9282)
        if (PatchProxy.proxy(arrayOf<Any?>((if (isVisibleToUser) 1 else 0).toByte()), this, changeQuickRedirect, false, 28830, arrayOf<Class<*>>(Boolean::class.java)).isSupported) {
            AppMethodBeat.o(9282)
            return
        }
        // The repeat setting is left as it is, so playback loops only if setAnimationWithLoop
        // turned looping on earlier.
        if (isVisibleToUser) {
            ivFeature.playAnimation()
        } else {
            ivFeature.cancelAnimation()
            ivFeature.setProgress(0f)
        }
        AppMethodBeat.o(9282)
    }
}
