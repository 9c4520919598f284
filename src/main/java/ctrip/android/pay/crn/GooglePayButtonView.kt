/*
 * Hosts a Google Pay PayButton inside a FrameLayout built from a React Native themed context. The
 * setters only store options. initialize() then builds a new PayButton from those options,
 * replaces any earlier one and registers a global layout listener. Each layout request also posts
 * a runnable that measures and lays out the view at its current bounds. Clicks on the inner button
 * are passed on to whichever listener setClickListener last stored.
 */
package ctrip.android.pay.crn

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.facebook.react.uimanager.ThemedReactContext
import com.google.android.gms.wallet.button.ButtonOptions
import com.google.android.gms.wallet.button.PayButton

class GooglePayButtonView(private val themedContext: ThemedReactContext) : FrameLayout(themedContext) {
    private var clickListener: OnClickListener? = null
    private var payButton : PayButton? = null

    private var buttonType = 1
    private var lightTheme = true
    private var borderRadius = 4
    private var allowedPaymentMethods = ""

    /**
     * Measures with EXACTLY specs equal to the current width and height, so the view keeps its
     * size while its children are laid out again.
     */
    private val layoutRunnable = Runnable { measureAndLayout(this) }

    /**
     * Each global layout pass calls requestLayout, which in turn posts layoutRunnable.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { requestLayoutOf(this) }

    /**
     * Call this after the setters, because options changed later have no effect until it runs
     * again. Removing the listener before adding it keeps it registered only once.
     */
    fun initialize() {
        payButton?.let {
            removeView(it)
        }

        payButton = createPayButton().also { addView(it) }

        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Re-registers the listener after a reattach, but only once initialize has created a button.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (payButton != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDetachedFromWindow()
    }

    /**
     * Posting defers the forced measure and layout to a later pass of the main message loop
     * instead of running it inside this call.
     */
    override fun requestLayout() {
        super.requestLayout()
        post(layoutRunnable)
    }

    fun setAllowedPaymentMethods(allowedPaymentMethods: String) {
        this.allowedPaymentMethods = allowedPaymentMethods
    }

    fun setBorderRadius(borderRadius: Int) {
        this.borderRadius = borderRadius
    }

    fun setClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    fun setLightTheme(lightTheme: Boolean) {
        this.lightTheme = lightTheme
    }

    fun setType(type: Int) {
        buttonType = type
    }

    @SuppressLint("RestrictedApi")
    private fun buildButtonOptions(): ButtonOptions = ButtonOptions.newBuilder()
        .setAllowedPaymentMethods(allowedPaymentMethods)
        .also { builder -> getButtonType()?.let { builder.setButtonType(it) } }
        .setButtonTheme(getButtonTheme())
        .setCornerRadius(borderRadius)
        .build()

    private fun createPayButton() = PayButton(themedContext).also {
        it.initialize(buildButtonOptions())
        // The lambda reads clickListener when the click happens, so a listener set after
        // initialize is still used.
        it.setOnClickListener { clickedView -> dispatchClick(this, clickedView) }
    }

    /**
     * A light theme maps to 2 and a dark theme maps to 1.
     */
    private fun getButtonTheme(): Int = if (lightTheme) {
        2
    } else {
        1
    }

    // Unknown types fall back to 1
    private fun getButtonType(): Int? = when (buttonType) {
        // For example, setType(3) gives 3 and setType(9) gives 1. The result is never null, so
        // buildButtonOptions always sets a button type.
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        5 -> 5
        6 -> 6
        7 -> 7
        8 -> 8
        else -> 1
    }

    companion object {
        private fun requestLayoutOf(view: GooglePayButtonView) = view.requestLayout()

        private fun dispatchClick(view: GooglePayButtonView, clickedView: View) = view.clickListener?.onClick(clickedView)

        private fun measureAndLayout(view: GooglePayButtonView) = view.run {
            measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY),
            )

            layout(left, top, right, bottom)
        }
    }
}
