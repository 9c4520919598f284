/*
 * Callback that receives a whole list of IBUSearchHistory entries in one call.
 */
package com.ctrip.ibu.framework.common.history.search;

import java.util.List;

public interface IBUSearchHistoryConsumer {

    void accept(List<IBUSearchHistory> histories);
}
