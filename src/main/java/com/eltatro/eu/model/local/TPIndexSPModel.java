/*
 * Keeps a search type, five passenger counts (adult, child, baby, senior and youth), a list of
 * railcards, and outbound and inbound dates as strings. Each of its 18 accessors first asks
 * ASMUtils.getInterface for a handler, using this class's key and the accessor's own number. If
 * one comes back, the call is forwarded to accessFunc with that number, the arguments boxed into
 * an Object array, and this; otherwise the field is read or written. The numbers follow the order
 * of the methods, not the fields, so getRailcards is 9 while setRailcards is 14.
 */
package com.eltatro.eu.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;

import java.util.List;

public class TPIndexSPModel extends TrainPalBaseModel {

    /**
     * SearchType is a plain int, and no values are checked or limited here.
     */
    private int SearchType;
    /**
     * The counts default to 0 and accept any int, negatives included, because the setters assign
     * without checks.
     */
    private int AdultCount;
    private int ChildCount;
    private int BabyCount;
    private int SeniorCount;
    private int YouthCount;
    /**
     * Railcards stays null until setRailcards is called, and the getter hands back the stored
     * reference.
     */
    private List<TrainPalGarvoRiaModel> Railcards;
    //出发&回程 时间
    private String outboundDate;
    /**
     * Both dates stay null if never set and are kept as strings, with no parsing or format check
     * here.
     */
    private String inboundDate;

    public int getSearchType() {
        // A handler's result is unboxed with an (int) cast from Object, so it must be an Integer
        // or the cast throws ClassCastException.
        if (ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 1) != null)
            return (int) ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 1).accessFunc(1, new Object[0], this);
        return SearchType;
    }

    public void setSearchType(int searchType) {
        if (ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 2) != null) {
            // The int is wrapped in an Integer so it fits the Object array passed to accessFunc.
            // SearchType is not assigned on this path.
            ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 2).accessFunc(2, new Object[]{new Integer(searchType)}, this);
            return;
        }
        SearchType = searchType;
    }

    public int getChildCount() {
        if (ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 3) != null)
            return (int) ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 3).accessFunc(3, new Object[0], this);
        return ChildCount;
    }

    public void setChildCount(int childCount) {
        if (ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 4) != null) {
            // This uses the same boxing as setSearchType, with slot 4 for ChildCount.
            ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 4).accessFunc(4, new Object[]{new Integer(childCount)}, this);
            return;
        }
        ChildCount = childCount;
    }

    public int getAdultCount() {
        if (ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 5) != null)
            return (int) ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 5).accessFunc(5, new Object[0], this);
        return AdultCount;
    }

    public void setAdultCount(int adultCount) {
        if (ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 6) != null) {
            ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 6).accessFunc(6, new Object[]{new Integer(adultCount)}, this);
            return;
        }
        AdultCount = adultCount;
    }

    public int getSeniorCount() {
        if (ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 7) != null)
            return (int) ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 7).accessFunc(7, new Object[0], this);
        return SeniorCount;
    }

    public void setSeniorCount(int seniorCount) {
        if (ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 8) != null) {
            ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 8).accessFunc(8, new Object[]{new Integer(seniorCount)}, this);
            return;
        }
        SeniorCount = seniorCount;
    }

    public List<TrainPalGarvoRiaModel> getRailcards() {
        // Slot 9 is this getter; its setter sits at slot 14 further down, after the baby count
        // accessors.
        if (ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 9) != null)
            return (List<TrainPalGarvoRiaModel>) ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 9).accessFunc(9, new Object[0], this);
        return Railcards;
    }

    public int getYouthCount() {
        if (ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 10) != null)
            return (int) ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 10).accessFunc(10, new Object[0], this);
        return YouthCount;
    }

    public void setYouthCount(int youthCount) {
        if (ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 11) != null) {
            ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 11).accessFunc(11, new Object[]{new Integer(youthCount)}, this);
            return;
        }
        YouthCount = youthCount;
    }

    public int getBabyCount() {
        if (ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 12) != null)
            return (int) ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 12).accessFunc(12, new Object[0], this);
        return BabyCount;
    }

    public void setBabyCount(int babyCount) {
        if (ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 13) != null) {
            ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 13).accessFunc(13, new Object[]{new Integer(babyCount)}, this);
            return;
        }
        BabyCount = babyCount;
    }

    public void setRailcards(List<TrainPalGarvoRiaModel> railcards) {
        // setRailcards uses slot 14 because it comes after setBabyCount in the file. The list
        // reference is passed to the handler as is.
        if (ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 14) != null) {
            ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 14).accessFunc(14, new Object[]{railcards}, this);
            return;
        }
        Railcards = railcards;
    }

    public String getOutboundDate() {
        if (ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 15) != null)
            return (String) ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 15).accessFunc(15, new Object[0], this);
        return outboundDate;
    }

    public void setOutboundDate(String outboundDate) {
        // outboundDate is passed through slot 16, or stored, as the raw string.
        if (ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 16) != null) {
            ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 16).accessFunc(16, new Object[]{outboundDate}, this);
            return;
        }
        this.outboundDate = outboundDate;
    }

    public String getInboundDate() {
        if (ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 17) != null)
            return (String) ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 17).accessFunc(17, new Object[0], this);
        return inboundDate;
    }

    public void setInboundDate(String inboundDate) {
        // Slot 18 is the highest number used. As elsewhere, the same number appears in the
        // getInterface check and in the accessFunc call.
        if (ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 18) != null) {
            ASMUtils.getInterface("c346020ea4a6a522f7c9b6cd360dfd26", 18).accessFunc(18, new Object[]{inboundDate}, this);
            return;
        }
        this.inboundDate = inboundDate;
    }
}
