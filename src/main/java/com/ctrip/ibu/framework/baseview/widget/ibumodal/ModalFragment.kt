/*
 * Shows a bottom-sheet modal that hosts a caller-supplied content view under a title, a close icon
 * and an optional confirm button. showModal builds the fragment from a parcelled ModalInfo, shows
 * it, then hands it the content view and listener. Those two fields are only read in onStart and
 * in click handlers, so they count only if set before those run. onCreateView binds the layout and
 * onViewCreated wires the title and buttons. onStart sizes the sheet between 40% and 90% of screen
 * height and adds a drag callback that vibrates near half-way and dismisses once released past it
 * or hidden.
 */
package com.ctrip.ibu.framework.baseview.widget.ibumodal

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentActivity
import com.ctrip.ibu.framework.baseview.util.ctdp
import com.ctrip.ibu.framework.support.dismissSafely
import com.ctrip.ibu.framework.support.showSafely
import com.ctrip.ibu.tripuikit.databinding.IbuBaseviewModalFragmentBinding
import com.ctrip.ibu.utility.ViewUtil
import com.ctrip.ubt.mobile.util.UBTThreadPool
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltatro.train.R
import com.ctrip.ctcomponentkit.ibuvibration.IBUVibrationManager
import com.ctrip.ctcomponentkit.ibuvibration.IBUVibrationType

class ModalFragment : BottomSheetDialogFragment() {
    /**
     * Falls back to a default ModalInfo when the fragment has no arguments or the parcel is
     * missing.
     */
    private val modalInfo by lazy {
        arguments?.getParcelable<ModalInfo>(KEY_MODAL_INFO) ?: ModalInfo()
    }

    private lateinit var behavior: BottomSheetBehavior<View>

    /**
     * Latest sheet state, so onSlide vibrates only while the user is dragging.
     */
    private var currentState = BottomSheetBehavior.STATE_EXPANDED

    /**
     * Limits vibration to one per entry into the -0.45 to -0.55 offset band.
     */
    private var hasVibrated = false

    /**
     * Last slide offset, read by onStateChanged to decide whether a settling sheet should dismiss.
     */
    private var currentOffset = 0f

    /**
     * Kept so each onStart removes the previous callback before adding a new one, instead of
     * stacking duplicates.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * Not stored in arguments, so after recreation it is null and onStart falls back to the
     * default height.
     */
    private var contentView: View? = null

    private fun setContentContainer(contentView: View?) {
        this.contentView = contentView
    }

    private fun setModalListener(listener: ModalListener?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true
        // Only outside taps are affected; isCancelable stays true, so back press still cancels.
        dialog.setCanceledOnTouchOutside(!modalInfo.disableMask)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.ibu_baseview_modal_fragment,
            container,
            false
        )
        viewBinding = IbuBaseviewModalFragmentBinding.bind(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Example for a 2000 px screen, writing D for 56 dp: windowHeight 800 and maxHeight 1800.
        // A content height of 1000 with D 150 takes the middle branch and gives 1150. Above 1650
        // clamps to 1800. Below 650, including negative MATCH_PARENT or WRAP_CONTENT values, pads
        // the content layout to 650 and uses 800.
        val windowHeight = (ViewUtil.getScreenSize(context).y * 0.4).toInt()

        val maxHeight = (ViewUtil.getScreenSize(context).y * 0.9).toInt()
        var sheetDialogHeight = windowHeight
        contentView?.let {
            val height = it.layoutParams.height
            sheetDialogHeight = if (height > maxHeight - requireContext().ctdp(56)) {
                maxHeight
            } else if (height < windowHeight - requireContext().ctdp(56)) {
                viewBinding.contentLayout.layoutParams.height = windowHeight-requireContext().ctdp(56)
                windowHeight
            } else {
                requireContext().ctdp(56) + height
            }
            viewBinding.llContentModal.apply {
                removeAllViews()
                addView(it)
                layoutParams.height = height
            }
            viewBinding.nestScrollView.layoutParams.height = sheetDialogHeight
        }

        // Without a content view the content layout is still padded, so the sheet keeps its 40%
        // height.
        if (contentView == null) {
            viewBinding.contentLayout.layoutParams.height = windowHeight-requireContext().ctdp(56)
        }

        dialog?.window?.let {
            // Clears the sheet container's background so only the inflated layout's own drawing
            // shows.
            it.findViewById<View>(R.id.design_bottom_sheet)
                ?.background = ColorDrawable(Color.TRANSPARENT)
            it.setGravity(Gravity.BOTTOM)
            val sheetHeight = if (sheetDialogHeight != 0) sheetDialogHeight else windowHeight
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, sheetHeight)
        }

        val vibrationManager = IBUVibrationManager(requireContext())
        view?.let {
            // The fragment view's parent is the sheet container that carries the
            // BottomSheetBehavior.
            behavior = BottomSheetBehavior.from(it.parent as View)
            // Posted so the values apply after the current layout pass. peekHeight equals the
            // sheet height, so collapsed and full positions coincide. skipCollapsed lets a
            // downward swipe hide the sheet directly.
            it.post {
                behavior.isHideable = modalInfo.enableGestures
                behavior.isDraggable = true
                behavior.peekHeight = sheetDialogHeight
                behavior.skipCollapsed = true
            }

            sheetCallback?.let { behavior.removeBottomSheetCallback(it) }
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    currentState = newState
                    // Dismiss once the sheet settles after being dragged past half-way, or is hidden
                    if (newState == BottomSheetBehavior.STATE_SETTLING && currentOffset < -0.5f || newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismissSafely()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    currentOffset = slideOffset
                    // Below the peek position slideOffset runs from 0 down to -1 at hidden, so
                    // this band is about half-way down. The vibration is posted with a 100 ms
                    // delay.
                    if (slideOffset <= -0.45f && slideOffset >= -0.55f && !hasVibrated && currentState == BottomSheetBehavior.STATE_DRAGGING) {
                        UBTThreadPool.postDelayed({
                            vibrationManager.vibrationWithType(IBUVibrationType.PRIMARY_VIBRATION_NORMAL)
                        }, 100)
                        hasVibrated = true
                    } else if (slideOffset > -0.45f || slideOffset < -0.55f) {
                        hasVibrated = false
                    }
                }
            }.also { sheetCallback = it })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.tvTitle.text = modalInfo?.title
        if (modalInfo.confirmTitle.isNullOrEmpty()) {
            viewBinding.tvConfirm.visibility = View.GONE
        } else {
            viewBinding.tvConfirm.text = modalInfo?.confirmTitle
            // The modal dismisses before the listener is told, and the same order applies to the
            // close icon.
            viewBinding.tvConfirm.setOnClickListener {
                dismissSafely()
                listener?.onConfirm()
            }
        }
        viewBinding.ifvClose.setOnClickListener {
            this.dismissSafely()
            listener?.onClose()
        }
    }

    private lateinit var viewBinding: IbuBaseviewModalFragmentBinding

    private var listener: ModalListener? = null

    interface ModalListener {
        fun onConfirm()
        fun onClose()
    }

    companion object {
        private const val KEY_MODAL_INFO = "KEY_UPGRADE_INFO"

        /**
         * Private, so instances come only through showModal, which always supplies the ModalInfo
         * argument.
         */
        private fun newInstance(modalInfo: ModalInfo): ModalFragment {
            val fragment = ModalFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_MODAL_INFO, modalInfo)
            fragment.arguments = bundle
            return fragment
        }

        fun FragmentActivity.showModal(
            info: ModalInfo,
            subView: View?,
            listener: ModalListener? = null
        ) {
            val fragment = newInstance(info)
            fragment.showSafely(supportFragmentManager, ModalFragment::class.simpleName)
            // Set after the show call; they take effect only if onStart and the click handlers run
            // afterwards.
            fragment.setContentContainer(subView)
            fragment.setModalListener(listener)
        }
    }
}
