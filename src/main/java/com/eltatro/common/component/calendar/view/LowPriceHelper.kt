/*
 * Keeps a persisted on/off flag for showing low prices, mirrors it in openState for observers, and
 * builds the switch view that edits it. Toggling the switch writes the flag to key-value storage,
 * posts the new value and records a tracking event. Tapping the info icon opens a tip popup
 * anchored to the icon. Only one popup is open at a time, and its reference is cleared when it is
 * dismissed.
 */
package com.eltatro.common.component.calendar.view

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.lifecycle.MutableLiveData
import com.eltatro.common.databinding.LowPricePopupTipLayoutBinding
import com.eltatro.common.databinding.LowPriceToggleLayoutBinding
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.collect.UbtCollectUtils
import ctrip.foundation.storage.CTKVStorage
import app.trace.UbtTraceHelper
import trace.ubt.PageIds

object LowPriceHelper {

    /**
     * Holds the popup while it is open so that a second tap does not stack another one;
     * OnPopupDismissListener resets it to null.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Seeded from storage when the object is first loaded; after that it changes only through
     * setLowPriceOpen.
     */
    val openState = MutableLiveData<Boolean>(isLowPriceOpen())

    private object OnToggleCheckedListener: CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
            setLowPriceOpen(isChecked)
        }
    }

    private class OnInfoClickListener(
        private val context: Context,
        private val group: ViewGroup
    ): View.OnClickListener {
        override fun onClick(view: View?) {
            // The parent group is only used to resolve layout params when the popup content is
            // inflated.
            showPopupAt(context, group, view!!)
            UbtCollectUtils.collectClick(view)
        }
    }

    private object OnPopupDismissListener: PopupWindow.OnDismissListener {
        override fun onDismiss() {
            popupWindow = null
        }
    }


    /**
     * Defaults to true when the flag has never been stored, so low prices show until the user
     * turns them off.
     */
    fun isLowPriceOpen(): Boolean {
        return CTKVStorage.getInstance()
            .getBoolean("sp_business_storage", "low_price_open_flag",
                true
            )
    }

    fun setLowPriceOpen(isOpen: Boolean) {
        // postValue delivers to observers later on the main thread, so they may see the change
        // after the storage write below.
        openState.postValue(isOpen)
        CTKVStorage.getInstance()
            .setBoolean("sp_business_storage", "low_price_open_flag",
                isOpen
            )
        // ClickType is "1" when switched on and "0" when switched off.
        UbtTraceHelper.trackObject(
            "TPATThomePage_lowPrices_switch_click",
            mapOf(
                "PageId" to PageIds.homePage,
                "ClickType" to if (isOpen) "1" else "0"
            )
        )
    }

    fun createToggleView(context: Context, parent: ViewGroup): View {
        val view = LowPriceToggleLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        // The listener is attached before isChecked is set. If the stored value differs from the
        // switch's layout default, setting it fires setLowPriceOpen, which re-saves the same value
        // and logs a click event.
        view.switchToggle.setOnCheckedChangeListener(OnToggleCheckedListener)
        view.switchToggle.isChecked = isLowPriceOpen()
        view.imgInfo.setOnClickListener(OnInfoClickListener(context, parent))
        return view.root
    }

    // Shows the tip popup above the anchor, with its arrow lined up against the anchor
    private fun showPopupAt(context: Context, parentContainer: ViewGroup, anchor: View) {
        if (popupWindow?.isShowing == true) {
            return
        }

        val binding = LowPricePopupTipLayoutBinding.inflate(
            LayoutInflater.from(context),
            parentContainer,
            false
        )

        // Popup width is the screen width less 40dp; for example, a 1080px screen at density 3
        // gives 1080 - 120 = 960px.
        val popupWidth =
            context.resources.displayMetrics.widthPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    40f,
                    FoundationContextHolder.getApplication().resources.displayMetrics).toInt()
        val popup = PopupWindow(
            binding.root,
            popupWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        // Measured with UNSPECIFIED specs only to learn the content's natural height before it is
        // shown.
        binding.root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        // The negative offset lifts the popup above the anchor by its own height plus 35dp. For
        // example, a 300px-tall popup at density 3 gives -300 - 105 = -405.
        val yOffset = -binding.root.measuredHeight + -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            35f,
            FoundationContextHolder.getApplication().resources.displayMetrics).toInt()

        binding.topTriangle.run {
            (layoutParams as LinearLayout.LayoutParams).let {
                // anchor.x is relative to the anchor's parent. For example, x 900, width 60 and
                // density 3 give 900 - 60 - 12 = 828px of arrow margin.
                it.marginStart =
                    (anchor.x.toInt()) -
                            anchor.width -
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                4f,
                                FoundationContextHolder.getApplication().resources.displayMetrics
                            ).toInt()

                this.layoutParams = it
            }
        }


        // The x offset cancels the anchor's x so the popup starts near its parent's left edge,
        // then adds 19dp. For example, x 900 at density 3 gives -900 + 57 = -843.
        popup.showAsDropDown(anchor,
            (-anchor.x + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                19f,
                FoundationContextHolder.getApplication().resources.displayMetrics)).toInt(),
            yOffset
        )

        popup.setOnDismissListener(OnPopupDismissListener)
        popup.isOutsideTouchable = true
        popup.isFocusable = true

        // Stored so that the isShowing guard above can block a second popup while this one is up.
        popupWindow = popup
    }
}
