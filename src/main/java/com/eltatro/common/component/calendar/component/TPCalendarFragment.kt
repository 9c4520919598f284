/*
 * Shows the calendar picker as a fragment whose whole view is one lazily built
 * CalendarContainerLayout. newInstance puts the config into the arguments bundle and keeps the
 * caller's callback in a field. onCreate reads the config back and throws if it is missing.
 * onViewCreated puts a relaying callback on the activity-scoped CalendarViewModel, initialises the
 * layout and registers with EventBus. Sticky main-thread subscriptions then feed low-price data,
 * the low-price switch and tips into the layout until onDestroy unregisters. Each method first
 * offers the call to a patch redirect and returns early when that redirect reports it as
 * supported.
 */
package com.eltatro.common.component.calendar.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.common.fragment.AbsFragment
import com.eltatro.common.component.calendar.model.CalendarTipsEvent
import com.eltatro.common.component.calendar.model.ShowLowPriceSwitchEvent
import com.eltatro.common.component.calendar.model.TPCalendarConfig
import com.eltatro.common.component.calendar.view.CalendarContainerLayout
import com.eltatro.common.component.calendar.viewmodel.CalendarViewModel
import com.tencent.matrix.trace.core.AppMethodBeat
import calendar3.DetailedDay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *
 * TP日历弹框
 *
 */

class TPCalendarFragment : AbsFragment() {

    companion object CalendarFragmentFactory {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * The config travels in the arguments as a Serializable under "config", the key that
         * onCreate reads. The callback is set only on the field and is not put into the bundle.
         */
        fun newInstance(
            config: TPCalendarConfig,
            callback: CalendarCallback?
        ): TPCalendarFragment {
            AppMethodBeat.i(9975);
            var proxy =
                PatchProxy.proxy(
                    arrayOf(config, callback),
                    this,
                    changeQuickRedirect,
                    false,
                    29696,
                    arrayOf(TPCalendarConfig::class.java, CalendarCallback::class.java)
                )
            // When the redirect handles the call, its result is returned and the normal
            // construction is skipped.
            if (proxy.isSupported) {
                val r = proxy.result as TPCalendarFragment;
                AppMethodBeat.o(9975);
                return r
            }
            val bundle = Bundle()
            bundle.putSerializable("config", config)
            val fragment = TPCalendarFragment().apply {
                this.calendarCallback = callback
                this.arguments = bundle

            }
            AppMethodBeat.o(9975);
            return fragment
        }
    }

    /**
     * This is the caller's listener, and the relay installed in onViewCreated forwards to it.
     * While it is null, every forwarded event is silently skipped through the safe calls.
     */
    private var calendarCallback: CalendarCallback? = null
    /**
     * It is assigned in onCreate, and onViewCreated passes it to the layout, so that pass depends
     * on onCreate having run first.
     */
    private lateinit var config: TPCalendarConfig
    /**
     * Scoped to the hosting activity, so the callback set on it is shared with anything else in
     * that activity that uses the same view model.
     */
    private val viewModel by activityViewModels<CalendarViewModel>()

    /**
     * Built once, with the activity as context. Because of requireActivity, the first access must
     * happen while the fragment is attached.
     */
    private val contentLayout by lazy {
        CalendarContainerLayout(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(9984);
        var proxy =
            PatchProxy.proxy(
                arrayOf(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                29687,
                arrayOf(Bundle::class.java)
            )
        if (proxy.isSupported) {
            AppMethodBeat.o(9984);
            return
        }
        super.onCreate(savedInstanceState)
        // The key must match the one written in newInstance. A missing value or one of another
        // type ends in IllegalArgumentException.
        val config = arguments?.getSerializable("config")
        this.config = config as? TPCalendarConfig
            ?: throw IllegalArgumentException("config is required")

        // Touching the property forces the lazy layout to be created here, while the fragment is
        // attached, before onCreateView returns it.
        contentLayout
        AppMethodBeat.o(9984);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AppMethodBeat.i(9985);
        var proxy =
            PatchProxy.proxy(
                arrayOf(inflater, container, savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                29688,
                arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java)
            )
        if (proxy.isSupported) {
            val r = proxy.result as View;
            AppMethodBeat.o(9985);
            return r
        }
        // The same layout instance is returned every time, and inflater and container are not used
        // to build it.
        val r = contentLayout;
        AppMethodBeat.o(9985);
        return r;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppMethodBeat.i(9986);
        var proxy =
            PatchProxy.proxy(
                arrayOf(view, savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                29689,
                arrayOf(View::class.java, Bundle::class.java)
            )
        if (proxy.isSupported) {
            AppMethodBeat.o(9986);
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // Any callback already on the shared view model is replaced. Each method below only relays
        // to calendarCallback.
        viewModel.callback = object : CalendarCallback {
            override fun onDatesSelected(outboundDate: DetailedDay?, returnDate: DetailedDay?) {
                AppMethodBeat.i(9979);
                var proxy =
                    PatchProxy.proxy(
                        arrayOf(outboundDate, returnDate),
                        this,
                        changeQuickRedirect,
                        false,
                        29699,
                        arrayOf(DetailedDay::class.java, DetailedDay::class.java)
                    )
                if (proxy.isSupported) {
                    AppMethodBeat.o(9979);
                    return
                }
                calendarCallback?.onDatesSelected(outboundDate, returnDate)
                AppMethodBeat.o(9979);
            }

            override fun onDayClicked(day: DetailedDay) {
                AppMethodBeat.i(9978);
                var proxy =
                    PatchProxy.proxy(
                        arrayOf(day),
                        this,
                        changeQuickRedirect,
                        false,
                        29698,
                        arrayOf(DetailedDay::class.java)
                    )
                if (proxy.isSupported) {
                    AppMethodBeat.o(9978);
                    return
                }
                // The click is forwarded 250 ms later through the layout's message queue, so the
                // caller hears of it after that delay rather than right away.
                contentLayout.postDelayed({
                    AppMethodBeat.i(9976);
                    var proxy =
                        PatchProxy.proxy(
                            arrayOf<Any>(),
                            this,
                            changeQuickRedirect,
                            false,
                            29700,
                            arrayOf<Class<*>>()
                        )
                    if (proxy.isSupported) {
                        AppMethodBeat.o(9976);
                        return@postDelayed
                    }
                    calendarCallback?.onDayClicked(day)
                    AppMethodBeat.o(9976);
                }, 250L)
                AppMethodBeat.o(9978);
            }

            override fun onDismiss() {
                AppMethodBeat.i(9977);
                var proxy =
                    PatchProxy.proxy(
                        arrayOf<Any>(),
                        this,
                        changeQuickRedirect,
                        false,
                        29697,
                        arrayOf<Class<*>>()
                    )
                if (proxy.isSupported) {
                    AppMethodBeat.o(9977);
                    return
                }
                calendarCallback?.onDismiss()
                AppMethodBeat.o(9977);
            }

        }
        // The layout is initialised before registration. With sticky subscribers, registering
        // delivers the latest stored events at once, and they must find a ready layout.
        contentLayout.init(config)
        // onViewCreated can run again on the same instance while the fragment is still registered,
        // because unregistering happens only in onDestroy. Registering twice makes EventBus throw,
        // hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        AppMethodBeat.o(9986);
    }

    /**
     * Being sticky, it receives the most recent posted config as soon as the fragment registers.
     * It acts only on a non-null config while isVisible is true, which needs the fragment added,
     * not hidden and its view attached and visible. A config that arrives otherwise leaves the
     * layout unchanged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onCalendarRefreshEvent(config: TPCalendarConfig?) {
        AppMethodBeat.i(9987);
        var proxy =
            PatchProxy.proxy(
                arrayOf(config),
                this,
                changeQuickRedirect,
                false,
                29690,
                arrayOf(TPCalendarConfig::class.java)
            )
        if (proxy.isSupported) {
            AppMethodBeat.o(9987);
            return
        }
        if (config != null && this.isVisible) {
            contentLayout.refreshLowPrice(config)
        }
        AppMethodBeat.o(9987);
    }

    /**
     * 低价开关
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun showLowPriceSwitch(showLowPriceConfig: ShowLowPriceSwitchEvent) {
        // Also sticky and run on the main thread. The latest posted switch state is applied on
        // registration, and each newer post reapplies it.
        AppMethodBeat.i(9988);
        var proxy =
            PatchProxy.proxy(
                arrayOf(showLowPriceConfig),
                this,
                changeQuickRedirect,
                false,
                29691,
                arrayOf(ShowLowPriceSwitchEvent::class.java)
            )
        if (proxy.isSupported) {
            AppMethodBeat.o(9988);
            return
        }
        // The event's isShow flag is handed to the layout as is, with no visibility check, unlike
        // the low-price refresh.
        contentLayout.showLowPriceSwitch(showLowPriceConfig.isShow)
        AppMethodBeat.o(9988);
    }

    /**
     * 小贴士
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun refreshTips(tipsEvent: CalendarTipsEvent) {
        // Like the other handlers, it applies the latest stored tips event on registration and
        // each later one as it is posted.
        AppMethodBeat.i(9989);
        var proxy =
            PatchProxy.proxy(
                arrayOf(tipsEvent),
                this,
                changeQuickRedirect,
                false,
                29692,
                arrayOf(CalendarTipsEvent::class.java)
            )
        if (proxy.isSupported) {
            AppMethodBeat.o(9989);
            return
        }
        // The tips value is passed straight through to the layout.
        contentLayout.showTipsView(tipsEvent.tips)
        AppMethodBeat.o(9989);
    }

    override fun onDestroy() {
        AppMethodBeat.i(9990);
        var proxy =
            PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                29693,
                arrayOf<Class<*>>()
            )
        if (proxy.isSupported) {
            AppMethodBeat.o(9990);
            return
        }
        super.onDestroy()
        // Unregistering here rather than when the view goes away keeps the subscription across
        // view recreations, which is why onViewCreated checks isRegistered.
        EventBus.getDefault().unregister(this)
        AppMethodBeat.o(9990);
    }

    /**
     * Implemented by the caller and also by the relay in onViewCreated. Either date in
     * onDatesSelected may be null.
     */
    public interface CalendarCallback {
        fun onDatesSelected(outboundDate: DetailedDay?, returnDate: DetailedDay?)
        fun onDayClicked(day: DetailedDay)
        fun onDismiss()
    }
}
