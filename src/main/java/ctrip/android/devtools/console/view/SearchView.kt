/*
 * Inflates a search bar layout with an edit field, a search icon and a clear icon, and passes its
 * events to listeners that can be set at any time after construction. Typing goes through an
 * internal TextWatcher that first updates the clear icon's visibility and then forwards each
 * callback to the caller's watcher. The keyboard's search action hands the current text to the
 * SearchClickListener. Tapping the clear icon empties the field and then calls the right-image
 * listener. Each method and callback first calls PatchProxy.proxy with the shared
 * changeQuickRedirect, and returns early when that call reports isSupported.
 */
package ctrip.android.devtools.console.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import ctrip.android.basebusiness.iconfont.IconFontView
import ctrip.foundation.util.StringUtil

class SearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {

    private var searchEditText: EditText? = null
    private var searchImg: IconFontView? = null
    private var clearImg: IconFontView? = null
    /**
     * Any nonzero value keeps the clear icon VISIBLE even when the field is empty; at 0 an empty
     * field makes the icon GONE.
     */
    private var forceClearVisible = 0
    /**
     * Called after the clear icon has emptied the field, and receives the clicked icon view.
     */
    private var rightImgClickListener: OnClickListener? = null

    private var searchClickListener: SearchClickListener? = null

    /**
     * Only one outside watcher is held. It gets every callback of the internal watcher, and in
     * afterTextChanged it runs after the clear icon has been updated.
     */
    private var textWatcher: TextWatcher? = null

    init {
        // Because this view is passed as the root, the inflated layout is attached to it, so the
        // findViewById lookups below search this view's own children.
        val layout = LayoutInflater.from(context).inflate(R.layout.console_search_view, this)

        searchEditText = layout.findViewById(R.id.search_edittext)
        searchImg = layout.findViewById(R.id.search_img)
        clearImg = layout.findViewById(R.id.search_clear_img)

        clearImg?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 35631, arrayOf(View::class.java)).isSupported) {
                    return
                }
                // setText("") fires the internal watcher, so with forceClearVisible at 0 the icon
                // is already GONE before rightImgClickListener runs.
                if (searchEditText != null) {
                    searchEditText!!.setText("")
                }
                if (rightImgClickListener != null) {
                    rightImgClickListener!!.onClick(v)
                }
            }
        })

        // The icon starts INVISIBLE and keeps its space. After the first text change, an empty
        // field sets it to GONE instead.
        clearImg?.visibility = View.INVISIBLE

        searchEditText?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                val patchResult = PatchProxy.proxy(arrayOf(v, actionId, event), this, changeQuickRedirect, false, 35632, arrayOf(TextView::class.java, Int::class.javaPrimitiveType, KeyEvent::class.java))
                if (patchResult.isSupported) {
                    // When the proxy handles the call, its Boolean result becomes the value that
                    // tells the editor whether the action was consumed.
                    return patchResult.result as Boolean
                }
                // Only the search action reaches the listener, which gets the full current text.
                // Returning false for every action lets the editor carry on with its own handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchClickListener != null) {
                        searchClickListener!!.searchClick(searchEditText!!.text.toString())
                    }
                }
                return false
            }
        })

        searchEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (PatchProxy.proxy(arrayOf(s, start, count, after), this, changeQuickRedirect, false, 35633, arrayOf(CharSequence::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)).isSupported) {
                    return
                }
                if (textWatcher != null) {
                    textWatcher!!.beforeTextChanged(s, start, count, after)
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (PatchProxy.proxy(arrayOf(s, start, before, count), this, changeQuickRedirect, false, 35634, arrayOf(CharSequence::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)).isSupported) {
                    return
                }
                if (textWatcher != null) {
                    textWatcher!!.onTextChanged(s, start, before, count)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (PatchProxy.proxy(arrayOf(s), this, changeQuickRedirect, false, 35635, arrayOf(Editable::class.java)).isSupported) {
                    return
                }
                // update clear img's visibility
                updateClearImageVisibility(s)
                if (textWatcher != null) {
                    textWatcher!!.afterTextChanged(s)
                }
            }

        })

    }

    private fun updateClearImageVisibility(editable: Editable?) {
        if (PatchProxy.proxy(arrayOf(editable), this, changeQuickRedirect, false, 35624, arrayOf(Editable::class.java)).isSupported) {
            return
        }
        // For example, text "a" makes the icon VISIBLE. Text that is null, or empty according to
        // StringUtil, makes it VISIBLE only if forceClearVisible is nonzero, and GONE otherwise.
        if (editable != null && !StringUtil.emptyOrNull(editable.toString())) {
            clearImg!!.visibility = View.VISIBLE
        } else if (forceClearVisible != 0) {
            clearImg!!.visibility = View.VISIBLE
        } else {
            clearImg!!.visibility = View.GONE
        }
    }

    /**
     * Replaces any earlier listener; the new one is read each time the search action fires.
     */
    fun setSearchClickListener(clickListener: SearchClickListener) {
        if (PatchProxy.proxy(arrayOf(clickListener), this, changeQuickRedirect, false, 35625, arrayOf(SearchClickListener::class.java)).isSupported) {
            return
        }
        searchClickListener = clickListener
    }

    fun setSearchRightImgClickListener(clickListener: OnClickListener) {
        if (PatchProxy.proxy(arrayOf(clickListener), this, changeQuickRedirect, false, 35626, arrayOf(OnClickListener::class.java)).isSupported) {
            return
        }
        this.rightImgClickListener = clickListener
    }

    /**
     * Replaces any earlier outside watcher, so only the most recent one is notified.
     */
    fun setSearchTextWatcherListener(textWatcher: TextWatcher) {
        if (PatchProxy.proxy(arrayOf(textWatcher), this, changeQuickRedirect, false, 35627, arrayOf(TextWatcher::class.java)).isSupported) {
            return
        }
        this.textWatcher = textWatcher
    }

    /**
     * Returns the field's current text as a new String, or the proxied String when the proxy
     * handles the call.
     */
    fun getSearchText(): String {
        val patchResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 35629, arrayOf())
        if (patchResult.isSupported) {
            return patchResult.result as String
        }
        return searchEditText!!.text.toString()
    }

    fun setSearchTextHint(searchTextHint: String?) {
        if (PatchProxy.proxy(arrayOf(searchTextHint), this, changeQuickRedirect, false, 35628, arrayOf(String::class.java)).isSupported) {
            return
        }
        searchEditText!!.hint = searchTextHint
    }

    /**
     * This view always passes the edit field's text as a non-null String.
     */
    interface SearchClickListener {
        fun searchClick(searchText: String?)
    }

    companion object {
        /**
         * Shared by every instance; each PatchProxy.proxy call in this class passes it.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
