/*
 * Describes one direction of a split journey: a price detail, an open flag, departure date and
 * time strings, and a list of TrainSplitJourneyModeJourneyTagModel entries carrying journey
 * identifiers. TrainSplitJourneyModeModel holds two of these, one outward and one inward. Each of
 * the ten accessors asks ASMUtils for a handler under this class's key and its own index. When a
 * handler is found, the accessor returns or forwards through accessFunc and leaves the field
 * alone.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TPTicketPriceDetailModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

public class TrainSplitJourneyModeJourneyModel extends TrainPalBaseModel {
    private TPTicketPriceDetailModel PriceDetail;
    /**
     * Primitive, so it stays false until setOpen(true) stores a value.
     */
    private boolean IsOpen;
    private String DepartureDate;
    private String DepartureTime;
    /**
     * Despite the name, it holds tag models, each bundling a JourneyTag, a TempID and outward and
     * inward journey ID strings.
     */
    private List<TrainSplitJourneyModeJourneyTagModel> JourneyIDs;

    public boolean isOpen() {
        if (ASMUtils.getInterface("f80b69c2fbf809736048050ca98dbf10", 1) != null) {
            // The handler result is cast to Boolean and then unboxed, so a null result throws
            // NullPointerException rather than reading as false.
            return (Boolean) ASMUtils.getInterface("f80b69c2fbf809736048050ca98dbf10", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return IsOpen;
    }

    public void setOpen(boolean open) {
        if (ASMUtils.getInterface("f80b69c2fbf809736048050ca98dbf10", 2) != null) {
            ASMUtils.getInterface("f80b69c2fbf809736048050ca98dbf10", 2)
                    .accessFunc(2, new Object[]{new Byte(open ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        IsOpen = open;
    }

    public String getDepartureDate() {
        if (ASMUtils.getInterface("f80b69c2fbf809736048050ca98dbf10", 3) != null) {
            return (String) ASMUtils.getInterface("f80b69c2fbf809736048050ca98dbf10", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return DepartureDate;
    }

    public void setDepartureDate(String departureDate) {
        if (ASMUtils.getInterface("f80b69c2fbf809736048050ca98dbf10", 4) != null) {
            ASMUtils.getInterface("f80b69c2fbf809736048050ca98dbf10", 4)
                    .accessFunc(4, new Object[]{departureDate}, this);
            return;
        }
        DepartureDate = departureDate;
    }

    public String getDepartureTime() {
        if (ASMUtils.getInterface("f80b69c2fbf809736048050ca98dbf10", 5) != null) {
            return (String) ASMUtils.getInterface("f80b69c2fbf809736048050ca98dbf10", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        if (ASMUtils.getInterface("f80b69c2fbf809736048050ca98dbf10", 6) != null) {
            ASMUtils.getInterface("f80b69c2fbf809736048050ca98dbf10", 6)
                    .accessFunc(6, new Object[]{departureTime}, this);
            return;
        }
        DepartureTime = departureTime;
    }

    public List<TrainSplitJourneyModeJourneyTagModel> getJourneyIDs() {
        if (ASMUtils.getInterface("f80b69c2fbf809736048050ca98dbf10", 7) != null) {
            // The cast is unchecked, so a list of the wrong element type fails only when an entry
            // is read as a tag model.
            return (List<TrainSplitJourneyModeJourneyTagModel>) ASMUtils.getInterface("f80b69c2fbf809736048050ca98dbf10", 7)
                    .accessFunc(7, new Object[0], this);
        }
        return JourneyIDs;
    }

    public void setJourneyIDs(List<TrainSplitJourneyModeJourneyTagModel> journeyIDs) {
        if (ASMUtils.getInterface("f80b69c2fbf809736048050ca98dbf10", 8) != null) {
            ASMUtils.getInterface("f80b69c2fbf809736048050ca98dbf10", 8)
                    .accessFunc(8, new Object[]{journeyIDs}, this);
            return;
        }
        JourneyIDs = journeyIDs;
    }

    /**
     * Index 9 follows the JourneyIDs pair, so the indexes follow accessor order rather than field
     * order, even though PriceDetail is declared first.
     */
    public TPTicketPriceDetailModel getPriceDetail() {
        if (ASMUtils.getInterface("f80b69c2fbf809736048050ca98dbf10", 9) != null) {
            return (TPTicketPriceDetailModel) ASMUtils.getInterface("f80b69c2fbf809736048050ca98dbf10", 9)
                    .accessFunc(9, new Object[0], this);
        }
        return PriceDetail;
    }

    public void setPriceDetail(TPTicketPriceDetailModel priceDetail) {
        if (ASMUtils.getInterface("f80b69c2fbf809736048050ca98dbf10", 10) != null) {
            ASMUtils.getInterface("f80b69c2fbf809736048050ca98dbf10", 10)
                    .accessFunc(10, new Object[]{priceDetail}, this);
            return;
        }
        PriceDetail = priceDetail;
    }
}
