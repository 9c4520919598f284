/*
 * Shows at most one promotional AI card in a RecyclerView, and only for the MY_TRIPS page on the
 * "book" tab. Each view holder sets up exposure tracing once, when it is built. It does this
 * through the card's own exposure callback and through an observer on the shared scheduleExposure
 * stream. bind then styles the card with a faint gradient and font-scaled text sizes. It also
 * wires a click that traces and opens the deep link. Finally it sets a localized title whose
 * marked section is drawn with a gradient, after taskTitle's layout has settled.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2.task

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.net.toUri
import androidx.core.text.buildSpannedString
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.ctrip.ibu.framework.baseview.widget.cmtv2.IBUCMTV2
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.CMTV2Trace
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.ExposureFrameLayout
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.IExposureCallback
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.ObserverCustom
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.appendGradient
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.getCtdp
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.getFontSizeMultiplier
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundConstraintLayout
import com.ctrip.ibu.framework.router.Router
import com.ctrip.ibu.localization.Shark
import com.eltatro.train.R

class ExtraCardAdapter(
    private val tabType: String,
    private val cmtId: String?,
    private val page: String?,
    private val scheduleExposure: ObserverCustom<IBUCMTV2.ExposureInfo>,
    private val aiDeepLink: String?
) : RecyclerView.Adapter<ExtraCardAdapter.VH>() {

    override fun getItemCount(): Int {
        // Page "MY_TRIPS" with tabType "book" gives 1. Any other pair, including a null page,
        // gives 0, so nothing is rendered.
        return if (page == "MY_TRIPS" && tabType == "book") 1 else 0
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // position is not used, because there is never more than one item.
        holder.bind(page, aiDeepLink)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ibu_baseview_view_cmt_v2_book_ai_card, parent, false)
        return VH(view, page, scheduleExposure)
    }

    class VH(
        item: View,
        page: String?,
        scheduleExposure: ObserverCustom<IBUCMTV2.ExposureInfo>
    ) : RecyclerView.ViewHolder(item) {

        /**
         * Computed once per holder with bounds 1.0f and 1.3f. It scales the title and button text
         * but not the icon.
         */
        private val fontScale = getFontSizeMultiplier(1.0f, 1.3f)

        private val tryText: AppCompatTextView = item.findViewById(R.id.try_text)
        private val tryIcon: IconFontView = item.findViewById(R.id.try_icon)
        private val taskTitle: AppCompatTextView = item.findViewById(R.id.taskTitle)
        private val container: RoundConstraintLayout = item.findViewById(R.id.container)
        private val exposureView: ExposureFrameLayout = item.findViewById(R.id.exposureView)
        private var registerExposeFlag: Boolean = false

        init {
            // The flag is always false here, so this block runs once for each holder built. Every
            // new holder adds one more observer to the shared scheduleExposure.
            if (!registerExposeFlag) {
                registerExposeFlag = true
                exposureView.setExposureCallback(object : IExposureCallback {
                    override fun show() {
                        CMTV2Trace.aiCardExposureTrace(page)
                    }
                })
                scheduleExposure.addObserver(object : Observer<IBUCMTV2.ExposureInfo> {
                    override fun onChanged(exposureInfo: IBUCMTV2.ExposureInfo?) {
                        // A null value is ignored. Any non-null value traces exposure, whatever it
                        // contains.
                        exposureInfo ?: return
                        CMTV2Trace.aiCardExposureTrace(page)
                    }
                })
            }
        }

        // Runs the action right away if the view is already laid out, otherwise after layout.
        private fun performAction(view: View, action: () -> Unit) {
            // A view laid out once but with a pending layout request may still change size, so in
            // that case the action is posted to run after the next pass.
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                action()
            } else {
                view.post { action() }
            }
        }

        data class IbuSections(
            val before: String,
            val actionText: String,
            val after: String
        )

        // Splits "before<ibuaction>action</ibuaction>after" into its three parts.
        private fun splitIbuAction(input: String): IbuSections? {
            /**
             * The lazy groups stop at the first opening tag and the first closing tag after it.
             * "." does not match line breaks, so multi-line input returns null. For example, "Try
             * <ibuaction>AI</ibuaction> now" gives "Try ", "AI", " now".
             */
            val re = Regex("^(.*?)<ibuaction>(.*?)</ibuaction>(.*)$")
            return re.matchEntire(input)?.let { m ->
                IbuSections(
                    before = m.groupValues[1],
                    actionText = m.groupValues[2],
                    after = m.groupValues[3]
                )
            }
        }

        fun bind(page: String?, aiDeepLink: String?) {
            val gradientColors = intArrayOf(
                Color.parseColor("#18EEFF"),
                Color.parseColor("#8A73FF")
            )

            val gradient = GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                gradientColors
            )

            // Alpha 20 out of 255 keeps the gradient to a light tint behind the content.
            gradient.alpha = 20
            container.background = gradient

            // Sizes are given in pixels. If getCtdp(13) returned 39 and fontScale were 1.2, the
            // title would be 46.8 px.
            taskTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontScale * getCtdp(13))
            tryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontScale * getCtdp(14))
            tryIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getCtdp(12).toFloat())

            container.setOnClickListener {
                CMTV2Trace.aiCardClickTrace(page)
                // The click is traced even when there is no deep link. Navigation happens only for
                // a non-empty link.
                if (!aiDeepLink.isNullOrEmpty()) {
                    Router.openURL(container.context, aiDeepLink.toUri())
                }
            }

            tryText.text = buildSpannedString {
                append(
                    Shark.getStringWithAppid(
                        "37005",
                        "key.cmt.module.ai.button"
                    )
                )
            }

            // appendGradient receives taskTitle itself, so the title is built inside
            // performAction, once the view's layout is settled.
            performAction(taskTitle) {
                val tTitle = intArrayOf(
                    Color.parseColor("#18EEFF"),
                    Color.parseColor("#8A73FF")
                )
                val raw = Shark.getStringWithAppid("37005", "key.cmt.module.ai.title")
                val parsed = splitIbuAction(raw)

                if (parsed != null) {
                    // The software layer is set only on the gradient path.
                    taskTitle.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    taskTitle.text = buildSpannedString {
                        append(parsed.before)
                        appendGradient(taskTitle, parsed.actionText, tTitle)
                        append(parsed.after)
                    }
                } else {
                    // Without matching tags, the raw string is shown unchanged, including any
                    // partial tag text.
                    taskTitle.text = raw
                }
            }
        }
    }
}
