/*
 * Carries the figures behind a train list: the cheapest price, the shortest duration, outward and
 * inward price lists, a price detail model, the old ticket price when a ticket is changed, ticket
 * info models, a currency, a tag and a ticket price. It also carries an error listener. Each value
 * goes in through a setter and comes back from its getter as stored, and none of them is computed
 * from the others inside the class.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.PriceDetailModel;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

import com.eltatro.base.model.callback.ListErrorInfoListener;
import com.eltatro.base.model.others.MyTicketInfoModel;

public class TPListDataModel  extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The explicit 0 is the same as the default for a double, so getCheapest returns 0.0 until
     * setCheapest runs. A stored 0.0 therefore looks the same as an unset one.
     */
    private double cheapest=0;
    private long shortestDuration = 0;//最短耗时
    /**
     * Both price lists are held by reference, not copied. If a caller adds to the list after
     * calling setOutwardPrices, that addition shows up in getOutwardPrices.
     */
    private List<Double> outwardPrices;
    private List<Double> inwardPrices;
    private PriceDetailModel priceDetailModel;
    /**
     * Kept apart from ticketPrice. Setting one does not change the other, and both start at 0.0.
     */
    private double changeOriginPrice=0;//旧票price的大小

    private List<MyTicketInfoModel> myModels;

    /**
     * Only stored and handed back. The class never invokes the listener itself, so any error
     * reporting depends on the code that reads it through getListErrorInfoListener.
     */
    private ListErrorInfoListener listErrorInfoListener ;
    /**
     * A plain int that defaults to 0. The class defines and checks no allowed values for it.
     */
    private int single_or_return;
    /**
     * A free-form string with no format check. It stays null until setCurrency is called.
     */
    private String currency;//货币
    private String tag;




    public void setListErrorInfoListener(ListErrorInfoListener listErrorInfoListener) {
        this.listErrorInfoListener = listErrorInfoListener;
    }

    public ListErrorInfoListener getListErrorInfoListener() {
        return listErrorInfoListener;
    }


    /**
     * Declared apart from the other fields but stored the same way. It defaults to 0.0 and is
     * unrelated to cheapest.
     */
    private double ticketPrice;

    public double getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(double ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public double getChangeOriginPrice() {
        return changeOriginPrice;
    }

    public void setChangeOriginPrice(double changeOriginPrice) {
        this.changeOriginPrice = changeOriginPrice;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCheapest(double cheapest) {
        this.cheapest = cheapest;

    }



    public PriceDetailModel getPriceDetailModel() {
        return priceDetailModel;
    }

    public void setPriceDetailModel(PriceDetailModel priceDetailModel) {
        this.priceDetailModel = priceDetailModel;
    }

    public double getCheapest(){
        return cheapest;
    }

    public List<MyTicketInfoModel> getMyModels() {
        return myModels;
    }

    public void setMyModels(List<MyTicketInfoModel> myModels) {
        this.myModels = myModels;
    }

    public String getCurrency() {
        return currency;

    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }


    public int getSingle_or_return() {
        return single_or_return;
    }

    public void setSingle_or_return(int single_or_return) {
        this.single_or_return = single_or_return;
    }

    public long getShortestDuration() {
        return shortestDuration;
    }

    public void setShortestDuration(long shortestDuration) {
        this.shortestDuration = shortestDuration;
    }

    public List<Double> getOutwardPrices() {
        return outwardPrices;
    }

    public void setOutwardPrices(List<Double> outwardPrices) {
        this.outwardPrices = outwardPrices;
    }

    public List<Double> getInwardPrices() {
        return inwardPrices;
    }

    public void setInwardPrices(List<Double> inwardPrices) {
        this.inwardPrices = inwardPrices;
    }
}
