/*
 * A RecyclerView row that shows one pack task with a checkbox, reports its exposure, and marks the
 * pack complete through a remote call when tapped. `bind` fills the row and installs the click and
 * accessibility handlers. `dataTrace` records which item the row holds now, and the async click
 * work compares against it so a recycled row is not changed by another item's result. Exposure is
 * traced both when the `ExposureFrameLayout` reports it is shown and when `scheduleExposure` emits
 * for the "pack" tab. Keys of tapped packs are kept so the scheduled path skips them.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2.task

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ctrip.ibu.framework.baseview.widget.cmtv2.IBUCMTV2
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.CMTV2Trace
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.ExposureFrameLayout
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.IExposureCallback
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.ObserverCustom
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.getCtdp
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.getFontSizeMultiplier
import com.ctrip.ibu.framework.baseview.widget.cmtv2.service.CompleteCmtTaskV2RequestType
import com.ctrip.ibu.framework.baseview.widget.cmtv2.service.CompleteCmtTaskV2ResponseType
import com.ctrip.ibu.framework.baseview.widget.cmtv2.service.GetCmtV2ResponseType
import com.ctrip.ibu.framework.baseview.widget.cmtv2.service.reportCMTV2Finish2
import com.ctrip.ibu.tripuikit.databinding.IbuBaseviewViewCmtV2PackTaskItemBinding
import com.eltatro.train.R
import com.ctrip.ctcomponentkit.ibuvibration.IBUVibrationManager
import com.ctrip.ctcomponentkit.ibuvibration.IBUVibrationType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.android.extensions.LayoutContainer
import kotlin.properties.Delegates

class PackTaskViewHolder(
    override val containerView: View,
    private val cmtId: String?,
    private val packScrollLiveData: MutableLiveData<GetCmtV2ResponseType.PackItem>,
    private val page: String?,
    private val taskName: String?,
    scheduleExposure: ObserverCustom<IBUCMTV2.ExposureInfo>
) :
    RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * Holds the bound item and its adapter position; the observable callback is empty, so this
     * acts as a plain var. It stays null until the first `bind`, and until then exposure tracing
     * does nothing.
     */
    private var dataTrace: Pair<GetCmtV2ResponseType.PackItem, Int>? by Delegates.observable(null) { _, _, _ ->
    }

    private val context: Context = containerView.context
    private val vibrationManager: IBUVibrationManager = IBUVibrationManager(itemView.context)
    /**
     * Multiplier applied to the text size only when `page` is "MY_TRIPS".
     */
    private val fontScale = getFontSizeMultiplier(1.0f, 1.3f)
    private val exposureView =
        containerView.findViewById<ExposureFrameLayout>(R.id.packExposureView).apply {
            setExposureCallback(object : IExposureCallback {
                override fun show() {
                    checkAndExposureTrace()
                }
            })
        }
    /**
     * Pack keys tapped through this holder. Nothing here clears it, so keys stay across rebinds
     * and after a failed request.
     */
    private val deletePack = mutableListOf<String?>()
    /**
     * `SupervisorJob` keeps one failing child coroutine from cancelling the others in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val TAG = "PackTaskViewHolderTAG"

    init {
        scheduleExposure.addObserver(object : Observer<IBUCMTV2.ExposureInfo> {
            override fun onChanged(data: IBUCMTV2.ExposureInfo?) {
                if (data == null) return

                if (data.tabType != "pack") {
                    return
                }

                // A pack the user already tapped is not traced again on scheduled exposure.
                if (deletePack.contains(dataTrace?.first?.packKey) == false) {
                    checkAndExposureTrace()
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun bind(packItem: GetCmtV2ResponseType.PackItem, position: Int) {
        val tempDataTrace = packItem to position
        dataTrace = tempDataTrace

        // Every row is given the same fixed height of 34 ctdp.
        containerView.layoutParams =
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getCtdp(34))
        val binding = IbuBaseviewViewCmtV2PackTaskItemBinding.bind(containerView)
        // Holders are recycled, so checked, disabled, loading and colour state left by an earlier
        // item is reset on each bind.
        binding.cmtV2CheckBox.isChecked = false
        binding.cmtV2CheckBox.isClickable = false
        binding.packContainer.isEnabled = true
        binding.loadingView.visibility = View.GONE
        binding.cmtV2CheckBox.visibility = View.VISIBLE
        binding.cmtV2PackText.text = packItem.packName
        if (page == "MY_TRIPS") {
            binding.cmtV2PackText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getCtdp(13) * fontScale
            )
        }
        binding.cmtV2PackText.setTextColor(context.getColor(R.color.color_black))
        binding.packContainer.setOnClickListener {
            // Disabling the container blocks repeat taps while the request is in flight.
            binding.packContainer.isEnabled = false
            binding.loadingView.visibility = View.GONE
            binding.cmtV2PackText.setTextColor(context.getColor(R.color.color_tertiary_black))
            deletePack.add(packItem.packKey)
            vibrationManager.vibrationWithType(IBUVibrationType.PRIMARY_VIBRATION_NORMAL)
            CMTV2Trace.packClickTrace(packItem.packKey, page)
            // `UNDISPATCHED` runs the coroutine at once on the calling thread up to its first
            // suspension, so both child jobs are launched before the click handler returns.
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                // 请求较慢时才显示loading
                val delayJob = launch {
                    // If the request returns in 400 ms, the job is cancelled at 137 and loading
                    // never appears. If it takes 2000 ms, loading shows at 1100 ms and is hidden
                    // when the result arrives.
                    delay(1100L)
                    withContext(Dispatchers.Main) {
                        // The loading view is only shown if the row still holds this same item.
                        if (dataTrace?.first == packItem) {
                            binding.loadingView.visibility = View.VISIBLE
                            binding.cmtV2CheckBox.visibility = View.INVISIBLE
                        }
                    }
                }
                joinAll(delayJob, launch {
                    val repose: CompleteCmtTaskV2ResponseType? = reportCMTV2Finish2(
                        cmtId, taskName, listOf(
                            CompleteCmtTaskV2RequestType.PackItem(
                                packItem.packItemId,
                                packItem.packName,
                                true
                            )
                        )
                    )
                    // Cancelling here stops the delayed loading view from appearing after the
                    // result is in.
                    delayJob.cancel()
                    withContext(Dispatchers.Main) {
                        // Items are compared with `==`. If the row has been rebound to another
                        // item, the views are left alone.
                        val stillBound = dataTrace?.first == packItem
                        // Success means a non-null response whose header has no `errorCode`. A
                        // null header also counts as success.
                        if (repose != null && repose.responseHead?.errorCode == null) {
                            //业务请求成功
                            if (stillBound) {
                                binding.loadingView.visibility = View.GONE
                                binding.cmtV2CheckBox.visibility = View.VISIBLE
                                binding.cmtV2CheckBox.isChecked = true
                            }
                            // This is set on success even when the row is no longer bound, so
                            // observers still learn the pack was completed.
                            packScrollLiveData.value = packItem
                        } else if (stillBound) {
                            //请求失败或业务请求异常
                            binding.loadingView.visibility = View.GONE
                            // On failure the row goes back to its tappable state. Its key stays in
                            // `deletePack`, so scheduled exposure keeps skipping it.
                            binding.cmtV2CheckBox.visibility = View.VISIBLE
                            binding.cmtV2CheckBox.isChecked = false
                            binding.packContainer.isEnabled = true
                            binding.cmtV2PackText.setTextColor(context.getColor(R.color.color_black))
                        }
                    }
                })
            }
        }
        ViewCompat.setAccessibilityDelegate(
            binding.packContainer,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // The container is announced as a button, read out with the pack name.
                    info.className = Button::class.java.name
                    info.contentDescription = packItem.packName.toString()
                }
            })
    }

    /**
     * Traces exposure for the currently bound pack. It returns early before the first bind.
     */
    private fun checkAndExposureTrace() {
        if (dataTrace == null) return
        CMTV2Trace.packExposureTrace(dataTrace?.first?.packKey, page)
    }
}
