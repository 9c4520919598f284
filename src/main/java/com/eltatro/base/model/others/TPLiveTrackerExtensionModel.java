/*
 * Bundles a search type, a passenger count, price text, two flags and references to four nested
 * models, as a TrainPalBaseModel subtype. Every accessor is a plain read or write with no
 * cross-checks, so the nested models can be any mix of set and null. Only the availability flag
 * has a non-default starting value.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TPLocalListContainerModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.local.TPLocalChangeInboundParamModel;

public class TPLiveTrackerExtensionModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int SearchType;
    /**
     * Plain int with no range check; reads 0 until set.
     */
    private int passenger;
    private String priceText;
    /**
     * Starts true, unlike isSplit, so a new instance reports not available until
     * setNotAvailable(false) is called.
     */
    private boolean isNotAvailable = true;//整单无票
    /**
     * TrainUkLocalV2BookModel and TPLocalChangeBookModel are not imported, so they resolve to this
     * package; both are held by reference only.
     */
    private TrainUkLocalV2BookModel localV2BookModel;
    /**
     * Starts false; read through isSplit() and written by setSplit.
     */
    private boolean isSplit;
    private TPLocalChangeBookModel localChangeBookModel;
    /**
     * Inbound list and inbound change parameters are separate references, and setting one leaves
     * the other as it was.
     */
    private TPLocalListContainerModel localInboundListModel;
    private TPLocalChangeInboundParamModel localChangeInboundParamModel;

    public TPLocalChangeBookModel getLocalChangeBookModel() {
        return this.localChangeBookModel;
    }

    public TPLocalChangeInboundParamModel getLocalChangeInboundParamModel() {
        return this.localChangeInboundParamModel;
    }

    public TPLocalListContainerModel getLocalInboundListModel() {
        return this.localInboundListModel;
    }

    public TrainUkLocalV2BookModel getLocalV2BookModel() {
        return this.localV2BookModel;
    }

    public int getPassenger() {
        return this.passenger;
    }

    public String getPriceText() {
        return this.priceText;
    }

    public int getSearchType() {
        return this.SearchType;
    }

    public boolean isNotAvailable() {
        return this.isNotAvailable;
    }

    public boolean isSplit() {
        return this.isSplit;
    }

    public void setLocalChangeBookModel(TPLocalChangeBookModel localChangeBookModel) {
        this.localChangeBookModel = localChangeBookModel;
    }

    public void setLocalChangeInboundParamModel(TPLocalChangeInboundParamModel localChangeInboundParamModel) {
        this.localChangeInboundParamModel = localChangeInboundParamModel;
    }

    public void setLocalInboundListModel(TPLocalListContainerModel localInboundListModel) {
        this.localInboundListModel = localInboundListModel;
    }

    public void setLocalV2BookModel(TrainUkLocalV2BookModel localV2BookModel) {
        this.localV2BookModel = localV2BookModel;
    }

    public void setNotAvailable(boolean isNotAvailable) {
        this.isNotAvailable = isNotAvailable;
    }

    public void setPassenger(int passenger) {
        this.passenger = passenger;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public void setSearchType(int searchType) {
        this.SearchType = searchType;
    }

    public void setSplit(boolean isSplit) {
        this.isSplit = isSplit;
    }
}
