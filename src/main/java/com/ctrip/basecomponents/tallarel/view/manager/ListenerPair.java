/*
 * Holds a data-load listener and an operation-button listener together so the two can be passed or
 * stored as one value. The fields are set only in the constructor, and the getters return the
 * listeners exactly as given, null included.
 */
package com.ctrip.basecomponents.tallarel.view.manager;

import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget;

public class ListenerPair {
    private CTTallaRelWidget.LoadDataListener firstListener;
    private CTTallaRelWidget.OperationButtonClickListener secondListener;

    public ListenerPair(CTTallaRelWidget.LoadDataListener firstListener,CTTallaRelWidget.OperationButtonClickListener secondListener){
        this.firstListener = firstListener;
        this.secondListener = secondListener;
    }

    public CTTallaRelWidget.LoadDataListener getFirstListener() {
        return firstListener;
    }

    public CTTallaRelWidget.OperationButtonClickListener getSecondListener() {
        return secondListener;
    }
}
