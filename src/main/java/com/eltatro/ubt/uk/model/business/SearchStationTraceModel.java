/*
 * Stores three string values for a trace record on top of BaseTraceModel. Each getter and setter
 * checks ASMUtils.getInterface with this class's key string and its own index before touching a
 * field. A bound handler can therefore replace any single accessor while the others keep their
 * field behaviour. The indices follow declaration order, 1 to 6, with each getter one below its
 * setter.
 */
package com.eltatro.ubt.uk.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.ubt.uk.model.base.BaseTraceModel;

public class SearchStationTraceModel extends BaseTraceModel {
    private String SearchWord;
    private String SearchResult;
    private String SearchClickWord;

    public String getSearchWord() {
        if (ASMUtils.getInterface("fdb59d6deabdaea2cb5d337f1306e801", 1) != null) {
            return (String) ASMUtils.getInterface("fdb59d6deabdaea2cb5d337f1306e801", 1).accessFunc(1, new Object[0], this);
        }
        return SearchWord;
    }

    public void setSearchWord(String searchWord) {
        if (ASMUtils.getInterface("fdb59d6deabdaea2cb5d337f1306e801", 2) != null) {
            // The new value goes to the handler as the only element of the argument array, and
            // this is passed so the handler can act on this instance.
            ASMUtils.getInterface("fdb59d6deabdaea2cb5d337f1306e801", 2).accessFunc(2, new Object[]{searchWord}, this);
            // Without this return, the field would be overwritten after the handler ran.
            return;
        }
        SearchWord = searchWord;
    }

    public String getSearchResult() {
        if (ASMUtils.getInterface("fdb59d6deabdaea2cb5d337f1306e801", 3) != null) {
            return (String) ASMUtils.getInterface("fdb59d6deabdaea2cb5d337f1306e801", 3).accessFunc(3, new Object[0], this);
        }
        return SearchResult;
    }

    public void setSearchResult(String searchResult) {
        if (ASMUtils.getInterface("fdb59d6deabdaea2cb5d337f1306e801", 4) != null) {
            ASMUtils.getInterface("fdb59d6deabdaea2cb5d337f1306e801", 4).accessFunc(4, new Object[]{searchResult}, this);
            return;
        }
        SearchResult = searchResult;
    }

    public String getSearchClickWord() {
        if (ASMUtils.getInterface("fdb59d6deabdaea2cb5d337f1306e801", 5) != null) {
            return (String) ASMUtils.getInterface("fdb59d6deabdaea2cb5d337f1306e801", 5).accessFunc(5, new Object[0], this);
        }
        return SearchClickWord;
    }

    public void setSearchClickWord(String searchClickWord) {
        if (ASMUtils.getInterface("fdb59d6deabdaea2cb5d337f1306e801", 6) != null) {
            ASMUtils.getInterface("fdb59d6deabdaea2cb5d337f1306e801", 6).accessFunc(6, new Object[]{searchClickWord}, this);
            return;
        }
        SearchClickWord = searchClickWord;
    }
}
