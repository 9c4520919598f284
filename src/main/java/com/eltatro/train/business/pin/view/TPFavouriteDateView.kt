/*
 * Shows one row of a titled date setting and opens a time picker when tapped. A caller chains
 * setFragmentContext, setKey, setDate and setType, then calls build or update, which writes the
 * message text and installs the click handler. setKey sets the title at once, while date and type
 * only reach the screen on the next build or update, so the setters must run before those calls.
 * Every method except setDate and setType first passes the call to PatchProxy with the shared
 * changeQuickRedirect. When the proxy reports the call as supported, the method skips its own body
 * and, if it returns a value, returns the proxy's result.
 */
package com.eltatro.train.business.pin.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.helper.favorite.TPFavouriteHelper
import com.eltatro.base.model.train.TPLocalSelectTimeModel
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.train.R
import com.eltatro.train.business.pin.fragment.TPSelectTimeDialogFragment

import ctrip.foundation.collect.UbtCollectUtils

class TPFavouriteDateView : RelativeLayout {

    /**
     * Set only in init. The constructor runs init, so setData and contentView can rely on it being
     * initialised.
     */
    private lateinit var view: View
    private lateinit var tvTitle: TextView
    private lateinit var tvMessage: TextView
    /**
     * Copied into the picker model when the row is tapped, and tested by setKey to choose the
     * title.
     */
    private var key = ""
    private var message: String? = ""
    /**
     * Nullable: a null date is written into the message by the string template as the text "null".
     */
    private var date: String? = ""
    /**
     * Decides which prefix setData puts before the date and is passed on to the picker model.
     */
    private var type: Int = 0
    /**
     * Stays null until setFragmentContext is called, and without it a tap opens nothing.
     */
    private var fragment: Fragment? = null

    /**
     * Both shorter constructors delegate to the three-argument one, so init runs exactly once
     * whichever constructor is used.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        // If PatchProxy reports this call as supported, inflation is skipped and the lateinit
        // views stay unset.
        if (!PatchProxy.proxy(arrayOf<Any>(context),this,changeQuickRedirect,false,16786,
                arrayOf(Context::class.java) as Array<Class<*>>,Void.TYPE).isSupported)
        {
            // Because this view is passed as the root, inflate attaches the layout and returns
            // this view itself, so view is the whole row.
            view = RelativeLayout.inflate(context, 2131427973, this)
            tvTitle = view.findViewById(R.id.tv_title)
            tvMessage = view.findViewById(R.id.tv_message)
            return
        }
    }

    private fun setData() {
        if (!PatchProxy.proxy(arrayOf<Any>(),this,changeQuickRedirect,false,16792,
                arrayOf<Class<*>>(),Void.TYPE).isSupported)
        {
            // isDepartAfter is checked first, so it wins if both checks are true. If neither
            // matches, the prefix is empty and the message begins with CommonUtils.SPACE.
            val firstMessage = when {
                TPFavouriteHelper.isDepartAfter(type) -> TPI18nUtil.getString(R.string.key_mobileandroid_airticket_ABcpvPjwNn)
                TPFavouriteHelper.isArrivalBy(type) -> TPI18nUtil.getString(R.string.key_mobileandroid_airticket_RS9khSnyuQ)
                else -> ""
            }
            tvMessage.text = "$firstMessage${CommonUtils.SPACE}$date"

            // build and update both reach this line, and setOnClickListener replaces any earlier
            // listener rather than adding another one.
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (!PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 16797, arrayOf(View::class.java)
                        as Array<Class<*>>, Void.TYPE).isSupported) showDatePicker()
                    // The click is recorded even when the proxy took over the picker call.
                    UbtCollectUtils.collectClick(v)
                }
            })
            return
        }
    }

    private fun showDatePicker(){
        if (!PatchProxy.proxy(arrayOf<Any>(),this,changeQuickRedirect,false,16793,
                arrayOf<Class<*>>(),Void.TYPE).isSupported){
            // This is null when no fragment was set, and the let below then shows nothing.
            val fragmentManager = fragment?.childFragmentManager

            // Takes key, type and date as they are at tap time, in HHMM mode, so later setter
            // calls affect the next tap.
            val localSelectTimeModel = TPLocalSelectTimeModel().apply {
                this.key = this@TPFavouriteDateView.key
                this.mode = TPLocalSelectTimeModel.Mode.HHMM
                this.type = this@TPFavouriteDateView.type
                this.selectDate = this@TPFavouriteDateView.date
            }
            fragmentManager?.let {
                TPSelectTimeDialogFragment.newInstance(localSelectTimeModel)
                    .show(it, "TPAddFavouriteDialogFragment")

            }
            return
        }
    }

    /**
     * Gives callers the inflated root, which is this view, unless the proxy supplies another view.
     */
    val contentView: View
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(),this,changeQuickRedirect,false,16789,
                arrayOf<Class<*>>(),View::class.java)
            return if (!result.isSupported)
            {
                view
            } else result.result as View
        }

    fun setFragmentContext(fragment: Fragment): TPFavouriteDateView {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(fragment),this,changeQuickRedirect,false,16787,
                arrayOf(Fragment::class.java) as Array<Class<*>>,TPFavouriteDateView::class.java)
        if (!result.isSupported)
        {
            this.fragment = fragment
            return this
        }
        return result.result as TPFavouriteDateView
    }

    fun setKey(key: String): TPFavouriteDateView {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(key),this,changeQuickRedirect,false,16788,
                arrayOf(String::class.java)as Array<Class<*>>,TPFavouriteDateView::class.java)
        if (!result.isSupported)
        {
            this.key = key;
            // Inbound date keys get one title and every other key gets the default title. The text
            // is set right away, with no need to call build.
            tvTitle.text = if (TPFavouriteHelper.isInboundDateKey(key)) {
                TPI18nUtil.getString(R.string.key_mobileandroid_airticket_Pn7EPb8XPB)
            } else {
                TPI18nUtil.getString(R.string.key_airticket_5073)
            }
            return this;
        }
        return result.result as TPFavouriteDateView
    }

    /**
     * Not proxied, and it only stores the value: the text changes on the next build or update.
     */
    fun setDate(date: String?): TPFavouriteDateView {
            this.date = date
            return this
        }

    fun setType(type: Int): TPFavouriteDateView {
            this.type = type
            return this
        }

    /**
     * build and update do the same work, since both just run setData.
     */
    fun build(): TPFavouriteDateView {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(),this,changeQuickRedirect,false,16790,arrayOf<Class<*>>(),
                TPFavouriteDateView::class.java)
        if (!result.isSupported)
        {
            setData()
            return this
        }
        return result.result as TPFavouriteDateView
    }

    fun update(): TPFavouriteDateView {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(),this,changeQuickRedirect,false,16791,arrayOf<Class<*>>(),
                TPFavouriteDateView::class.java)
        if (!result.isSupported)
        {
            setData()
            return this
        }
        return result.result as TPFavouriteDateView
    }

    companion object{
        @JvmField
        var changeQuickRedirect:ChangeQuickRedirect?=null
    }
}
