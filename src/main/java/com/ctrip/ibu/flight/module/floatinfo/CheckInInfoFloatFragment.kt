/*
 * Shows a draggable floating button over the activity content that opens a URL taken from a
 * FloatButtonAttr, with an optional tip bubble the user can dismiss. tryOpenCheckInFloat replaces
 * any fragment already under the same tag and passes the attr in the arguments Bundle.
 * onViewCreated reads the attr back, binds the title and tip text, and wires click, long-click and
 * drag on the button. A StateFlow drives tip visibility, and a coroutine positions the button once
 * it and its parent are measured. Exposure and click events are traced through traceWithLog.
 */
package com.ctrip.ibu.flight.module.floatinfo

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateMarginsRelative
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.ctrip.ibu.flight.tools.extensions.awaitValidSize
import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.flight.tools.utils.FlightRouter
import com.ctrip.ibu.flight.tools.utils.asOwner
import com.ctrip.ibu.flight.trace.ubt.FlightLogUtil
import com.ctrip.ibu.flight.widget.jseval.FloatButtonAttr
import com.ctrip.ibu.flight.widget.jseval.floatButtonAttr
import com.ctrip.ibu.utility.ContextHolder
import com.ctrip.ibu.utility.log.Logger
import com.eltatro.flight.databinding.FragmentFlightCheckInInfoFloatBinding
import com.eltatro.train.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 *  值机信息浮窗入口
 */
class CheckInInfoFloatFragment : Fragment(R.layout.fragment_flight_check_in_info_float) {

    /**
     * The click is traced before any check, so it is recorded even when there is no context or
     * floatUrl and no navigation happens.
     */
    private fun onFloatClick(attr: FloatButtonAttr) {
        traceClick(attr)
        val context = context ?: return
        val url = attr.floatUrl ?: return
        FlightRouter.openURL(context, url)
    }

    private fun traceClick(attr: FloatButtonAttr) {
        traceWithLog("airline_button_click", mutableMapOf(
            "logID" to attr.logID
        ))
    }

    private fun traceExposure(attr: FloatButtonAttr) {
        traceWithLog("airline_button_exposure", mutableMapOf(
            "logID" to attr.logID
        ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentFlightCheckInInfoFloatBinding.bind(view)
        // Without arguments an empty FloatButtonAttr is used, so the title and tip can resolve to
        // empty text.
        val attr = arguments?.floatButtonAttr ?: FloatButtonAttr()

        // The direct __controlText wins; otherwise controlKey is passed through shark(); otherwise
        // the title is empty.
        binding.txtTitle.text = attr.__controlText ?: attr.controlKey?.shark() ?: ""
        val tipText = attr.__tipsText ?: attr.tipsKey?.shark() ?: ""
        // The tip starts visible only when its text is non-empty, and nothing in this class sets
        // it back to true after it is hidden.
        val isShowTipFlow = MutableStateFlow(tipText.isNotEmpty())
        binding.txtTip.text = tipText

        // Collected on the view lifecycle scope, so collection stops when the view is destroyed
        // while the fragment may live on.
        isShowTipFlow.onEach {
            binding.tipContainer.isVisible = it
            binding.imgTipIndicator.isVisible = it
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.txtCloseTip.setOnClickListener {
            isShowTipFlow.value = false
        }

        binding.btGoCheckInInfo.enableDrag(
            onClick = {
                onFloatClick(attr)
            },
            onLongClick = {
                isShowTipFlow.value = false
            },
            onMove = { dx, dy ->
                binding.let {
                    // The tip container and its indicator move by the same deltas as the dragged
                    // button, so the bubble stays attached to it.
                    binding.tipContainer.x += dx
                    binding.tipContainer.y += dy
                    binding.imgTipIndicator.x += dx
                    binding.imgTipIndicator.y += dy
                }
            }
        )

        // Place the float button 56dp above the bottom of its parent once both are measured
        lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) {
            val floatView = binding.btGoCheckInInfo
            try {
                val root = floatView.parent
                if (root !is ViewGroup) {
                    return@launch
                }

                // The button stays invisible until it is positioned so it does not flash at its
                // layout spot; the finally block shows it even if awaiting is cancelled or throws.
                floatView.isInvisible = true

                val floatViewSize = floatView.awaitValidSize()
                val rootVewSize = root.awaitValidSize()
                val lps = floatView.layoutParams as ConstraintLayout.LayoutParams
                val ctdp = with(requireContext().asOwner()) { 56.ctdp }
                // For example, a root height of 2000, a button height of 150 and a ctdp of 168
                // give a top margin of 1682; coerceAtLeast(0) keeps the margin non-negative when
                // the root is too small.
                val exceptedY = (rootVewSize.height - floatViewSize.height - ctdp).coerceAtLeast(0)
                val startMargin = lps.marginStart
                val endMargin = lps.marginEnd
                val bottomMargin = lps.bottomMargin
                // Only the top margin changes; the start, end and bottom margins are passed back
                // unchanged.
                lps.updateMarginsRelative(startMargin, exceptedY, endMargin, bottomMargin)
                floatView.layoutParams = lps
            } finally {
                floatView.isVisible = true
            }
        }

        // Posting defers the exposure trace until the view's message queue runs, after the current
        // setup.
        binding.btGoCheckInInfo.post {
            traceExposure(attr)
        }
    }

    companion object {

        @JvmStatic
        @JvmName("tryOpen")
        fun FragmentActivity.tryOpenCheckInFloat(attr: FloatButtonAttr?) {
            // A null attr opens nothing.
            attr ?: return
            val trans = supportFragmentManager.beginTransaction()

            // 删除旧的
            val old = supportFragmentManager.findFragmentByTag(TAG) as? CheckInInfoFloatFragment
            // The old fragment is removed in the same transaction as the add, so only the new
            // fragment ends up under the tag.
            old?.let {
                trans.remove(it)
            }

            val frag = CheckInInfoFloatFragment()
            val args = Bundle()
            args.floatButtonAttr = attr
            frag.arguments = args
            trans.add(android.R.id.content, frag, TAG)
            // commitAllowingStateLoss lets this run after the activity state is saved, at the cost
            // of the change not being kept in that saved state.
            trans.commitAllowingStateLoss()
        }

        private const val TAG = "tag-check-in-float"
        private val logger = Logger(TAG)

        @SuppressLint("BinaryOperationInTimber")
        private fun traceWithLog(key: String?, params: Map<String, Any?>?) {
            // Null values are dropped before tracing, so a null logID yields an empty map instead
            // of a null entry.
            val filteredParams = params?.filterValues { it != null }
            FlightLogUtil.logTrace(key ?: "", filteredParams as? Map<String, Any>?)
            // Debug builds also log the key and the params as JSON indented by 4, or "NULL" when
            // params is null.
            if (ContextHolder.isDebug()) {
                val msg = buildString {
                    append(key?.let { "[$it] " } ?: "")
                    append(' ')
                    val jsonStr = filteredParams?.let { "\n" + JSONObject(it).toString(4) } ?: "NULL"
                    append(jsonStr)
                }
                logger.d(msg)
            }
        }

        /**
         * The message lambda is evaluated only in debug builds.
         */
        private fun log(label: String? = null, msg: () -> String) {
            if (ContextHolder.isDebug()) {
                val prefix = label?.let { "[$it] " } ?: ""
                logger.d("$prefix ${msg()}")
            }
        }
    }
}
