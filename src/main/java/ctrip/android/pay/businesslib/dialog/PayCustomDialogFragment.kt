/*
 * A dialog fragment whose content comes from a PageLayoutCallback created by reflection from its
 * arguments. newInstance3 stores the argument bundle and the theme choice. onCreate applies a
 * frameless style, honours "isCancelable" (default true) and calls initPresenter, which
 * instantiates the class named by "className" and restores its nested "data" bundle. onCreateView
 * then gives an empty RelativeLayout to the presenter to fill and returns it as the dialog's view.
 */
package ctrip.android.pay.businesslib.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import com.eltatro.train.R
import app.ui.callback.PageLayoutCallback
import ctrip.android.pay.base.util.PayTraceUtil

class PayCustomDialogFragment : DialogFragment() {
    companion object {
        const val TAG_DIALOG_PAY_CUSTOM: String = "TAG_DIALOG_PAY_CUSTOM"
        fun newInstance3(bundle: Bundle, defaultTheme: Boolean): PayCustomDialogFragment {
            val fragment = PayCustomDialogFragment()
            val args = bundle
            fragment.arguments = args
            // defaultTheme is kept as a field, not in the arguments bundle, so its value is either
            // the one set here or the default true.
            fragment.defaultTheme = defaultTheme
            return fragment
        }
    }

    var mCustomPresenter: PageLayoutCallback? = null
    private val customView: RelativeLayout by lazy {
        // Created on first access in onCreateView, when the fragment already has a context.
        RelativeLayout(context)
    }
    var defaultTheme: Boolean = true

    fun initPresenter(bundle: Bundle) {
        val className = bundle.getString("className", "")
        if (className.isEmpty()) {
            return
        }
        try {
            val data = bundle.getBundle("data")
            // The named class needs an accessible no-argument constructor. Any failure to load or
            // create it is caught and logged with the class name, leaving no presenter.
            val obj = Class.forName(className).newInstance()
            // An object of any other type is dropped without a log entry.
            if (obj is PageLayoutCallback) {
                mCustomPresenter = obj
            }
            if (data != null && mCustomPresenter != null) {
                mCustomPresenter?.restoreState(data)
            }

        } catch (t: Throwable) {
            PayTraceUtil.logDevTrace2("o_pay_class_parse_error", mutableMapOf("className" to className))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // true selects the ThemeHolo style and false the transparent ThemeTransparent style; both
        // use STYLE_NO_FRAME.
        if (defaultTheme) {
            setStyle(
                DialogFragment.STYLE_NO_FRAME,
                R.style.ThemeHolo
            )
        } else {
            //透明弹框
            setStyle(
                DialogFragment.STYLE_NO_FRAME,
                R.style.ThemeTransparent
            )
        }
        arguments?.let {
            this.setCancelable(it.getBoolean("isCancelable", true))
            initPresenter(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //rootView的布局参数设置为占满全屏
        customView.layoutParams?.height = RelativeLayout.LayoutParams.MATCH_PARENT
        customView.layoutParams?.width = RelativeLayout.LayoutParams.MATCH_PARENT
        if (mCustomPresenter != null) {
            //presenter适配器
            mCustomPresenter?.bindRootView(customView)
        }
        return customView
    }

}
