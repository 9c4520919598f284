/*
 * Builds a check box that, on each construction, gets the IMWidget delegate and lets it style the
 * box. It uses the same IMDelegateManager cache entry as IMButton, so both share one instance.
 * Unlike IMButton, it adds no text filter. Each constructor calls the parent first and init last.
 */
package ctrip.android.imdomain.widget.base

import android.content.Context
import android.util.AttributeSet
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.imdomain.IMDelegateManager
import ctrip.android.imdomain.IMWidget
import ctrip.android.kit.i18n.I18nValetBaseCheckBox

class IMCheckBox : I18nValetBaseCheckBox {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;

    }

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        // A supported patch-proxy result skips both the delegate lookup and the styling.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 37043, arrayOf()).isSupported) return
        // Use the cached IMWidget delegate, or instantiate the registered class (falling back to the default) and cache it
        val widget: IMWidget
        if (IMDelegateManager.delegates.containsKey(IMWidget::class.java)) {
            widget = IMDelegateManager.delegates[IMWidget::class.java] as IMWidget
        } else {
            // meta must already hold a class name and fallback pair for IMWidget, or this cast
            // throws.
            val (className, fallback) = IMDelegateManager.meta[IMWidget::class.java] as Pair<String, IMWidget>
            // Whichever button or check box first reaches this branch creates the delegate. If
            // loading fails, the fallback is cached, so the load is never retried.
            widget = runCatching {
                Class.forName(className).getDeclaredConstructor().newInstance() as IMWidget
            }.getOrElse { fallback }
            IMDelegateManager.delegates[IMWidget::class.java] = widget
        }
        widget.init(this)
    }
}
