/*
 * Shows a fingerprint-payment guide dialog built from strings and a listener that a GuidePresenter
 * pushes in through the GuideView setters. showDialog attaches this object to the presenter and
 * calls start before it reads any field, so whatever start sets is what the dialog shows. The
 * dialog is drawn by PayUtilsProxy.showCustomViewDialog with descriptionView as its custom body. A
 * confirm tap goes to the stored confirm listener; a skip tap goes to callback.onSkip and logs a
 * skip trace. Every overridden method, showDialog and both click handlers first call
 * PatchProxy.proxy and return at once when it reports isSupported.
 */
package ctrip.android.pay.verifycomponent.guide

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

import ctrip.android.pay.base.shark.PayI18nTextView
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayUtilsProxy

/**
 * 默认的指纹引导弹窗
 */
class PayForChoiceDialog(
    val activity: FragmentActivity?,
    private val presenter: GuidePresenter?
) : GuideView {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Resource default, kept unless setTitle runs before showDialog reads it.
     */
    private var title =
        PayResourceUtil.getResString(R.string.pay_open_fingerprint_to_payment)
    /**
     * Stays empty unless setDescription runs before showDialog passes it to the dialog.
     */
    private var description = ""
    private var upgradeRemind = PayResourceUtil.getResString(R.string.pay_finger_protocol_upgrade_remind)
    private var giveUpRemind = PayResourceUtil.getResString(R.string.pay_finger_protocol_give_up_upgrade_remind)
    /**
     * Built at construction, after activity is set, so the TextView gets the activity (possibly
     * null) as its context; it is styled only by showDescription and is also the view handed to
     * the confirm listener.
     */
    val descriptionView = createDescriptionView()

    /**
     * Null until setConfirmButton; while null, a confirm tap does nothing.
     */
    private var confirmListener: View.OnClickListener? = null

    /**
     * Assigned from outside; when null, a skip tap still logs its trace.
     */
    override var callback: GuideCallback? = null

    override fun setUpgradeRemind(description: String) {
        // When the proxy reports the call as handled, the body is skipped and the stored value
        // stays unchanged.
        if (PatchProxy.proxy(
                arrayOf<Any>(description),
                this,
                changeQuickRedirect,
                false,
                46290,
                arrayOf<Class<*>>(String::class.java)
            ).isSupported
        ) {
            return
        }
        upgradeRemind = description
    }

    override fun setTitle(title: String) {
        if (PatchProxy.proxy(
                arrayOf<Any>(title),
                this,
                changeQuickRedirect,
                false,
                46289,
                arrayOf<Class<*>>(String::class.java)
            ).isSupported
        ) {
            return
        }
        this.title = title
    }

    /**
     * Wrap-content in both directions, centered horizontally, with 32-pixel left and right margins
     * (setMargins takes pixels, not dp).
     */
    private fun createDescriptionView(): PayI18nTextView {
        val layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        layoutParams.setMargins(32, 0, 32, 0)

        val textView = PayI18nTextView(activity)
        textView.layoutParams = layoutParams
        return textView
    }

    /**
     * Applies fixed styling on every call: 11sp gray text, and LinkMovementMethod so
     * ClickableSpans inside the CharSequence respond to taps. The transparent highlight hides the
     * tap highlight on links. visibility is one of the View visibility constants.
     */
    override fun showDescription(description: CharSequence, visibility: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(description, visibility),
                this,
                changeQuickRedirect,
                false,
                46292,
                arrayOf<Class<*>>(CharSequence::class.java, Int::class.javaPrimitiveType!!)
            ).isSupported
        ) {
            return
        }
        descriptionView.setTextSize(11f)
        descriptionView.setTextColor(PayResourceUtil.getColor(R.color.pay_color_9E9E9E))
        descriptionView.text = description
        descriptionView.visibility = visibility
        descriptionView.movementMethod = LinkMovementMethod.getInstance()
        descriptionView.highlightColor = Color.TRANSPARENT
    }

    /**
     * Only the listener is kept; showDialog calls it when the confirm button is tapped.
     */
    override fun setConfirmButton(text: String, listener: View.OnClickListener) {
        if (PatchProxy.proxy(
                arrayOf<Any>(text, listener),
                this,
                changeQuickRedirect,
                false,
                46293,
                arrayOf<Class<*>>(String::class.java, View.OnClickListener::class.java)
            ).isSupported
        ) {
            return
        }
        confirmListener = listener
    }

    override fun setGiveUpRemind(description: String) {
        if (PatchProxy.proxy(
                arrayOf<Any>(description),
                this,
                changeQuickRedirect,
                false,
                46291,
                arrayOf<Class<*>>(String::class.java)
            ).isSupported
        ) {
            return
        }
        giveUpRemind = description
    }

    fun showDialog() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 46287, arrayOf<Class<*>>()).isSupported) {
            return
        }
        // This must run before the fields are read below, so that the setters the presenter calls
        // in start take effect.
        presenter?.attachView(this)
        presenter?.start()
        // The field values are passed as they are now, so setter calls made after this point do
        // not change the dialog already shown.
        PayUtilsProxy.showCustomViewDialog(activity, title, description, descriptionView, upgradeRemind, giveUpRemind, {
            // 去开启
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 46295, arrayOf<Class<*>>()).isSupported) {
                // This labeled return leaves only this click lambda, not showDialog.
                return@showCustomViewDialog
            }
            // descriptionView is passed as the clicked view, not the dialog's button.
            confirmListener?.onClick(descriptionView)
        }, {
            // 以后再说
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 46297, arrayOf<Class<*>>()).isSupported) {
                return@showCustomViewDialog
            }
            callback?.onSkip(activity)
            // The extra parameters are null when there is no presenter.
            PayTraceUtil.logTrace2("c_pay_facefingerpay_skip", presenter?.getExtraParams())
        })
    }

    override fun setDescription(description: String) {
        if (PatchProxy.proxy(
                arrayOf<Any>(description),
                this,
                changeQuickRedirect,
                false,
                46288,
                arrayOf<Class<*>>(String::class.java)
            ).isSupported
        ) {
            return
        }
        this.description = description
    }
}
