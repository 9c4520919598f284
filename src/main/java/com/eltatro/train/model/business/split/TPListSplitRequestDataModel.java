/*
 * Holds the body of a split-ticket list request: identifiers for the list, the split search and
 * the chosen solutions, the first and last direct departure times, a cheapest total price, an
 * outward journey identifier and a page-up list identifier. Each getter and setter first asks
 * ASMUtils.getInterface for a handler under this class's key string and the accessor's own slot
 * number, 1 to 16 in declaration order. When a handler is found, the call goes to its accessFunc
 * with the slot, the arguments and this, and the field is not touched. Otherwise the field is read
 * or written directly. Instances travel inside TPListSplitRequestModel's Data field.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

public class TPListSplitRequestDataModel extends TrainPalBaseModel {
    private String ListID;
    private String SplitSearchID;
    /**
     * Stored and returned as the same reference with no copy, so changes made through the getter's
     * list reach this object; it is null until set.
     */
    private List<String> SolutionIDList;
    private String FirstDirectDepartureTime; //第一程的直达车次发车时间
    private String LastDirectDepartureTime;  //第一程最后一辆直达车次发车时间
    /**
     * A primitive double, so it reads 0.0 until set, and an unset price cannot be told apart from
     * a price of zero.
     */
    private double CheapestTotalPrice;  //当前listID下最便宜分票价格
    private String outwardJourneyID ;
    private String pageUpListID;

    public String getListID() {
        // getInterface is called twice, once to test for a handler and once to invoke it. Slot 1's
        // result is cast to String, so a handler returning another type throws ClassCastException
        // here.
        if (ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 1) != null) {
            return (String) ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return ListID;
    }

    public void setListID(String listID) {
        if (ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 2) != null) {
            // When a handler takes slot 2, the return skips the assignment below, so ListID keeps
            // its earlier value.
            ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 2).accessFunc(2, new Object[]{listID}, this);
            return;
        }
        ListID = listID;
    }

    public String getSplitSearchID() {
        if (ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 3) != null) {
            return (String) ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return SplitSearchID;
    }

    public void setSplitSearchID(String splitSearchID) {
        if (ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 4) != null) {
            ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 4).accessFunc(4, new Object[]{splitSearchID}, this);
            return;
        }
        SplitSearchID = splitSearchID;
    }

    @SuppressWarnings("unchecked")
    public List<String> getSolutionIDList() {
        // The cast to List<String> is unchecked, so a handler returning a list with other element
        // types fails only later, when an element is read as a String.
        if (ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 5) != null) {
            return (List<String>) ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return SolutionIDList;
    }

    public void setSolutionIDList(List<String> solutionIDList) {
        if (ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 6) != null) {
            ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 6).accessFunc(6, new Object[]{solutionIDList}, this);
            return;
        }
        SolutionIDList = solutionIDList;
    }

    public String getFirstDirectDepartureTime() {
        if (ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 7) != null) {
            return (String) ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 7)
                    .accessFunc(7, new Object[0], this);
        }
        return FirstDirectDepartureTime;
    }

    public void setFirstDirectDepartureTime(String firstDirectDepartureTime) {
        // Getters use odd slots and setters use the next even one, so slots 7 and 8 both belong to
        // FirstDirectDepartureTime.
        if (ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 8) != null) {
            ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 8).accessFunc(8, new Object[]{firstDirectDepartureTime}, this);
            return;
        }
        FirstDirectDepartureTime = firstDirectDepartureTime;
    }

    public String getLastDirectDepartureTime() {
        if (ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 9) != null) {
            return (String) ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 9)
                    .accessFunc(9, new Object[0], this);
        }
        return LastDirectDepartureTime;
    }

    public void setLastDirectDepartureTime(String lastDirectDepartureTime) {
        if (ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 10) != null) {
            ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 10).accessFunc(10, new Object[]{lastDirectDepartureTime}, this);
            return;
        }
        LastDirectDepartureTime = lastDirectDepartureTime;
    }

    public double getCheapestTotalPrice() {
        // The result is cast to Double and then unboxed to double, so a null from the handler
        // throws NullPointerException.
        if (ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 11) != null) {
            return (Double) ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 11)
                    .accessFunc(11, new Object[0], this);
        }
        return CheapestTotalPrice;
    }

    public void setCheapestTotalPrice(double cheapestTotalPrice) {
        if (ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 12) != null) {
            // accessFunc takes an Object array, so the primitive price is boxed with
            // Double.valueOf before it is passed.
            ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 12)
                    .accessFunc(12, new Object[]{Double.valueOf(cheapestTotalPrice)}, this);
            return;
        }
        CheapestTotalPrice = cheapestTotalPrice;
    }
    public String getOutwardJourneyID() {
        // Slots 13 and 14 belong to outwardJourneyID, and 15 and 16 to pageUpListID, following the
        // price accessors.
        if (ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 13) != null) {
            return (String) ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 13)
                    .accessFunc(13, new Object[0], this);
        }
        return outwardJourneyID;
    }

    public void setOutwardJourneyID(String outwardJourneyID) {
        if (ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 14) != null) {
            ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 14)
                    .accessFunc(14, new Object[]{outwardJourneyID}, this);
            return;
        }
        // The this qualifier is needed because the parameter shadows the lower-case field, while
        // the capitalised fields above need none.
        this.outwardJourneyID = outwardJourneyID;
    }


    public String getPageUpListID() {
        if (ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 15) != null) {
            return (String) ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 15)
                    .accessFunc(15, new Object[0], this);
        }
        return pageUpListID;
    }

    public void setPageUpListID(String pageUpListID) {
        // Slot 16 is the highest slot used under this class's key.
        if (ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 16) != null) {
            ASMUtils.getInterface("02223c5d0fdb2f1cdb4535ae09fca6a1", 16)
                    .accessFunc(16, new Object[]{pageUpListID}, this);
            return;
        }
        this.pageUpListID = pageUpListID;
    }
}
