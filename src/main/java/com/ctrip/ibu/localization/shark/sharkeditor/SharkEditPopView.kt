/*
 * Shows a dialog with one or more translation entries (key, app id, original value and locale) and
 * an editable field prefilled with the value. Every constructor inflates the same layout, so
 * setData must be called afterwards to fill it and to wire the Clear, Cancel and Preview buttons.
 * The TextView overload reads EditKeyStore entries from the view's tag and joins them with
 * newlines, and its Preview writes the edited text back into that TextView. The EditKeyStore
 * overload shows a single entry, and its Preview only dismisses the dialog.
 */
package com.ctrip.ibu.localization.shark.sharkeditor

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.SpannableString
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.ctrip.ibu.localization.util.LogcatUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

class SharkEditPopView : Dialog {

    /**
     * These fields are appended to by setData(TextView) and are never reset, so calling that
     * overload twice on one dialog concatenates both lists.
     */
    private var originValue = ""
    private var newValue = ""
    private var sharkKey = ""
    private var appId = ""
    private var locale = ""


    constructor(context: Context) : super(context) {
        initView(context)
    }
    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        initView(context)
    }

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        initView(context)
    }

    /**
     * Sets the inflated layout as content so that the findViewById calls in setData can reach the
     * labels, etContent and the buttons.
     */
    private fun initView(context: Context) {
        if (PatchProxy.proxy(
                arrayOf<Any>(context), this, changeQuickRedirect, false, 16386,
                arrayOf<Class<*>>(Context::class.java)
            ).isSupported
        ) {
            return
        }
        val localizationEditorPopView =
            View.inflate(context, R.layout.localization_editor_pop_view, null)
        setContentView(localizationEditorPopView)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Separator between joined entries, with none after the last. Keys "a", "b" and "c" become
     * "a\nb\nc".
     */
    fun appendSuffix(isLast: Boolean): String {
        return if (isLast) {
            ""
        } else {
            "\n"
        }
    }

    /** textView 的 tag 为 EditKeyStore 列表时，拼接展示其中全部 key */
    fun setData(textView: TextView) {
        if (PatchProxy.proxy(
                arrayOf<Any>(textView), this, changeQuickRedirect, false, 16387,
                arrayOf<Class<*>>(TextView::class.java)
            ).isSupported
        ) {
            return
        }
        try {
            val hasEditKeyStoreList = ITagsParse.isEditKeyStoreList(textView.tag)
            // Leaves the dialog blank when the tag is not a non-empty list of EditKeyStore.
            if (!hasEditKeyStoreList) {
                return
            }
            // The check above ensures that every element is an EditKeyStore, so this unchecked
            // cast holds.
            val editKeyStoreList = textView.tag as MutableList<EditKeyStore>
            for((i,editKey) in editKeyStoreList.withIndex()){
                sharkKey += editKey.sharkKey + appendSuffix(i == editKeyStoreList.size - 1)
                appId += editKey.appid + appendSuffix(i == editKeyStoreList.size - 1)
                // A null sharkValue is appended as the text "null".
                originValue += editKey.sharkValue + appendSuffix(i == editKeyStoreList.size - 1)
            }
            // The locale comes only from the first entry. The list is known to be non-empty here.
            locale = editKeyStoreList.get(0).locale
            this.findViewById<TextView>(R.id.tvSharkKey).text = sharkKey
            this.findViewById<TextView>(R.id.tvOriginValue).text = originValue
            this.findViewById<EditText>(R.id.etContent).setText(originValue)
            newValue = originValue
            this.findViewById<TextView>(R.id.tvAppId).text = appId
            this.findViewById<TextView>(R.id.tvLocale).text = locale
            val view = this
            // Each listener first offers the click to PatchProxy with the dialog and the clicked
            // view, and skips its body when the proxy handles it.
            this.findViewById<Button>(R.id.btnClear).setOnClickListener {
                if (PatchProxy.proxy(
                        arrayOf<Any>(view, it), null, changeQuickRedirect, true, 16389,
                        arrayOf<Class<*>>(SharkEditPopView::class.java, View::class.java)
                    ).isSupported
                ) {
                    return@setOnClickListener
                }
                // Clear only empties the edit field. The labels and the source TextView keep the
                // original text.
                view.findViewById<EditText>(R.id.etContent).setText("")
            }
            this.findViewById<Button>(R.id.btnCancel).setOnClickListener {
                if (PatchProxy.proxy(
                        arrayOf<Any>(view, it), null, changeQuickRedirect, true, 16390,
                        arrayOf<Class<*>>(SharkEditPopView::class.java, View::class.java)
                    ).isSupported
                ) {
                    return@setOnClickListener
                }
                view.dismiss()

            }

            this.findViewById<Button>(R.id.btnPreview).setOnClickListener {
                if (PatchProxy.proxy(
                        arrayOf<Any>(view, textView, it), null, changeQuickRedirect, true, 16391,
                        arrayOf<Class<*>>(SharkEditPopView::class.java, TextView::class.java, View::class.java)
                    ).isSupported
                ) {
                    return@setOnClickListener
                }
                view.dismiss()
                // Replaces the TextView's text with the edited field as a SpannableString built
                // from a plain string, so no spans from the old text remain. The view's tag is
                // left unchanged.
                textView.text = SpannableString(view.findViewById<EditText>(R.id.etContent).text.toString())
            }
        } catch (e: Exception) {
            LogcatUtil.e("SharkEdit", "SharkEdit", e)
            // Any failure, including a view id missing from the layout, is logged with the
            // original exception and then rethrown with a fixed message.
            throw IllegalArgumentException("set data error")
        }
    }

    /**
     * Shows a single entry without touching the fields that setData(TextView) accumulates. A null
     * sharkValue is shown as "null" through toString().
     */
    fun setData(editKeyStore: EditKeyStore) {
        if (PatchProxy.proxy(
                arrayOf<Any>(editKeyStore), this, changeQuickRedirect, false, 16388,
                arrayOf<Class<*>>(EditKeyStore::class.java)
            ).isSupported
        ) {
            return
        }
        try {
            this.findViewById<TextView>(R.id.tvSharkKey).text = editKeyStore.sharkKey
            this.findViewById<TextView>(R.id.tvAppId).text = editKeyStore.appid
            this.findViewById<TextView>(R.id.tvOriginValue).text =
                editKeyStore.sharkValue.toString()
            this.findViewById<EditText>(R.id.etContent).setText(editKeyStore.sharkValue.toString())
            this.findViewById<TextView>(R.id.tvLocale).text = editKeyStore.locale
            val view = this
            this.findViewById<Button>(R.id.btnClear).setOnClickListener {
                if (PatchProxy.proxy(
                        arrayOf<Any>(view, it), null, changeQuickRedirect, true, 16392,
                        arrayOf<Class<*>>(SharkEditPopView::class.java, View::class.java)
                    ).isSupported
                ) {
                    return@setOnClickListener
                }
                view.findViewById<EditText>(R.id.etContent).setText("")
            }
            this.findViewById<Button>(R.id.btnCancel).setOnClickListener {
                if (PatchProxy.proxy(
                        arrayOf<Any>(view, it), null, changeQuickRedirect, true, 16393,
                        arrayOf<Class<*>>(SharkEditPopView::class.java, View::class.java)
                    ).isSupported
                ) {
                    return@setOnClickListener
                }
                view.dismiss()

            }

            this.findViewById<Button>(R.id.btnPreview).setOnClickListener {
                if (PatchProxy.proxy(
                        arrayOf<Any>(view, it), null, changeQuickRedirect, true, 16394,
                        arrayOf<Class<*>>(SharkEditPopView::class.java, View::class.java)
                    ).isSupported
                ) {
                    return@setOnClickListener
                }
                // In this overload, Preview only closes the dialog, and the edited text is not
                // written anywhere.
                view.dismiss()
            }
        } catch (e: Exception) {
            LogcatUtil.e("SharkEdit", "SharkEdit", e)
            throw IllegalArgumentException("set data error")
        }
    }
}
