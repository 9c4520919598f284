/*
 * Shows a currency picker with two groups: recommended currencies and all currencies sorted by
 * name. Each group sits under a text header, and a multi-type adapter renders each entry with the
 * delegate registered for its class. onCreate records a start time, inflates the binding and calls
 * setup, which builds the list and traces how long that took. Tapping a currency row stores the
 * new currency, traces it, sets a hybrid cookie, sends the old and new values through Router, and
 * goes back; finish cancels that Router callback. Counters in the companion number the auto-test
 * keys of rows and headers in the order they are bound.
 */
package com.ctrip.ibu.framework.baseview.widget.locale.currency

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ctrip.ibu.framework.baseview.widget.recyclerview.adapterwrapper.ItemLayoutDelegateWrapper
import com.ctrip.ibu.framework.baseview.widget.recyclerview.adapterwrapper.MultiItemTypeAdapterWrapper
import com.ctrip.ibu.framework.baseview.widget.recyclerview.base.ViewHolder
import com.ctrip.ibu.framework.baseview.widget.recyclerview.divider.SimpleDividerItemDecoration
import com.ctrip.ibu.framework.cmpc.CMPC
import com.ctrip.ibu.framework.common.accessibility.bindAutoTestKey
import com.ctrip.ibu.framework.common.rtl.IBURtlManager
import com.ctrip.ibu.framework.common.trace.entity.PVPair
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.framework.common.view.activity.base.AbsActivityV3
import com.ctrip.ibu.framework.router.Router
import com.ctrip.ibu.framework.util.TripKitI18NUtil
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.site.IBUCurrencyManager
import com.ctrip.ibu.localization.site.model.IBUCurrency
import com.ctrip.ibu.tripuikit.databinding.IbuBaseviewActivityChangeCurrencyBinding
import com.ctrip.ibu.utility.ViewUtil
import com.eltatro.train.R

open class ChangeCurrencyActivity : AbsActivityV3() {

    /**
     * These counters live in the companion, so every instance of the activity shares them. Each
     * bind reads one and then increments it, so a key depends on bind order, and a recycled view
     * gets a new number when it is bound again.
     */
    companion object {
        private var currencyContentIndex = 0
        private var titleContentIndex = 0

        fun getTitleContentDescriptionIndex(): Int {
            return titleContentIndex
        }

        fun setTitleContentDescriptionIndex(index: Int) {
            titleContentIndex = index
        }

        fun getCurrencyContentDescriptionIndex(): Int {
            return currencyContentIndex
        }

        fun setCurrencyContentDescriptionIndex(index: Int) {
            currencyContentIndex = index
        }
    }

    private lateinit var binding: IbuBaseviewActivityChangeCurrencyBinding
    /**
     * Lazy caches the first value it reads. After setCurrency runs in the click handler,
     * currentCurrency still returns the previous currency, which is why the traces and the result
     * bundle can report it as fromCurrency.
     */
    private val currentCurrencyDelegate: Lazy<IBUCurrency> = lazy { IBUCurrencyManager.getInstance().currentCurrency }
    private val currentCurrency: IBUCurrency get() = currentCurrencyDelegate.value
    /**
     * Set in onCreate; setup subtracts it from the clock to report the load time.
     */
    private var start: Long = 0

    private fun setup() {
        setTitle(Shark.getStringWithAppid("37011", R.string.key_myctrip_menu_currency))

        val list = binding.list
        // Null list entries are dropped and the rest are sorted by name.
        val currencies = IBUCurrencyManager.getInstance().currencies.orEmpty()
            .filterNotNull()
            .sortedBy {
                it.name
            }

        // If the extra is missing or is not a List, this gives an empty list. Any element that is
        // not an IBUCurrency is discarded.
        val ibuCurrencies =
            (intent.getSerializableExtra("recommend_currencies") as? List<*>).orEmpty().filterNotNull()
                .filterIsInstance<IBUCurrency>()
                .toMutableList()
        // With no recommendations passed in, the manager's top currencies are used instead.
        if (ibuCurrencies.isEmpty()) {
            ibuCurrencies.addAll(IBUCurrencyManager.getInstance().topCurrency.filterNotNull())
        }
        val currentCurrencies = ibuCurrencies.toList()
        // A flat list that mixes String headers and IBUCurrency items, and a group with no items
        // gets no header. For example, 2 recommended and 30 total currencies give 34 entries, with
        // headers at positions 0 and 3.
        val newCurrencies = mutableListOf<Any>()
        if (currentCurrencies.isNotEmpty()) {
            newCurrencies.add(TripKitI18NUtil.getString(R.string.key_common_currency_setting_recommend))
            newCurrencies.addAll(currentCurrencies)
        }
        if (currencies.isNotEmpty()) {
            newCurrencies.add(TripKitI18NUtil.getString(R.string.key_common_currency_setting_all_currencies))
            newCurrencies.addAll(currencies)
        }
        val finalCurrencies = newCurrencies.toList()
        val adapter = MultiItemTypeAdapterWrapper(list.context, finalCurrencies)
        // The adapter picks a delegate by item class: currencies use row layouts and Strings use
        // header layouts.
        adapter.register(IBUCurrency::class.java, CurrencyItemDelegate())
        adapter.register(String::class.java, CurrencyTypeDelegate())
        // Auto-test indices restart for each freshly built list
        currencyContentIndex = 0
        titleContentIndex = 0
        list.adapter = adapter
        list.layoutManager = LinearLayoutManager(list.context)
        list.addItemDecoration(
            SimpleDividerItemDecoration(
                list.context, finalCurrencies, listOf(String::class.java), 10F
            )
        )
        // Time from the start of onCreate to the end of list setup, on the monotonic clock.
        val now = SystemClock.elapsedRealtime()
        UbtUtil.trace(
            "ibu.component.time.cost",
            hashMapOf<String, Any>(
                "cost" to (now - start),
                "type" to "currency",
                "net" to true
            )
        )
    }

    override fun bindViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar's up arrow behaves like the back button.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun finish() {
        super.finish()
        // Uses the same two keys as the sendResult call in the row click handler.
        Router.cancelCallback("baseview", "ChangeCurrencyActivity")
        // No enter animation; the screen slides out toward the bottom.
        overridePendingTransition(0, R.anim.baseview_out_to_bottom)
    }

    override fun getPVPair(): PVPair = PVPair(
        "10320607487",
        "Currency"
    )

    /**
     * Names are trimmed before comparison, so " USD" matches "USD". TextUtils.equals treats two
     * null names as equal.
     */
    fun isCurrentCurrency(currency: IBUCurrency?): Boolean {
        return TextUtils.equals(currentCurrency.name?.trim(), currency?.name?.trim())
    }

    inner class CurrencyItemDelegate : ItemLayoutDelegateWrapper<IBUCurrency> {

        override fun getItemViewLayoutId() =
            R.layout.ibu_baseview_view_notitle_options_menu_item


        override fun convert(viewHolder: ViewHolder, item: IBUCurrency, position: Int) {
            // The selected flag controls both the check icon and the title's selected state.
            val selected = isCurrentCurrency(item)
            val selectedView = viewHolder.getView<View>(R.id.iv_selected).apply {
                if (selected) {
                    bindAutoTestKey("selected currency")
                }
            }
            ViewUtil.setViewHidden(selectedView, !selected)

            val divider = viewHolder.getView<View>(R.id.iv_margin_divider)
            divider.visibility = View.GONE

            val titleTextView = viewHolder.getView<TextView>(R.id.tv_title)
            titleTextView.apply {
                this.isSelected = selected
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                // In RTL the parts swap: "USD - name" becomes "name - USD", where name is the
                // Shark text for the currency's sharkKey.
                val isRTL = IBURtlManager.isRtl(titleTextView.context)
                if (!isRTL) {
                    text = String.format("%1\$s - %2\$s", item.name, Shark.getString(item.sharkKey))
                } else {
                    text = String.format("%1\$s - %2\$s", Shark.getString(item.sharkKey), item.name)
                }
            }.bindAutoTestKey("currency{${getCurrencyContentDescriptionIndex()}}")
            // Moves the counter forward so the next bound row gets the next key.
            setCurrencyContentDescriptionIndex(getCurrencyContentDescriptionIndex() + 1)

            viewHolder.convertView.setOnClickListener {
                UbtUtil.trace("currency", Shark.getString(item.sharkKey))
                UbtUtil.updateUbtEnvVar("c_currency_code", item.name)
                // setCurrency receives the tapped item and the cached previous currency. The
                // trace, cookie and bundle that follow still see the previous value through
                // currentCurrency.
                IBUCurrencyManager.getInstance().setCurrency(item, currentCurrency)
                UbtUtil.trace(
                    "ibu.home.menu.currency.trace",
                    mapOf(
                        "fromCurrency" to currentCurrency.name,
                        "toCurrency" to item.name
                    )
                )
                // Passes the new currency code to the hybrid layer as the ibu_h5_curr cookie.
                CMPC.call("hybrid", "setCookie", hashMapOf<String, Any>(
                    "cookieKey" to "ibu_h5_curr",
                    "cookieValue" to item.name
                ))
                val bundle = Bundle().apply {
                    putSerializable("fromCurrency", currentCurrency)
                    putSerializable("toCurrency", item)
                }
                // The result goes out before onBackPressed runs.
                Router.sendResult("baseview", "ChangeCurrencyActivity", bundle)

                onBackPressed()
            }

            viewHolder.convertView.accessibilityDelegate = object : View.AccessibilityDelegate() {
                // Rows only support a single tap, so accessibility services are not offered a
                // long-click action.
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.isLongClickable = false
                    info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_LONG_CLICK)
                }
            }
        }
    }

    inner class CurrencyTypeDelegate : ItemLayoutDelegateWrapper<String> {
        override fun getItemViewLayoutId(): Int {
            return R.layout.ibu_baseview_view_currency_type
        }

        /**
         * Renders a group header, the recommended or all-currencies label from setup.
         */
        override fun convert(viewHolder: ViewHolder, item: String?, position: Int) {
            val typeTextView = viewHolder.getView<TextView>(R.id.currency_type)
            typeTextView.text = item

            // Headers are announced as plain text with no click, long-click or focus actions, so
            // accessibility users do not treat them as choices.
            typeTextView.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.isClickable = false
                    info.isLongClickable = false
                    info.isFocusable = false
                    info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK)
                    info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_LONG_CLICK)
                }
            }

            typeTextView.bindAutoTestKey("currency title{${getTitleContentDescriptionIndex()}}")
            // Moves the header counter forward, apart from the row counter.
            setTitleContentDescriptionIndex(getTitleContentDescriptionIndex() + 1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Recorded before super.onCreate, so the load time includes the base class setup.
        start = SystemClock.elapsedRealtime()
        super.onCreate(savedInstanceState)
        binding = IbuBaseviewActivityChangeCurrencyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }
}
