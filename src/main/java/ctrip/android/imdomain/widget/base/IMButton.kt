/*
 * Builds a button that, on each construction, gets an IMWidget delegate, lets it style the button
 * and then adds a special text filter. Each constructor calls the parent first and init last. The
 * delegate is created at most once through IMDelegateManager and cached, so later buttons reuse
 * the same instance.
 */
package ctrip.android.imdomain.widget.base

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.imdomain.IMDelegateManager
import ctrip.android.imdomain.IMWidget
import ctrip.android.kit.i18n.I18nValetBaseButton
import ctrip.android.imdomain.utils.IMTextFilterUtil

@SuppressLint("AppCompatCustomView")
class IMButton : I18nValetBaseButton {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;

    }

    constructor(context: Context) : super(context){
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr){
        init()
    }

    private fun init(){
        // When the patch proxy reports the call as supported, all setup below is skipped,
        // including the text filter.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 37042, arrayOf()).isSupported)
            return
        // Use the cached IMWidget delegate, or instantiate the registered class (falling back to the default) and cache it
        val widget: IMWidget
        if (IMDelegateManager.delegates.containsKey(IMWidget::class.java)) {
            widget = IMDelegateManager.delegates[IMWidget::class.java] as IMWidget
        } else {
            // A missing meta entry for IMWidget makes this cast throw, so the entry must exist
            // before the first button is built.
            val (className, fallback) = IMDelegateManager.meta[IMWidget::class.java] as Pair<String, IMWidget>
            // Any failure here yields the fallback instead, such as an unknown class name, no
            // no-argument constructor or a class that is not an IMWidget.
            widget = runCatching {
                Class.forName(className).getDeclaredConstructor().newInstance() as IMWidget
            }.getOrElse { fallback }
            IMDelegateManager.delegates[IMWidget::class.java] = widget
        }
        widget.init(this)
        IMTextFilterUtil.addSpecialFilter(this)
    }
}
