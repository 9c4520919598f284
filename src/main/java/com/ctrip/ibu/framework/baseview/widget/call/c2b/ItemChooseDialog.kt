/*
 * Shows a bottom sheet listing the strings passed to newInstance as tappable rows, titled by a
 * type of PSTN, EMAIL or VOIP. newInstance packs every input into the fragment's argument Bundle,
 * and the lazy properties read them back on first use. onCreateView inflates and binds the layout,
 * onViewCreated fills its container with rows and dividers, and onStart makes the sheet background
 * transparent and pins its height. The close button, the cancel button and each row's callback all
 * end in dismissSafely. Every method, lazy property and listener first calls PatchProxy.proxy and,
 * when that reports isSupported, returns its result instead of running the body.
 */
package com.ctrip.ibu.framework.baseview.widget.call.c2b

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.ctrip.ibu.framework.common.accessibility.bindAutoTestKey
import com.ctrip.ibu.framework.util.TripKitI18NUtil
import com.ctrip.ibu.tripuikit.databinding.LayoutCallFloatingChooseBinding
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import app.accessibility2.setMaxFontSizeMultiplier

class ItemChooseDialog : BottomSheetDialogFragment() {

    /**
     * Set only in onCreateView; onViewCreated reads it, so reading it before onCreateView has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutCallFloatingChooseBinding

    /**
     * The raw values of the rows; their count decides how many rows and dividers onViewCreated
     * adds. Like every lazy argument below, it is read once and cached, and requireNotNull throws
     * IllegalArgumentException if the fragment has no arguments.
     */
    private val chooseItem: ArrayList<String> by lazy {
        val result = PatchProxy.proxy(
            arrayOf(this),
            null,
            changeQuickRedirect,
            true,
            7297,
            arrayOf(ItemChooseDialog::class.java)
        )
        if (result.isSupported) {
            return@lazy result.result as ArrayList<String>
        }
        // A missing key yields an empty list, which leaves the sheet with no rows at all.
        requireNotNull(arguments).getStringArrayList(KEY_CHOOSE_ITEM) ?: arrayListOf()
    }
    private val type: String by lazy {
        val result = PatchProxy.proxy(
            arrayOf(this),
            null,
            changeQuickRedirect,
            true,
            7298,
            arrayOf(ItemChooseDialog::class.java)
        )
        if (result.isSupported) {
            return@lazy result.result as String
        }
        // The title and the row layout branch on this; any value other than PSTN, EMAIL or VOIP
        // gives an empty title and the non-VOIP row path.
        requireNotNull(arguments).getString(KEY_ITEM_TYPE) ?: ""
    }
    private val traceContent: String by lazy {
        val result = PatchProxy.proxy(
            arrayOf(this),
            null,
            changeQuickRedirect,
            true,
            7299,
            arrayOf(ItemChooseDialog::class.java)
        )
        if (result.isSupported) {
            return@lazy result.result as String
        }
        requireNotNull(arguments).getString(KEY_ITEM_TRACE_CONTENT) ?: ""
    }
    private val pageId: String by lazy {
        val result = PatchProxy.proxy(
            arrayOf(this),
            null,
            changeQuickRedirect,
            true,
            7300,
            arrayOf(ItemChooseDialog::class.java)
        )
        if (result.isSupported) {
            return@lazy result.result as String
        }
        requireNotNull(arguments).getString(KEY_PAGE_ID) ?: ""
    }
    private val extData: String by lazy {
        val result = PatchProxy.proxy(
            arrayOf(this),
            null,
            changeQuickRedirect,
            true,
            7301,
            arrayOf(ItemChooseDialog::class.java)
        )
        if (result.isSupported) {
            return@lazy result.result as String
        }
        requireNotNull(arguments).getString(KEY_EXT_DATA) ?: ""
    }
    /**
     * Read only on the VOIP path, where it is indexed in step with chooseItem.
     */
    private val channelNumberList: ArrayList<String> by lazy {
        val result = PatchProxy.proxy(
            arrayOf(this),
            null,
            changeQuickRedirect,
            true,
            7302,
            arrayOf(ItemChooseDialog::class.java)
        )
        if (result.isSupported) {
            return@lazy result.result as ArrayList<String>
        }
        // newInstance always stores a list here, turning a null input into an empty one.
        requireNotNull(arguments).getStringArrayList(KEY_CHANNEL_NUMBER_LIST) ?: arrayListOf()
    }
    /**
     * Unlike the String fields with "" defaults, this one and the other nullable fields keep null
     * when the key is absent, and that null is passed to each row as is.
     */
    private val destinationName: String? by lazy {
        val result = PatchProxy.proxy(
            arrayOf(this),
            null,
            changeQuickRedirect,
            true,
            7303,
            arrayOf(ItemChooseDialog::class.java)
        )
        if (result.isSupported) {
            return@lazy result.result as String?
        }
        requireNotNull(arguments).getString(KEY_DESTINATION_NAME)
    }
    private val destinationAvatar: String? by lazy {
        val result = PatchProxy.proxy(
            arrayOf(this),
            null,
            changeQuickRedirect,
            true,
            7304,
            arrayOf(ItemChooseDialog::class.java)
        )
        if (result.isSupported) {
            return@lazy result.result as String?
        }
        requireNotNull(arguments).getString(KEY_DESTINATION_AVATAR)
    }
    private val content: String? by lazy {
        val result = PatchProxy.proxy(
            arrayOf(this),
            null,
            changeQuickRedirect,
            true,
            7305,
            arrayOf(ItemChooseDialog::class.java)
        )
        if (result.isSupported) {
            return@lazy result.result as String?
        }
        requireNotNull(arguments).getString(KEY_CONTENT)
    }
    private val scenario: String by lazy {
        val result = PatchProxy.proxy(
            arrayOf(this),
            null,
            changeQuickRedirect,
            true,
            7306,
            arrayOf(ItemChooseDialog::class.java)
        )
        if (result.isSupported) {
            return@lazy result.result as String
        }
        requireNotNull(arguments).getString(KEY_SCENARIO) ?: ""
    }
    private val prdType: String? by lazy {
        val result = PatchProxy.proxy(
            arrayOf(this),
            null,
            changeQuickRedirect,
            true,
            7307,
            arrayOf(ItemChooseDialog::class.java)
        )
        if (result.isSupported) {
            return@lazy result.result as String?
        }
        requireNotNull(arguments).getString(KEY_PRD_TYPE)
    }
    /**
     * Per-row display labels for the non-VOIP path, read by the same index as chooseItem.
     */
    private val itemDisplay: ArrayList<String> by lazy {
        val result = PatchProxy.proxy(
            arrayOf(this),
            null,
            changeQuickRedirect,
            true,
            7308,
            arrayOf(ItemChooseDialog::class.java)
        )
        if (result.isSupported) {
            return@lazy result.result as ArrayList<String>
        }
        requireNotNull(arguments).getStringArrayList(KEY_CHOOSE_ITEM_DISPLAY) ?: arrayListOf()
    }

    /**
     * Called by both buttons and by each row's callback. dismiss() commits a fragment transaction,
     * which throws IllegalStateException once the host's state is saved, so
     * dismissAllowingStateLoss is used in that case.
     */
    private fun dismissSafely() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                7292,
                arrayOf()
            ).isSupported
        ) {
            return
        }
        if (!isStateSaved) {
            dismiss()
        } else {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Builds a divider that is as wide as its parent and 1 pixel high, filled with the tertiary
     * gray color. A new view is created on each call because one view cannot be added to a parent
     * twice.
     */
    private fun getLineView(): ImageView {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            7293,
            arrayOf()
        )
        if (result.isSupported) {
            return result.result as ImageView
        }
        return ImageView(context).also {
            it.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1
            )
            it.setBackgroundResource(R.color.color_tertiary_gray)
        }
    }

    /**
     * Builds one row. channelNumber is null on the non-VOIP path. The row is given every argument
     * value this dialog holds, plus a callback that closes the sheet.
     */
    private fun itemCell(
      item: String,
      itemDisplay: String,
      channelNumber: String?
  ): View {
        val result = PatchProxy.proxy(
            arrayOf(item, itemDisplay, channelNumber),
            this,
            changeQuickRedirect,
            false,
            7295,
            arrayOf(String::class.java, String::class.java, String::class.java)
        )
        if (result.isSupported) {
            return result.result as View
        }
        // requireContext throws if the fragment is not attached. Rows are only built from
        // onViewCreated, when it is attached.
        return ChooseItem(requireContext()).also {
            it.setData(
                item,
                itemDisplay,
                type,
                channelNumber,
                traceContent,
                pageId,
                extData,
                scenario,
                prdType, destinationName, destinationAvatar, content
            ) {
                // This guard runs each time the row invokes the callback, not when the row is
                // built.
                val dismissResult = PatchProxy.proxy(
                    arrayOf(this),
                    null,
                    changeQuickRedirect,
                    true,
                    7309,
                    arrayOf(ItemChooseDialog::class.java)
                )
                if (dismissResult.isSupported) {
                    return@setData
                }
                dismissSafely()
            }
        }
    }

    /**
     * Adds three settings to the dialog from the bottom-sheet base: no title bar, cancellable with
     * Back, and cancelled by a touch outside the sheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val result = PatchProxy.proxy(
            arrayOf(savedInstanceState),
            this,
            changeQuickRedirect,
            false,
            7290,
            arrayOf(Bundle::class.java)
        )
        if (result.isSupported) {
            return result.result as Dialog
        }
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            isCancelable = true
            setCanceledOnTouchOutside(true)
        }
    }

    /**
     * inflate is called with attachToRoot false because the fragment attaches the returned view
     * itself. The binding is created from that same view so onViewCreated works on the views that
     * are shown.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val result = PatchProxy.proxy(
            arrayOf(inflater, container, savedInstanceState),
            this,
            changeQuickRedirect,
            false,
            7277,
            arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java)
        )
        if (result.isSupported) {
            return result.result as View?
        }
        val view = inflater.inflate(R.layout.layout_call_floating_choose, container, false)
        binding = LayoutCallFloatingChooseBinding.bind(view)
        return view
    }

    /**
     * Runs after the dialog and the content view exist. Both dialog and view are used through ?.,
     * so a null one only skips its step.
     */
    override fun onStart() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                7291,
                arrayOf()
            ).isSupported
        ) {
            return
        }
        super.onStart()
        // Let the layout draw its own sheet background
        dialog?.window
            ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.background = ColorDrawable(Color.TRANSPARENT)

        // setOnDismissListener replaces the listener the dialog already had. This one forwards the
        // event to the inherited onDismiss, so the fragment's own dismiss handling still runs.
        dialog?.setOnDismissListener {
            if (PatchProxy.proxy(
                    arrayOf(it),
                    this,
                    changeQuickRedirect,
                    false,
                    7313,
                    arrayOf(DialogInterface::class.java)
                ).isSupported
            ) {
                return@setOnDismissListener
            }
            super.onDismiss(it)
        }
        // Once measured, open the sheet at its full content height and keep it from being swiped away
        view?.let { view: View ->
            val parent = view.parent as View
            // BottomSheetBehavior.from needs the parent view that carries the behavior. That is
            // why the content view's parent is used and not the content view.
            val behavior = BottomSheetBehavior.from(parent)
            // post defers these steps until layout has run, so measuredHeight holds a real value
            // rather than 0.
            view.post {
                if (PatchProxy.proxy(
                        arrayOf(),
                        this,
                        changeQuickRedirect,
                        false,
                        7314,
                        arrayOf()
                    ).isSupported
                ) {
                    return@post
                }
                // Using the full content height as the peek height opens the sheet fully expanded.
                // For example, content measuring 900 px peeks at 900 px.
                val peekHeight = view.measuredHeight
                behavior.peekHeight = peekHeight
                // With hiding off, a drag cannot dismiss the sheet; the buttons, the rows, Back or
                // an outside touch still close it.
                behavior.isHideable = false
            }
        }
    }

    /**
     * Fills the views bound in onCreateView. It adds rows in the order of chooseItem, separated by
     * dividers, and then sets test keys on the fixed controls.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(view, savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                7294,
                arrayOf(View::class.java, Bundle::class.java)
            ).isSupported
        ) {
            return
        }
        // The close icon and the cancel text both use dismissSafely, so they behave the same.
        binding.ifvClose.setOnClickListener {
            if (PatchProxy.proxy(
                    arrayOf(it),
                    this,
                    changeQuickRedirect,
                    false,
                    7315,
                    arrayOf(View::class.java)
                ).isSupported
            ) {
                return@setOnClickListener
            }
            dismissSafely()
        }
        binding.tvCancel.setOnClickListener {
            if (PatchProxy.proxy(
                    arrayOf(it),
                    this,
                    changeQuickRedirect,
                    false,
                    7316,
                    arrayOf(View::class.java)
                ).isSupported
            ) {
                return@setOnClickListener
            }
            dismissSafely()
        }
        binding.tvTitle.text = when (type) {
            "PSTN" -> TripKitI18NUtil.getString(R.string.key_common_contactus_selectphone)
            "EMAIL" -> TripKitI18NUtil.getString(R.string.key_common_contactus_selectemail)
            "VOIP" -> TripKitI18NUtil.getString(R.string.key_common_contactus_selectvoip)
            else -> ""
        }
        // Passes a 1.3f cap to setMaxFontSizeMultiplier for the title only. The cancel text and
        // the rows are left as they are.
        binding.tvTitle.setMaxFontSizeMultiplier(1.3f, false)
        binding.tvCancel.text = TripKitI18NUtil.getString(R.string.key_dialog_component_cancel)
        // VOIP rows make their own labels and ignore itemDisplay. Other types use itemDisplay and
        // pass no channel number.
        if (type == "VOIP") {
            // Each row's label is the VOIP number string with a 1-based position, so index 0 shows
            // "1" and index 2 shows "3". channelNumberList[index] needs at least as many entries
            // as chooseItem, or it throws IndexOutOfBoundsException.
            chooseItem.forEachIndexed { index, item ->
                itemCell(
                    item,
                    TripKitI18NUtil.getString(
                        R.string.key_common_contactus_selectevoipnumber,
                        (index + 1).toString()
                    ),
                    channelNumberList[index]
                ).also {
                    // The test key comes from the 0-based index, so the rows get the keys "item
                    // 0", "item 1" and so on.
                    it.bindAutoTestKey("item $index")
                    binding.llContainer.addView(it)
                    // A divider is added after every row except the final one, so no divider
                    // trails the final row.
                    if (index != chooseItem.lastIndex) {
                        binding.llContainer.addView(getLineView())
                    }
                }
            }
        } else {
            // itemDisplay[index] needs itemDisplay to have at least as many entries as chooseItem.
            // For three items the container ends up as row, divider, row, divider, row.
            chooseItem.forEachIndexed { index, item ->
                itemCell(item, itemDisplay[index], null).also {
                    it.bindAutoTestKey("item $index")
                    binding.llContainer.addView(it)
                    if (index != chooseItem.lastIndex) {
                        binding.llContainer.addView(getLineView())
                    }
                }
            }
        }
        // These keys are set after the rows are added, but they only touch the fixed views, so the
        // order does not change the result.
        binding.ifvClose.bindAutoTestKey("close")
        binding.tvTitle.bindAutoTestKey("title")
        binding.tvCancel.bindAutoTestKey("cancel button")
    }

    /**
     * Wraps the base show so that an exception from it, such as the IllegalStateException thrown
     * when the manager's state is already saved, is reported rather than propagated. In that case
     * the sheet does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (PatchProxy.proxy(
                arrayOf(manager, tag),
                this,
                changeQuickRedirect,
                false,
                7296,
                arrayOf(FragmentManager::class.java, String::class.java)
            ).isSupported
        ) {
            return
        }
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            // The exception is passed to IbuExceptionHelper.boom under GroupName.Public, tagged
            // "ItemChooseDialog". show then returns normally.
            IbuExceptionHelper.boom(
                ExceptionData.createBuilder(
                    GroupName.Public,
                    "ItemChooseDialog"
                ).addException(e).get()
            )
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Each key is both written by newInstance and read by one lazy property, so a key's name
         * and its string value must stay matched on both sides.
         */
        private const val KEY_CHOOSE_ITEM = "key-choose-item"
        private const val KEY_CHOOSE_ITEM_DISPLAY = "key-choose-item-display"
        private const val KEY_DESTINATION_NAME = "key-destination-name"
        private const val KEY_DESTINATION_AVATAR = "key-destination-avatar"
        private const val KEY_ITEM_TYPE = "key-item-type"
        private const val KEY_CONTENT = "key-content"
        private const val KEY_PAGE_ID = "key-page-id"
        private const val KEY_ITEM_TRACE_CONTENT = "key-trace-data"
        private const val KEY_EXT_DATA = "key-ext-data"
        private const val KEY_CHANNEL_NUMBER_LIST = "key-channel-number-list"
        private const val KEY_SCENARIO = "key-scenario"
        private const val KEY_PRD_TYPE = "key-prd-type"

        /**
         * The way to build the dialog with its data. Calling show on the result displays it. The
         * item list is required and must not be longer than itemDisplay, or than channelNumberList
         * for VOIP.
         */
        fun newInstance(
            item: List<String>,
            type: String,
            channelNumberList: List<String>?,
            traceContent: String?,
            pageId: String?,
            extData: String?,
            prdType: String?,
            scenario: String,
            itemDisplay: List<String>?,
            destinationName: String?,
            destinationAvatar: String?,
            content: String?
        ): ItemChooseDialog {
            val result = PatchProxy.proxy(
                arrayOf(
                    item,
                    type,
                    channelNumberList,
                    traceContent,
                    pageId,
                    extData,
                    prdType,
                    scenario,
                    itemDisplay,
                    destinationName,
                    destinationAvatar,
                    content
                ),
                this,
                changeQuickRedirect,
                false,
                7312,
                arrayOf(
                    List::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java
                )
            )
            if (result.isSupported) {
                return result.result as ItemChooseDialog
            }
            return ItemChooseDialog().also {

                it.arguments = Bundle().apply {
                    // The list is copied into a new ArrayList, because putStringArrayList needs an
                    // ArrayList and the caller may pass any List.
                    putStringArrayList(KEY_CHOOSE_ITEM, arrayListOf(*item.toTypedArray()))
                    putString(KEY_ITEM_TYPE, type)
                    // A null channel list is stored as an empty ArrayList. The lazy reader then
                    // gets an empty list rather than falling back to its own default.
                    putStringArrayList(
                        KEY_CHANNEL_NUMBER_LIST,
                        arrayListOf(*(channelNumberList ?: arrayListOf()).toTypedArray())
                    )
                    // Null trace, ext and page values are stored as "", so the fields read back as
                    // "" whether the caller passed null or "".
                    putString(KEY_ITEM_TRACE_CONTENT, traceContent ?: "")
                    putString(KEY_EXT_DATA, extData ?: "")
                    putString(KEY_PAGE_ID, pageId ?: "")
                    // prdType, destinationName, destinationAvatar and content are stored even when
                    // null, and they stay null when read back.
                    putString(KEY_PRD_TYPE, prdType)
                    putString(KEY_SCENARIO, scenario)
                    // Null display labels become an empty list. Only the VOIP path can use that
                    // safely, since the other path indexes this list for every item.
                    putStringArrayList(
                        KEY_CHOOSE_ITEM_DISPLAY,
                        arrayListOf(*(itemDisplay ?: arrayListOf()).toTypedArray())
                    )
                    putString(KEY_DESTINATION_NAME, destinationName)
                    putString(KEY_DESTINATION_AVATAR, destinationAvatar)
                    putString(KEY_CONTENT, content)
                }

            }
        }
    }
}
