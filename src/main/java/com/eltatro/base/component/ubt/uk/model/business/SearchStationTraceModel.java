/*
 * Holds the search word, the result and the word that was clicked, all as strings that are set and
 * read independently.
 */
package com.eltatro.base.component.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.ubt.uk.model.base.BaseTraceModel;

public class SearchStationTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String SearchClickWord;
    /**
     * No relation between the three is enforced: SearchClickWord need not appear in SearchResult,
     * and any of them may be null.
     */
    private String SearchResult;
    private String SearchWord;

    public String getSearchClickWord() {
        return SearchClickWord;
    }

    public String getSearchResult() {
        return SearchResult;
    }

    public String getSearchWord() {
        return SearchWord;
    }

    public void setSearchClickWord(String searchClickWord) {
        SearchClickWord = searchClickWord;
    }

    public void setSearchResult(String searchResult) {
        SearchResult = searchResult;
    }

    public void setSearchWord(String searchWord) {
        SearchWord = searchWord;
    }
}
