/*
 * Shows a non-cancelable bottom-sheet notice about a strike, built entirely in the constructor
 * from a title, an optional period, an optional carrier list and a message. The period and carrier
 * rows are shown only when their data is present and hidden otherwise, while the information row
 * always appears. Each row's text is a localized label plus a colon, followed by the value, and
 * setBoldText passes it to buildBoldText so only that label is bold. The dialog closes only
 * through the got-it button or the close icon, and each of them dismisses and records the click.
 */
package com.eltatro.base.view.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.train.R
import ctrip.foundation.collect.UbtCollectUtils
import app.localization.StringResources

class NationalStrikeDialog(context: Activity, title: String?, startDateTime: String?, endDateTime: String?, msg: String?, carriers: List<String>?) :
    Dialog(context, R.style.BottomDialogStyle) {
    init {
        setContentView(R.layout.dialog_national_strike)
        // Touch outside and back are both disabled, so the two click listeners below are the only
        // way to close the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        val window: Window? = getWindow()
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width, content-height
            // sheet at the bottom on a transparent background.
            window.setLayout(-1, -2)
            window.setGravity(Gravity.BOTTOM)
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setWindowAnimations(R.style.DialogSlideAnimation)
        }


        findViewById<Button?>(R.id.btnGotIt)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Inside this anonymous listener, this is the listener object, not the dialog, and
                // that object is what PatchProxy receives; the click is collected whether or not
                // the proxy takes over.
                if (PatchProxy.proxy(arrayOf<Any?>(v),
                        this, changeQuickRedirect, false, 26198,
                        arrayOf<Class<*>>(View::class.java)).isSupported
                ) {
                    UbtCollectUtils.collectClick(v)
                    return
                }
                this@NationalStrikeDialog.dismiss()
                UbtCollectUtils.collectClick(v)
            }
        })

        if (findViewById<ImageView?>(R.id.dialog_national_close) != null) {
            (findViewById<ImageView>(R.id.dialog_national_close) as ImageView).setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (PatchProxy.proxy(arrayOf<Any?>(v),
                                this, changeQuickRedirect, false, 26199,
                                arrayOf<Class<*>>(View::class.java)).isSupported
                        ) {
                            UbtCollectUtils.collectClick(v)
                            return
                        }
                        this@NationalStrikeDialog.dismiss()
                        UbtCollectUtils.collectClick(v)
                    }
                })
        }

        // Skipped silently if the layout has no title view; a null title leaves the TextView
        // empty.
        if (findViewById<TextView?>(R.id.dialog_strike_title) != null) (findViewById<TextView>(
            R.id.dialog_strike_title
        ) as TextView).setText(title)

        // Both ends must be non-empty, and with only one the whole period row is hidden. For
        // example, start "08:00" and end "12:00" give "<label>: 08:00 to 12:00", with "<label>:"
        // bold.
        if (!TextUtils.isEmpty(startDateTime) && !TextUtils.isEmpty(endDateTime)) {
            (findViewById<TextView>(R.id.dialog_national_time) as TextView).setVisibility(
                View.VISIBLE
            )
            val prefix: String =
                StringResources.getString(R.string.key_train_home_modal_period) + ":"
            val fullText: String =
                (prefix + " " + startDateTime + " to " + endDateTime)
            setBoldText(
                R.id.dialog_national_time,
                fullText,
                MutableList<String?>(1, { prefix })
            )
        } else {
            (findViewById<TextView>(R.id.dialog_national_time) as TextView).setVisibility(
                View.GONE
            )
        }

        // A null or empty list hides the row, while ["A", "B"] becomes "<label>: A, B".
        if (carriers != null && !carriers.isEmpty()) {
            (findViewById<TextView>(R.id.dialog_national_operators) as TextView).setVisibility(
                View.VISIBLE
            )
            val prefix: String =
                StringResources.getString(R.string.key_train_home_modal_operators) + ":"
            val fullText: String =
                prefix + " " + carriers.joinToString(", ")
            setBoldText(
                R.id.dialog_national_operators,
                fullText,
                MutableList<String?>(1, { prefix })
            )
        } else {
            (findViewById<TextView>(R.id.dialog_national_operators) as TextView).setVisibility(
                View.GONE
            )
        }

        val prefix: String =
            StringResources.getString(R.string.key_train_home_modal_related_information) + ":"
        // A null msg becomes empty, which leaves just the bold label followed by a space.
        val fullText: String = prefix + " " + msg.orEmpty()
        setBoldText(
            R.id.dialog_national_information,
            fullText,
            MutableList<String?>(1, { prefix })
        )
    }

    /**
     * Does nothing if viewId is not found in the layout.
     */
    private fun setBoldText(viewId: Int, fullText: String, boldWords: MutableList<String?>) {
        if (PatchProxy.proxy(arrayOf<Any?>(
                viewId, fullText,
                boldWords
            ),
                this, changeQuickRedirect, false, 26196,
                arrayOf<Class<*>>(
                    Int::class.java, String::class.java, MutableList::class.java
                )
            )
                .isSupported
        ) return

        val textView: TextView? = findViewById<TextView>(viewId)
        if (textView != null) {
            textView.setText(buildBoldText(fullText, boldWords))
        }
    }

    /**
     * The return type is nullable only because a proxied result is cast as it comes; the body
     * itself always returns a builder.
     */
    private fun buildBoldText(fullText: String, boldWords: MutableList<String?>): SpannableStringBuilder? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(fullText, boldWords), this,
            changeQuickRedirect, false, 26197,
            arrayOf<Class<*>>(String::class.java, MutableList::class.java)
        )
        if (result.isSupported) return result.result as SpannableStringBuilder?

        val builder = SpannableStringBuilder(fullText)
        for (word in boldWords) {
            // indexOf finds only the first occurrence, so a repeated word is bolded once, and a
            // word absent from the text is skipped. Entries must be non-null because of !!.
            // Example: "Ops: A" with "Ops:" gives start 0 and a bold span from 0 to 4.
            val start = fullText.indexOf(word!!)
            if (start >= 0) {
                // EXCLUSIVE_EXCLUSIVE stops text later inserted at either edge of the span from
                // turning bold.
                builder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    start + word.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return builder
    }

    companion object {
        /**
         * Shared by the PatchProxy checks in the constructor's two listeners and in both helper
         * methods.
         */
        private val changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
