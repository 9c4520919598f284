/*
 * Describes one split-ticket solution as plain fields on a TrainPalBaseModel: its IDs, passenger
 * counts, price figures, type strings and a display flag. Each of the fifteen fields has a getter
 * and a setter, thirty accessors in all. They are numbered 1 to 30 under one ASMUtils class key,
 * with the getter on the odd index and its setter on the next even one. Each accessor defers to a
 * non-null handler for its index and otherwise touches only its own field, so no accessor reads or
 * changes another field.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TrainSplitSolutionModel extends TrainPalBaseModel
{
    /**
     * Adult and Child are plain ints that the setters store as given, with no range check.
     */
    private int Adult;

    private boolean CanShowMultSegmentResult;

    private int Child;

    private String ChangeType;

    private String OldSolutionID;

    /**
     * The explicit zero matches Java's default for a double field, so it changes nothing at
     * construction.
     */
    private double OriginTotalPrice = 0;

    private String OriginOutwardJourneyID;

    private String OriginInwardJourneyID;

    private String ProductID;

    private String ReturnType;

    private String SolutionID;

    private String SolutionSegmentType;

    private String SolutionType;

    /**
     * A boxed Double, unlike TotalPrice and OriginTotalPrice, so it can be null when no fee has
     * been set.
     */
    private Double SplitTicketFee;

    /**
     * The class does no arithmetic between TotalPrice, OriginTotalPrice and SplitTicketFee; each
     * is set and read on its own.
     */
    private double TotalPrice;

    public TrainSplitSolutionModel()
    {
    }

    public String getSolutionID()
    {
        // Index 1: the handler's result is cast to String, so a handler returning another type
        // throws ClassCastException.
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 1) != null)
            return (String)ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 1).accessFunc(1, new Object[0], this);
        return SolutionID;
    }

    public void setSolutionID(String solutionID)
    {
        // Setters return right after the handler call, so while a handler is present the field
        // keeps its old value unless the handler writes it.
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 2) != null) {
            ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 2).accessFunc(2, new Object[] { solutionID }, this);
            return;
        }
        SolutionID = solutionID;
    }

    public String getOldSolutionID()
    {
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 3) != null)
            return (String)ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 3).accessFunc(3, new Object[0], this);
        return OldSolutionID;
    }

    public void setOldSolutionID(String oldSolutionID)
    {
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 4) != null) {
            ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 4).accessFunc(4, new Object[] { oldSolutionID }, this);
            return;
        }
        OldSolutionID = oldSolutionID;
    }

    public String getSolutionType()
    {
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 5) != null)
            return (String)ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 5).accessFunc(5, new Object[0], this);
        return SolutionType;
    }

    public void setSolutionType(String solutionType)
    {
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 6) != null) {
            ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 6).accessFunc(6, new Object[] { solutionType }, this);
            return;
        }
        SolutionType = solutionType;
    }

    public int getAdult()
    {
        // The Integer from index 7 is unboxed, so a null result throws NullPointerException rather
        // than giving 0.
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 7) != null)
            return ((Integer)ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 7).accessFunc(7, new Object[0], this)).intValue();
        return Adult;
    }

    public void setAdult(int adult)
    {
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 8) != null) {
            // Example: with no handler for index 8, setAdult(2) stores 2 in Adult, and getAdult
            // returns 2 as long as index 7 also has no handler.
            ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 8).accessFunc(8, new Object[] { new Integer(adult) }, this);
            return;
        }
        Adult = adult;
    }

    public int getChild()
    {
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 9) != null)
            return ((Integer)ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 9).accessFunc(9, new Object[0], this)).intValue();
        return Child;
    }

    public void setChild(int child)
    {
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 10) != null) {
            ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 10).accessFunc(10, new Object[] { new Integer(child) }, this);
            return;
        }
        Child = child;
    }

    public String getChangeType()
    {
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 11) != null)
            return (String)ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 11).accessFunc(11, new Object[0], this);
        return ChangeType;
    }

    public void setChangeType(String changeType)
    {
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 12) != null) {
            ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 12).accessFunc(12, new Object[] { changeType }, this);
            return;
        }
        ChangeType = changeType;
    }

    public String getReturnType()
    {
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 13) != null)
            return (String)ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 13).accessFunc(13, new Object[0], this);
        return ReturnType;
    }

    public void setReturnType(String returnType)
    {
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 14) != null) {
            ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 14).accessFunc(14, new Object[] { returnType }, this);
            return;
        }
        ReturnType = returnType;
    }

    public double getTotalPrice()
    {
        // The same unboxing rule holds for index 15: its handler must return a non-null Double.
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 15) != null)
            return ((Double)ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 15).accessFunc(15, new Object[0], this)).doubleValue();
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice)
    {
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 16) != null) {
            ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 16).accessFunc(16, new Object[] { new Double(totalPrice) }, this);
            return;
        }
        TotalPrice = totalPrice;
    }

    public double getOriginTotalPrice()
    {
        // Index 17 follows the same rule; with no handler and no setter call this returns the
        // initial 0.0.
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 17) != null)
            return ((Double)ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 17).accessFunc(17, new Object[0], this)).doubleValue();
        return OriginTotalPrice;
    }

    public void setOriginTotalPrice(double originTotalPrice)
    {
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 18) != null) {
            ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 18).accessFunc(18, new Object[] { new Double(originTotalPrice) }, this);
            return;
        }
        OriginTotalPrice = originTotalPrice;
    }

    public String getSolutionSegmentType()
    {
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 19) != null)
            return (String)ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 19).accessFunc(19, new Object[0], this);
        return SolutionSegmentType;
    }

    public void setSolutionSegmentType(String solutionSegmentType)
    {
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 20) != null) {
            ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 20).accessFunc(20, new Object[] { solutionSegmentType }, this);
            return;
        }
        SolutionSegmentType = solutionSegmentType;
    }

    public Double getSplitTicketFee()
    {
        // Unlike the two price getters, index 21 returns the Double without unboxing, so a null
        // fee passes through to the caller.
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 21) != null)
            return (Double)ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 21).accessFunc(21, new Object[0], this);
        return SplitTicketFee;
    }

    public void setSplitTicketFee(Double splitTicketFee)
    {
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 22) != null) {
            // The fee goes to the handler as the Double object itself, null included.
            ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 22).accessFunc(22, new Object[] { splitTicketFee }, this);
            return;
        }
        SplitTicketFee = splitTicketFee;
    }

    public boolean isCanShowMultSegmentResult()
    {
        // The handler for index 23 must return a non-null Boolean, which is unboxed to the
        // primitive.
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 23) != null)
            return ((Boolean)ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 23).accessFunc(23, new Object[0], this)).booleanValue();
        return CanShowMultSegmentResult;
    }

    public void setCanShowMultSegmentResult(boolean canShowMultSegmentResult)
    {
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 24) != null) {
            // The flag reaches the handler as a Byte, 1 for true and 0 for false, not as a
            // Boolean, so a handler for index 24 must read it as a byte.
            ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 24).accessFunc(24, new Object[] { new Byte(canShowMultSegmentResult ? (byte)1 : (byte)0) }, this);
            return;
        }
        CanShowMultSegmentResult = canShowMultSegmentResult;
    }

    public String getOriginOutwardJourneyID()
    {
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 25) != null)
            return (String)ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 25).accessFunc(25, new Object[0], this);
        // Indices 25 and 27 read the outward and inward origin journey IDs independently, so
        // either can be null while the other is set.
        return OriginOutwardJourneyID;
    }

    public void setOriginOutwardJourneyID(String originOutwardJourneyID)
    {
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 26) != null) {
            ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 26).accessFunc(26, new Object[] { originOutwardJourneyID }, this);
            return;
        }
        OriginOutwardJourneyID = originOutwardJourneyID;
    }

    public String getOriginInwardJourneyID()
    {
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 27) != null)
            return (String)ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 27).accessFunc(27, new Object[0], this);
        return OriginInwardJourneyID;
    }

    public void setOriginInwardJourneyID(String originInwardJourneyID)
    {
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 28) != null) {
            ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 28).accessFunc(28, new Object[] { originInwardJourneyID }, this);
            return;
        }
        OriginInwardJourneyID = originInwardJourneyID;
    }

    public String getProductID()
    {
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 29) != null)
            return (String)ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 29).accessFunc(29, new Object[0], this);
        // Index 29 is the last getter; index 30 below is the highest index this class uses.
        return ProductID;
    }

    public void setProductID(String productID)
    {
        if (ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 30) != null) {
            ASMUtils.getInterface("de28b7b245e25249664334cf17f50acf", 30).accessFunc(30, new Object[] { productID }, this);
            return;
        }
        ProductID = productID;
    }
}
