/*
 * Shows a bar of up to three tabs (train, coach and flight), each with a price label, and passes
 * taps on them to a listener the caller supplies. The constructor inflates the layout into this
 * view. Callers then chain setTabVisibility, setOnTabClickListener and the price setters, and call
 * build, which applies the visibility flags and attaches the click handlers. switchToTrainTab and
 * switchToCoachTab restyle the bar and record the choice in selectTab, and the loading queries
 * read back the progress bars that setTrainTab and setCoachTab show or hide. Most methods first
 * ask PatchProxy whether to handle the call and, if it reports isSupported, return its result
 * instead of running their own body.
 */
package com.eltatro.train.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.viewpager2.widget.ViewPager2

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.shark.view.TPI18nTextView
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat

class TPListTabView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var view: View
    /**
     * Set to "Train" during construction and changed only by switchToTrainTab and
     * switchToCoachTab, so it never holds a flight value. A tap on a tab does not change it.
     */
    var selectTab: String
        private set
    private var viewPager: ViewPager2? = null
    /**
     * These flags are read only by initTabView, which runs inside build. Changing them after build
     * has no visible effect until build runs again. By default train and coach are shown and
     * flight is not.
     */
    private var trainVisibility = true
    private var coachVisibility = true
    private var flightVisibility = false
    /**
     * Each click handler reads this field. setOnTabClickListener must therefore be called before
     * the user can tap a tab, or reading the lateinit field throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onTabClickListener: OnTabClickListener

    private fun init(context: Context) {
        // AppMethodBeat.i and AppMethodBeat.o are paired with the same number, and every return
        // path calls o before leaving. Any new early return should keep that pairing.
        AppMethodBeat.i(78773)
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 19589, arrayOf<Class<*>>(Context::class.java), Void.TYPE).isSupported) {
            AppMethodBeat.o(78773)
            return
        }
        // Passing this as the root attaches the inflated children to this RelativeLayout. That is
        // what lets every later findViewById call on this view find the tab views.
        view = inflate(context, 2131428032, this)
        AppMethodBeat.o(78773)
    }

    fun bindViewPager(viewPager: ViewPager2): TPListTabView {
        AppMethodBeat.i(78774)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(viewPager), this, changeQuickRedirect, false, 19590, arrayOf<Class<*>>(ViewPager2::class.java), TPListTabView::class.java)
        if (result.isSupported) {
            val patched = result.result as TPListTabView
            AppMethodBeat.o(78774)
            return patched
        }
        this.viewPager = viewPager
        AppMethodBeat.o(78774)
        return this
    }

    fun build(): TPListTabView {
        AppMethodBeat.i(78775)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 19591, arrayOf<Class<*>>(), TPListTabView::class.java)
        if (result.isSupported) {
            val patched = result.result as TPListTabView
            AppMethodBeat.o(78775)
            return patched
        }
        // Applies the visibility flags and wires the click handlers. Call it after
        // setTabVisibility. Calling it again re-applies the flags and replaces the click
        // listeners.
        setData()
        AppMethodBeat.o(78775)
        return this
    }

    init {
        AppMethodBeat.i(78772)
        // The property has no initializer, so it is assigned here. This block runs after the field
        // initializers above it, so the visibility flags already hold their defaults when the
        // layout is inflated.
        selectTab = "Train"
        init(context)
        AppMethodBeat.o(78772)
    }

    private fun setData() {
        AppMethodBeat.i(78776)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 19592, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            AppMethodBeat.o(78776)
            return
        }
        // Visibility is applied first and the listeners second. Listeners are attached to all
        // three tab views, including the ones just hidden.
        initTabView()
        initListener()
        AppMethodBeat.o(78776)
    }

    private fun initTabView() {
        AppMethodBeat.i(78777)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 19593, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            AppMethodBeat.o(78777)
            return
        }
        val rlTrainView = findViewById<RelativeLayout>(R.id.rl_train_view)
        val rlCoachView = findViewById<RelativeLayout>(R.id.rl_coach_view)
        val rlFlightView = findViewById<RelativeLayout>(R.id.rl_flight_view)

        rlTrainView.visibility = if (trainVisibility) VISIBLE else GONE
        rlCoachView.visibility = if (coachVisibility) VISIBLE else GONE
        // When flightVisibility is false, the flight view's visibility is left as the inflated
        // layout sets it. When the flight tab is shown, the coach tab's bottom line also gets a
        // different background.
        if (flightVisibility) {
            rlFlightView.visibility = VISIBLE
            val imgCoachTabBottomLine = findViewById<ImageView>(R.id.img_coach_tab_bottom_line)
            imgCoachTabBottomLine.setBackgroundResource(2131166633)
        }
        // With only the train tab left there is nothing to switch, so the whole bar is hidden
        if (!coachVisibility && !flightVisibility) {
            // Example: setTabVisibility(true, false, false) or (false, false, false) hides the
            // whole bar. (true, true, false) keeps the bar visible with two tabs.
            visibility = GONE
        }
        AppMethodBeat.o(78777)
    }

    private fun initListener() {
        AppMethodBeat.i(78778)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 19594, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            AppMethodBeat.o(78778)
            return
        }
        // Each handler calls its listener method and then records the click with
        // UbtCollectUtils.collectClick. On the patched path only collectClick runs, so the click
        // is recorded on both paths. The handlers do not restyle the tabs; the caller must call
        // switchToTrainTab or switchToCoachTab.
        findViewById<View>(R.id.rl_flight_view).setOnClickListener(object : OnClickListener {

            override fun onClick(view: View) {
                AppMethodBeat.i(78767)
                if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 19605, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                    ctrip.foundation.collect.UbtCollectUtils.collectClick(view)
                    AppMethodBeat.o(78767)
                    return
                }
                onTabClickListener.onFlightTabClick()
                ctrip.foundation.collect.UbtCollectUtils.collectClick(view)
                AppMethodBeat.o(78767)
            }
        })
        findViewById<View>(R.id.rl_train_view).setOnClickListener(object : OnClickListener {

            override fun onClick(view: View) {
                AppMethodBeat.i(78768)
                if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 19606, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                    ctrip.foundation.collect.UbtCollectUtils.collectClick(view)
                    AppMethodBeat.o(78768)
                    return
                }
                onTabClickListener.onTrainTabClick()
                ctrip.foundation.collect.UbtCollectUtils.collectClick(view)
                AppMethodBeat.o(78768)
            }
        })
        findViewById<View>(R.id.rl_coach_view).setOnClickListener(object : OnClickListener {

            override fun onClick(view: View) {
                AppMethodBeat.i(78769)
                if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 19607, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                    ctrip.foundation.collect.UbtCollectUtils.collectClick(view)
                    AppMethodBeat.o(78769)
                    return
                }
                onTabClickListener.onCoachTabClick()
                ctrip.foundation.collect.UbtCollectUtils.collectClick(view)
                AppMethodBeat.o(78769)
            }
        })
        AppMethodBeat.o(78778)
    }

    fun switchToCoachTab() {
        AppMethodBeat.i(78780)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 19596, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            AppMethodBeat.o(78780)
            return
        }
        // Hides the train underline, shows the coach underline and swaps both divider images. The
        // price colors use the same two color resources as switchToTrainTab, applied to the
        // opposite labels. Nothing on the flight tab besides its divider image is changed here.
        selectTab = "Coach"
        val imgTrainTabBottomLine = findViewById<ImageView>(R.id.img_train_tab_bottom_line)
        imgTrainTabBottomLine.visibility = View.GONE
        val imgCoachTabBottomLine = findViewById<ImageView>(R.id.img_coach_tab_bottom_line)
        imgCoachTabBottomLine.visibility = View.VISIBLE
        val imgCoachTabVDividingLine = findViewById<ImageView>(R.id.img_coach_tab_v_dividing_line)
        imgCoachTabVDividingLine.setImageResource(2131166395)
        val imgFlightTabVDividingLine = findViewById<ImageView>(R.id.img_flight_tab_v_dividing_line)
        imgFlightTabVDividingLine.setImageResource(2131166309)
        val tvTrainPrice = findViewById<TPI18nTextView>(R.id.tv_low_train_price)
        tvTrainPrice.setTextColor(CommonUtils.getResColor(2131034281))
        val tvCoachPrice = findViewById<TPI18nTextView>(R.id.tv_coach_price)
        tvCoachPrice.setTextColor(CommonUtils.getResColor(2131034377))
        AppMethodBeat.o(78780)
    }

    fun switchToTrainTab() {
        AppMethodBeat.i(78779)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 19595, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            AppMethodBeat.o(78779)
            return
        }
        // Mirrors switchToCoachTab: the underlines, divider images and price colors are set back
        // to the train-selected state.
        selectTab = "Train"
        val imgTrainTabBottomLine = findViewById<ImageView>(R.id.img_train_tab_bottom_line)
        imgTrainTabBottomLine.visibility = VISIBLE
        val imgCoachTabBottomLine = findViewById<ImageView>(R.id.img_coach_tab_bottom_line)
        imgCoachTabBottomLine.visibility = View.GONE
        val imgCoachTabVDividingLine = findViewById<ImageView>(R.id.img_coach_tab_v_dividing_line)
        imgCoachTabVDividingLine.setImageResource(2131166394)
        val imgFlightTabVDividingLine = findViewById<ImageView>(R.id.img_flight_tab_v_dividing_line)
        imgFlightTabVDividingLine.setImageResource(2131166310)
        val tvTrainPrice = findViewById<TPI18nTextView>(R.id.tv_low_train_price)
        tvTrainPrice.setTextColor(CommonUtils.getResColor(2131034377))
        val tvCoachPrice = findViewById<TPI18nTextView>(R.id.tv_coach_price)
        tvCoachPrice.setTextColor(CommonUtils.getResColor(2131034281))
        AppMethodBeat.o(78779)
    }

    fun isCoachLoading(): Boolean {
        AppMethodBeat.i(78786)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 19602, arrayOf<Class<*>>(), java.lang.Boolean.TYPE)
        if (result.isSupported) {
            val patched = result.result as Boolean
            AppMethodBeat.o(78786)
            return patched
        }
        // The loading state is not kept in a field; it is read from the progress bar that
        // setCoachTab shows or hides. Only VISIBLE counts as loading, so a bar that is INVISIBLE
        // or GONE reads as false.
        val progressBarCoach = findViewById<View>(R.id.progressBar_coach)
        val loading = progressBarCoach.visibility == View.VISIBLE
        AppMethodBeat.o(78786)
        return loading
    }

    fun isTrainLoading(): Boolean {
        AppMethodBeat.i(78785)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 19601, arrayOf<Class<*>>(), java.lang.Boolean.TYPE)
        if (result.isSupported) {
            val patched = result.result as Boolean
            AppMethodBeat.o(78785)
            return patched
        }
        val progressBarTrain = findViewById<View>(R.id.progressBar_train)
        val loading = progressBarTrain.visibility == View.VISIBLE
        AppMethodBeat.o(78785)
        return loading
    }

    fun setCoachTab(priceText: String, waitBarVisibility: Boolean): TPListTabView {
        AppMethodBeat.i(78783)
        // the boolean argument is handed to the patch proxy boxed as a Byte
        val args = arrayOf<Any?>(priceText, (if (waitBarVisibility) 1 else 0).toByte())
        val result: PatchProxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 19599, arrayOf<Class<*>>(String::class.java, java.lang.Boolean.TYPE), TPListTabView::class.java)
        if (result.isSupported) {
            val patched = result.result as TPListTabView
            AppMethodBeat.o(78783)
            return patched
        }
        // The price text is set even while the spinner is shown. The spinner is hidden with GONE,
        // so after setCoachTab(text, false) it takes no space and isCoachLoading returns false.
        val tvCoachPrice = findViewById<TPI18nTextView>(R.id.tv_coach_price)
        tvCoachPrice.setText(priceText, *arrayOf<Any>())
        val loadingViewCoachPrice = findViewById<View>(R.id.progressBar_coach)
        loadingViewCoachPrice.visibility = if (waitBarVisibility) View.VISIBLE else View.GONE
        AppMethodBeat.o(78783)
        return this
    }

    /**
     * Unlike the train and coach setters, this one only sets the price text. There is no flight
     * progress bar to toggle and no matching loading query.
     */
    fun setFlightTab(priceText: String): TPListTabView {
        AppMethodBeat.i(78784)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(priceText), this, changeQuickRedirect, false, 19600, arrayOf<Class<*>>(String::class.java), TPListTabView::class.java)
        if (result.isSupported) {
            val patched = result.result as TPListTabView
            AppMethodBeat.o(78784)
            return patched
        }
        val tvFlightPrice = findViewById<TPI18nTextView>(R.id.tv_flight_price)
        tvFlightPrice.setText(priceText, *arrayOf<Any>())
        AppMethodBeat.o(78784)
        return this
    }

    /**
     * Returns this so the setter can be chained with the other configuration calls before build.
     */
    fun setOnTabClickListener(onTabClickListener: OnTabClickListener): TPListTabView {
        AppMethodBeat.i(78781)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(onTabClickListener), this, changeQuickRedirect, false, 19597, arrayOf<Class<*>>(OnTabClickListener::class.java), TPListTabView::class.java)
        if (result.isSupported) {
            val patched = result.result as TPListTabView
            AppMethodBeat.o(78781)
            return patched
        }
        this.onTabClickListener = onTabClickListener
        AppMethodBeat.o(78781)
        return this
    }

    /**
     * The only public method without a PatchProxy or AppMethodBeat call. It only stores the flags,
     * which take effect at the next build.
     */
    fun setTabVisibility(trainVisibility: Boolean, coachVisibility: Boolean, flightVisibility: Boolean): TPListTabView {
        this.trainVisibility = trainVisibility
        this.coachVisibility = coachVisibility
        this.flightVisibility = flightVisibility
        return this
    }

    fun setTrainTab(priceText: String, waitBarVisibility: Boolean): TPListTabView {
        AppMethodBeat.i(78782)
        // the boolean argument is handed to the patch proxy boxed as a Byte
        val args = arrayOf<Any?>(priceText, (if (waitBarVisibility) 1 else 0).toByte())
        val result: PatchProxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 19598, arrayOf<Class<*>>(String::class.java, java.lang.Boolean.TYPE), TPListTabView::class.java)
        if (result.isSupported) {
            val patched = result.result as TPListTabView
            AppMethodBeat.o(78782)
            return patched
        }
        val tvLowTrainPrice = findViewById<TPI18nTextView>(R.id.tv_low_train_price)
        tvLowTrainPrice.setText(priceText, *arrayOf<Any>())
        val progressBarTrain = findViewById<View>(R.id.progressBar_train)
        progressBarTrain.visibility = if (waitBarVisibility) View.VISIBLE else View.GONE
        AppMethodBeat.o(78782)
        return this
    }

    /**
     * Each method is called with no arguments from the click handler of one tab, whether or not
     * that tab is already selected.
     */
    interface OnTabClickListener {

        fun onTrainTabClick()

        fun onCoachTabClick()

        fun onFlightTabClick()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
