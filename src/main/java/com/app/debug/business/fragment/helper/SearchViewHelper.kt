/*
 * Connects an androidx SearchView to the search source of a DebugView. As the user types, matching
 * entries from a suggestion list fetched once at construction fill a cursor-backed dropdown. Every
 * query change and every submit is passed to the submit callback. Tapping a suggestion sets it as
 * the query and submits it, which runs back through that same callback.
 */
package com.app.debug.business.fragment.helper

import android.app.SearchManager
import android.database.Cursor
import android.database.MatrixCursor
import android.widget.AutoCompleteTextView

import androidx.appcompat.widget.SearchView
import androidx.cursoradapter.widget.CursorAdapter
import androidx.cursoradapter.widget.SimpleCursorAdapter

import com.eltatro.train.R

import debug.view.DebugView
import debug.view.SearchSource

class SearchViewHelper(mDataProvider: DebugView<*>?) {
    val dataProvider: SearchSource? = mDataProvider?.getSearchSource()

    private var suggestions: List<String>? = dataProvider?.getSuggestions()


    fun initSearchView(searchView: SearchView, submit: ((key: String?) -> Unit)?) {


        val from = arrayOf(SearchManager.SUGGEST_COLUMN_TEXT_1)
        val to = intArrayOf(R.id.searchItemID)

        val suggestionAdapter = SimpleCursorAdapter(
            searchView.context,
            R.layout.item_search,
            null,
            from,
            to,
            CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER
        )
        searchView.suggestionsAdapter = suggestionAdapter

        try {
            val searchAutoComplete =
                searchView.findViewById<AutoCompleteTextView>(R.id.search_src_text)
            // With a threshold of 1, the dropdown can open after a single typed character.
            searchAutoComplete.threshold = 1
        } catch (e: Exception) {
            // the suggestion threshold is optional, a missing text field is ignored
        }


        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                if (dataProvider != null && !suggestions.isNullOrEmpty() && newText != null) {

                    // A new cursor is built on each change. CursorAdapter needs the _id column,
                    // which here holds the item's index in suggestions.
                    val c = MatrixCursor(arrayOf("_id", SearchManager.SUGGEST_COLUMN_TEXT_1))
                    suggestions?.forEachIndexed { index, item ->
                        if (item.contains(newText)) {
                            // Rows are capped at getMaxCount. A max of 3 with five matches adds
                            // the first three in list order, and a max of 0 or less adds none.
                            dataProvider.getMaxCount().takeIf {
                                it > 0
                            }?.let {
                                if (c.count < it) {
                                    c.addRow(arrayOf(index, item))
                                }
                            }

                        }
                    }
                    // changeCursor swaps in the new rows and closes the previous cursor.
                    suggestionAdapter.changeCursor(c);
                }

                submit?.invoke(newText)
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                submit?.invoke(query)
                dataProvider?.isSupportedQuery(query)
                searchView.clearFocus()
                return false
            }
        })

        searchView.setOnSuggestionListener(object : SearchView.OnSuggestionListener {
            override fun onSuggestionSelect(position: Int): Boolean {
                return false
            }

            override fun onSuggestionClick(position: Int): Boolean {
                // The adapter returns its cursor moved to the clicked row, so the text column is
                // read from that row.
                val selection =
                    searchView.suggestionsAdapter.getItem(position) as Cursor
                val index =
                    selection.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)
                val term = selection.getString(index)
                // Passing true fires onQueryTextSubmit, so the callback receives the chosen term.
                searchView.setQuery(term, true)
                searchView.clearFocus()
                return true
            }
        })
    }
}
