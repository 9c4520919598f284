/*
 * Shows one contact option (phone call, email, in-app chat or VoIP call) as a row inside this
 * FrameLayout, filled from an IBUConsultItemParam. setParams must run before any row is clicked,
 * because the click handlers read its lateinit fields and an unset one throws. setData picks a
 * setup method by itemType, and that method fills the bound views, picks the icon and installs the
 * row's click listener. When itemList holds one entry, a click acts on it directly. When it holds
 * more, IBUFloatingCallManager shows a chooser dialog instead, and the caller's callback runs
 * after either path.
 */
package com.ctrip.ibu.framework.baseview.widget.call.c2b

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.Dimension
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.ctrip.ibu.framework.baseview.widget.toast.IBUToastUtil
import com.ctrip.ibu.framework.common.accessibility.bindAutoTestKey
import com.ctrip.ibu.framework.router.Router
import com.ctrip.ibu.framework.util.TripKitI18NUtil
import com.ctrip.ibu.localization.shark.widget.I18nTextView
import com.ctrip.ibu.myctrip.myctripbase.localization.MyTripI18nUtil
import com.ctrip.ibu.tripuikit.databinding.LayoutFloatingCallItemViewBinding
import com.ctrip.ibu.utility.ContextHolder
import com.eltatro.train.R

class ItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {
    /**
     * These lateinit fields are read only inside click listeners, so they must be set through
     * setParams before the first click, not before setData.
     */
    private lateinit var traceContent: String
    private lateinit var pageId: String
    private lateinit var extData: String
    /**
     * Default for prdType until setParams replaces it.
     */
    private var fromType = 5
    private lateinit var scenario: String

    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * during construction.
     */
    private val binding: LayoutFloatingCallItemViewBinding =
        LayoutFloatingCallItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Listeners read these fields when clicked, not when installed, so calling this again changes
     * what later clicks send.
     */
    fun setParams(
        traceContent: String,
        pageId: String,
        extData: String,
        fromType: Int,
        scenario: String
    ) {
        this.traceContent = traceContent
        this.pageId = pageId
        this.extData = extData
        this.fromType = fromType
        this.scenario = scenario
    }

    /**
     * A null item returns with no change to the views. An itemType matching none of the four exact
     * strings skips all setup, but the test keys and copy text size below are still applied.
     */
    fun setData(itemParam: IBUConsultItemParam?, callback: () -> Unit) {
        if (itemParam == null) return
        with(binding) {
            when (itemParam.itemType) {
                "PSTN" -> {
                    setupPSTNItem(this, itemParam, callback)
                }

                "EMAIL" -> {
                    setupEmailItem(this, itemParam, callback)
                }

                "IM" -> {
                    setupIMItem(this, itemParam, callback)
                }

                "VOIP" -> {
                    setupVoIPItem(this, itemParam, callback)
                }
            }
            tvTitle.bindAutoTestKey("title")
            tvTitle2.bindAutoTestKey("title")
            tvFree.bindAutoTestKey("free icon")
            tvFree2.bindAutoTestKey("free icon")
            ivCopy.bindAutoTestKey("copy icon")
            tvDesc.bindAutoTestKey("subtitle")
            // Applied on every setData call, whatever the item type.
            this.ivCopy.setTextSize(Dimension.SP, 11f)
        }
    }

    private fun setupEmailItem(
        binding: LayoutFloatingCallItemViewBinding,
        itemParam: IBUConsultItemParam,
        callback: () -> Unit
    ) {
        with(binding) {
            // The copy control shows only for exactly one entry; a null list compares null == 1,
            // which is false, so it stays hidden.
            copyContainer.isVisible = itemParam.itemList?.size == 1
            // Shows the first display entry; a null or empty displayList sets null, leaving the
            // view with no text.
            tvPhone.text = itemParam.displayList?.firstOrNull()
            tvTitle.text = itemParam.itemTitle
            // An empty description hides its view; otherwise only the text is set and visibility
            // is left as it was.
            if (itemParam.itemDescription.isNullOrEmpty()) {
                tvDesc.isVisible = false
            } else {
                tvDesc.text = itemParam.itemDescription
            }
            tvTitle2.isVisible = false
            tvFree.isVisible = false
            tvFree2.isVisible = false
            ivIcon.setCode(context.resources.getString(R.string.ibu_plt_ic_email_block))
            ivIcon.bindAutoTestKey("email icon")
            // Copying takes whatever tvPhone shows, that is, the first display entry set above.
            setCopyListener(binding)
            clRoot.setOnClickListener {
                // The click needs a non-null itemList; with more than one address the user picks
                // one in the dialog.
                if (itemParam.itemList!!.size > 1) {
                    // The context cast requires this view to be hosted in a FragmentActivity.
                    IBUFloatingCallManager.showItemChooseDialog(
                        item = itemParam.itemList!!,
                        type = "EMAIL",
                        channelNumberList = null,
                        traceContent = traceContent,
                        pageId = pageId,
                        extData = extData,
                        prdType = prdType,
                        scenario = scenario,
                        itemDisplay = itemParam.displayList,
                        destinationName = itemParam.destinationName,
                        destinationAvatar = itemParam.destinationAvatar,
                        content = itemParam.content,
                        activity = context as FragmentActivity
                    )
                } else {
                    // The single-address path needs a non-empty list and opens the system email
                    // app for that address.
                    val toEmail = itemParam.itemList!!.first()
                    IBUFloatingCallManager.openSystemEmail(emailAddress = toEmail, scenario = scenario, prdType = prdType)
                }
                // Runs after either branch has started its action.
                callback()
            }
        }
    }

    /**
     * Same layout and click flow as the email row, with a phone icon, and a direct call instead of
     * an email for a single number.
     */
    private fun setupPSTNItem(
        binding: LayoutFloatingCallItemViewBinding,
        itemParam: IBUConsultItemParam,
        callback: () -> Unit
    ) {
        with(binding) {
            copyContainer.isVisible = itemParam.itemList?.size == 1
            tvPhone.text = itemParam.displayList?.firstOrNull()
            tvTitle.text = itemParam.itemTitle
            if (itemParam.itemDescription.isNullOrEmpty()) {
                tvDesc.isVisible = false
            } else {
                tvDesc.text = itemParam.itemDescription
            }
            tvTitle2.isVisible = false
            tvFree.isVisible = false
            tvFree2.isVisible = false
            ivIcon.setCode(context.resources.getString(R.string.ibu_plt_ic_phone))
            ivIcon.bindAutoTestKey("call icon")
            setCopyListener(binding)
            clRoot.setOnClickListener {
                if (itemParam.itemList!!.size > 1) {
                    IBUFloatingCallManager.showItemChooseDialog(
                        item = itemParam.itemList!!,
                        type = "PSTN",
                        channelNumberList = null,
                        traceContent = traceContent,
                        pageId = pageId,
                        extData = extData,
                        prdType = prdType,
                        scenario = scenario,
                        itemDisplay = itemParam.displayList,
                        destinationName = itemParam.destinationName,
                        destinationAvatar = itemParam.destinationAvatar,
                        content = itemParam.content,
                        activity = context as FragmentActivity
                    )
                } else {
                    // Needs the view's context to be an Activity; passes the one number with the
                    // tracing values stored by setParams.
                    IBUFloatingCallManager.callPstn(
                        context as Activity,
                        itemParam.itemList!!.first(),
                        pageId,
                        traceContent,
                        extData,
                        scenario,
                        prdType
                    )
                }
                callback()
            }
        }
    }

    /**
     * The chat row shows only its title and icon; it has no copy control, description or free tag,
     * and it ignores itemList.
     */
    private fun setupIMItem(binding: LayoutFloatingCallItemViewBinding, itemParam: IBUConsultItemParam, callback: () -> Unit) {
        with(binding) {
            copyContainer.isVisible = false
            tvDesc.isVisible = false
            tvTitle2.isVisible = false
            tvFree.isVisible = false
            tvFree2.isVisible = false
            tvTitle.text = itemParam.itemTitle
            ivIcon.setCode(context.resources.getString(R.string.ibu_plt_ic_message_new))
            ivIcon.bindAutoTestKey("chat icon")
            binding.clRoot.setOnClickListener {
                // Opens jumpUrl through the app router, then runs the callback and records the
                // click under the "bchat" name.
                Router.openURL(context, Uri.parse(itemParam.jumpUrl))
                callback()
                ConsultServiceCallTracer.traceClick(scenario, prdType, "bchat", null)
            }
        }
    }

    /**
     * Worked out on each read, so a fromType changed through setParams affects later clicks.
     */
    private val prdType: String
        get() = IBUFloatingCallManager.getFromType(fromType)

    /**
     * Both free tags get the same label here; which one stays visible is decided after the title
     * is measured.
     */
    private fun setupVoIPItem(binding: LayoutFloatingCallItemViewBinding, itemParam: IBUConsultItemParam, callback: () -> Unit) {
        with(binding) {
            copyContainer.isVisible = false
            tvTitle.text = itemParam.itemTitle
            if (itemParam.itemDescription.isNullOrEmpty()) {
                tvDesc.isVisible = false
            } else {
                tvDesc.text = itemParam.itemDescription
            }
            tvFree.text = MyTripI18nUtil.getString(R.string.key_common_contactus_voipfree)
            tvFree2.text = MyTripI18nUtil.getString(R.string.key_common_contactus_voipfree)
            ivIcon.setCode(context.resources.getString(R.string.ibu_plt_ic_phone_wifi))
            ivIcon.bindAutoTestKey("voip icon")
            // A title that wraps keeps its first line here; the rest moves to tvTitle2 next to the free tag
            binding.tvTitle.post(object : Runnable {
                override fun run() {
                    val firstLine = getTextLineContent(binding.tvTitle, itemParam.itemTitle)
                    if (TextUtils.equals(itemParam.itemTitle, firstLine)) {
                        tvTitle2.isGone = true
                        tvFree2.isGone = true
                        tvFree.isVisible = true
                    } else {
                        // Limiting tvTitle to one line stops it from showing the text that
                        // tvTitle2 now repeats.
                        binding.tvTitle.maxLines = 1
                        // The first line starts at offset 0 of the title, so cutting at its length
                        // gives exactly the wrapped remainder.
                        tvTitle2.text = itemParam.itemTitle.substring(firstLine.length)
                        tvTitle2.isVisible = true
                        tvFree2.isVisible = true
                        tvFree.isGone = true
                    }
                }
            })
            // This is the same binding object passed in, since setData passes this view's own
            // binding.
            this@ItemView.binding.clRoot.setOnClickListener {
                // As with the other rows, the click needs a non-null itemList; for VoIP the dialog
                // also gets the full channel list.
                if (itemParam.itemList!!.size > 1) {
                    IBUFloatingCallManager.showItemChooseDialog(
                        item = itemParam.itemList!!,
                        type = "VOIP",
                        channelNumberList = itemParam.channelNumberList,
                        traceContent = traceContent,
                        pageId = pageId,
                        extData = extData,
                        prdType = prdType,
                        scenario = scenario,
                        itemDisplay = itemParam.itemList!!,
                        destinationName = itemParam.destinationName,
                        destinationAvatar = itemParam.destinationAvatar,
                        content = itemParam.content,
                        activity = context as FragmentActivity
                    )
                } else {
                    // The single-entry path calls the one destination number through the Activity
                    // context.
                    val destinationNumber = itemParam.itemList!!.first()
                    // Uses only the first channel number, or an empty string when the list is null
                    // or empty.
                    val channelNumber = itemParam.channelNumberList?.firstOrNull() ?: ""
                    IBUFloatingCallManager.callVoIP(
                        context as Activity,
                        destinationNumber,
                        channelNumber,
                        traceContent,
                        pageId,
                        extData,
                        prdType,
                        scenario,
                        itemParam.destinationName,
                        itemParam.destinationAvatar,
                        itemParam.content
                    )
                }
                // Runs after the dialog or the call has been started.
                callback()
            }
        }
    }

    // Part of src shown on the first line of textView; src itself while there is no layout yet
    private fun getTextLineContent(textView: I18nTextView?, src: String): String {
        // A null view or an empty source gives "", so nothing is measured.
        if (textView == null || src.isEmpty() || textView.lineCount < 0) {
            return ""
        }
        // With no layout yet, the whole source counts as fitting on the first line.
        val layout = textView.layout ?: return src
        // The offsets come from the view's own text, so this assumes the view shows src unchanged;
        // getLineEnd includes trailing spaces at the break.
        return src.subSequence(layout.getLineStart(0), layout.getLineEnd(0)).toString()
    }

    private fun setCopyListener(binding: LayoutFloatingCallItemViewBinding) {
        // The listener goes on the copy container, which the email and phone rows show only for a
        // single entry.
        binding.copyContainer.setOnClickListener {
            // Looks up the clipboard through the app-wide ContextHolder context; if the lookup
            // does not give a ClipboardManager, nothing is copied.
            val clipboardManager: ClipboardManager? =
                ContextHolder.sContext
                    .getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            // Copies tvPhone's current text as plain text with no label, then shows the success
            // toast.
            clipboardManager?.setPrimaryClip(ClipData.newPlainText(null, binding.tvPhone.text))
            IBUToastUtil.show(
                ContextHolder.sContext,
                TripKitI18NUtil.getString(R.string.key_share_copy_success2)
            )
        }
    }
}
