/*
 * Adds a search word, a clicked word and a result String to the shared trace base; each is set on
 * its own and nothing checks that they agree.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

public class SearchStationTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String SearchClickWord;
    /**
     * Result is free text, so how an empty search is shown depends on what the caller sets.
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
