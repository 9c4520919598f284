/*
 * Holds ten values with no logic between them: a cheapest price, a shortest duration, outward and
 * inward price lists, an int mode, a tag, an error listener, ticket info models, an order detail
 * entity and changeOriginPrice. Each of the twenty accessors carries its own index from 1 to 20,
 * odd for getters and even for setters. Each asks ASMUtils for a handler under this class key and
 * that index before falling back to the field. When a handler exists, that call neither reads nor
 * writes the field. Numeric arguments are boxed as Integer, Double or Long before they reach the
 * handler.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.callback.ListErrorInfoListener;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.others.MyTicketInfoModel;

import java.util.List;

public class TPListDataModel extends TrainPalBaseModel {

    /**
     * Set to 0 explicitly, the same as the Java default, so a read with no handler before any set
     * returns 0.0; shortestDuration and changeOriginPrice behave the same way.
     */
    private double cheapest = 0;
    private long  shortestDuration = 0;
    /**
     * Both price lists hold boxed Double values and keep the exact reference the setter received.
     */
    private List<Double> outwardPrices;

    private List<Double> inwardPrices;

    /**
     * Any int is accepted; nothing here checks the value against a fixed set.
     */
    private int single_or_return;//判断是否时单程或往返

    private String tag;

    /**
     * Only stored and handed back; no code in this class invokes the listener.
     */
    private ListErrorInfoListener listErrorInfoListener;

    private List<MyTicketInfoModel> myModels;

    private TrainPalOrderDetailModel orderDetailModel;

    private double changeOriginPrice = 0.0;

    public int getSingle_or_return() {
        if (ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 1) != null) {
            // The cast unboxes the result, so a null from the handler throws NullPointerException.
            return (int) ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 1).accessFunc(1, new Object[]{}, this);
        }
        return single_or_return;
    }

    public void setSingle_or_return(int single_or_return) {
        if (ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 2) != null) {
            // Boxed with new Integer so it fits the Object array passed to the handler.
            ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 2).accessFunc(2, new Object[]{new Integer(single_or_return)}, this);
            return;
        }
        this.single_or_return = single_or_return;
    }

    public String getTag() {
        if (ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 3) != null) {
            return (String) ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 3).accessFunc(3, new Object[]{}, this);
        }
        return tag;
    }

    public void setTag(String tag) {
        if (ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 4) != null) {
            ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 4).accessFunc(4, new Object[]{tag}, this);
            return;
        }
        this.tag = tag;
    }

    public ListErrorInfoListener getListErrorInfoListener() {
        if (ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 5) != null) {
            return (ListErrorInfoListener) ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 5).accessFunc(5, new Object[]{}, this);
        }
        return listErrorInfoListener;
    }

    public void setListErrorInfoListener(ListErrorInfoListener listErrorInfoListener) {
        if (ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 6) != null) {
            ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 6).accessFunc(6, new Object[]{listErrorInfoListener}, this);
            return;
        }
        this.listErrorInfoListener = listErrorInfoListener;
    }

    public double getCheapest() {
        if (ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 7) != null) {
            // The cast accepts only a Double; an Integer or Float from the handler throws
            // ClassCastException rather than widening.
            return (double) ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 7).accessFunc(7, new Object[]{}, this);
        }
        return cheapest;
    }

    public void setCheapest(double cheapest) {
        if (ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 8) != null) {
            // For example setCheapest(12.5) sends Double 12.5 as the only array element.
            ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 8).accessFunc(8, new Object[]{new Double(cheapest)}, this);
            return;
        }
        this.cheapest = cheapest;
    }

    public long getShortestDuration() {
        if (ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 9) != null) {
            // The cast needs a Long; an Integer result throws ClassCastException even though int
            // widens to long in plain code.
            return (long) ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 9).accessFunc(9, new Object[]{}, this);
        }
        return shortestDuration;
    }

    public void setShortestDuration(long shortestDuration) {
        if (ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 10) != null) {
            // Boxed as Long, keeping the full 64-bit duration value.
            ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 10).accessFunc(10, new Object[]{new Long(shortestDuration)}, this);
            return;
        }
        this.shortestDuration = shortestDuration;
    }

    public List<Double> getOutwardPrices() {
        if (ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 11) != null) {
            // The cast to List<Double> is unchecked, so non-Double elements fail only when they
            // are later read.
            return (List<Double>) ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 11).accessFunc(11, new Object[]{}, this);
        }
        return outwardPrices;
    }

    public void setOutwardPrices(List<Double> outwardPrices) {
        if (ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 12) != null) {
            ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 12).accessFunc(12, new Object[]{outwardPrices}, this);
            return;
        }
        // The list is stored by reference with no copy, so later edits to the caller's list also
        // change getOutwardPrices.
        this.outwardPrices = outwardPrices;
    }

    public List<Double> getInwardPrices() {
        if (ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 13) != null) {
            return (List<Double>) ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 13).accessFunc(13, new Object[]{}, this);
        }
        return inwardPrices;
    }

    public void setInwardPrices(List<Double> inwardPrices) {
        if (ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 14) != null) {
            ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 14).accessFunc(14, new Object[]{inwardPrices}, this);
            return;
        }
        this.inwardPrices = inwardPrices;
    }

    public List<MyTicketInfoModel> getMyModels() {
        if (ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 15) != null) {
            // The same unchecked list cast applies, with elements expected to be
            // MyTicketInfoModel.
            return (List<MyTicketInfoModel>) ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 15).accessFunc(15, new Object[]{}, this);
        }
        return myModels;
    }

    public void setMyModels(List<MyTicketInfoModel> myModels) {
        if (ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 16) != null) {
            ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 16).accessFunc(16, new Object[]{myModels}, this);
            return;
        }
        this.myModels = myModels;
    }

    public TrainPalOrderDetailModel getOrderDetailModel() {
        if (ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 17) != null) {
            // The handler result is cast to the entity type, and a null passes through as null.
            return (TrainPalOrderDetailModel) ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 17).accessFunc(17, new Object[]{}, this);
        }
        return orderDetailModel;
    }

    public void setOrderDetailModel(TrainPalOrderDetailModel orderDetailModel) {
        if (ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 18) != null) {
            // The entity object is stored as given, so changes made to it elsewhere are seen here.
            ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 18).accessFunc(18, new Object[]{orderDetailModel}, this);
            return;
        }
        this.orderDetailModel = orderDetailModel;
    }

    public double getChangeOriginPrice() {
        if (ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 19) != null) {
            // Unlike the other getters, this is read with the fallback field initialised to 0.0,
            // so a fresh model with no handler reports 0.0.
            return (double) ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 19).accessFunc(19, new Object[]{}, this);
        }
        return changeOriginPrice;
    }

    public void setChangeOriginPrice(double changeOriginPrice) {
        if (ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 20) != null) {
            // Boxed as Double at index 20, the last and highest index this class uses.
            ASMUtils.getInterface("6a382f007be6d4abd6d84670687b8a24", 20).accessFunc(20, new Object[]{new Double(changeOriginPrice)}, this);
            return;
        }
        // Only reached when no handler exists for index 20, so only then does the field change.
        this.changeOriginPrice = changeOriginPrice;
    }
}
