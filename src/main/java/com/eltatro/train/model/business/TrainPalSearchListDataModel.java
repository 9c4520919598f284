/*
 * Holds the data of a search-list result: outward and inward journey lists, list, search,
 * transaction and split-search identifiers, a split-ticket level, tip strings, a service warning
 * level and message, and a pageUpListID. Each accessor asks ASMUtils for an entry under this
 * class's key and its own index, from 1 to 20. When an entry is found, the call goes to its
 * accessFunc; only otherwise is the field read or assigned. Unlike the two detail data models,
 * this type does not itself declare Serializable, and two of its fields have getters but no
 * setters.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;

import java.util.List;

public class TrainPalSearchListDataModel extends TrainPalBaseModel {
    /**
     * On the fallback path the list reference is stored and returned as is, with no copy. A caller
     * that mutates a returned list therefore changes this model's state.
     */
    private List<TrainPalJourneysModel> InwardJourneys;
    private List<TrainPalJourneysModel> OutwardJourneys;
    private String ListID;

    private String SearchId;
    private String TransactionId;

    /**
     * Primitive int, so it reads 0 until set and, unlike the reference fields, has no null state.
     */
    private int SplitTicketLevel;
    private String SplitSearchID;
    private List<String> Tips;

    /**
     * ServiceWarnLevel and ServiceWarnMsg have only getters here, at indices 17 and 18, so no
     * method in this class assigns them. They read 0 and null unless set by some path other than
     * these accessors.
     */
    private int ServiceWarnLevel;
    private String ServiceWarnMsg;
    /**
     * Its accessors take the last two indices, 19 and 20, after the getter-only pair.
     */
    private String pageUpListID;

    public List<TrainPalJourneysModel> getInwardJourneys() {
        if (ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 1) != null) {
            // The cast is unchecked, so the element type is not verified here. A delegate
            // returning a list of another type fails only later, when an element is used as a
            // TrainPalJourneysModel.
            return (List<TrainPalJourneysModel>) ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 1).accessFunc(1, new Object[0], this);
        }
        return InwardJourneys;
    }

    public void setInwardJourneys(List<TrainPalJourneysModel> inwardJourneys) {
        if (ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 2) != null) {
            ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 2).accessFunc(2, new Object[]{inwardJourneys}, this);
            return;
        }
        InwardJourneys = inwardJourneys;
    }

    public List<TrainPalJourneysModel> getOutwardJourneys() {
        if (ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 3) != null) {
            return (List<TrainPalJourneysModel>) ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 3).accessFunc(3, new Object[0], this);
        }
        return OutwardJourneys;
    }

    public void setOutwardJourneys(List<TrainPalJourneysModel> outwardJourneys) {
        if (ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 4) != null) {
            ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 4).accessFunc(4, new Object[]{outwardJourneys}, this);
            return;
        }
        OutwardJourneys = outwardJourneys;
    }

    public String getListID() {
        if (ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 5) != null) {
            return (String) ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 5).accessFunc(5, new Object[0], this);
        }
        return ListID;
    }

    public void setListID(String listID) {
        if (ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 6) != null) {
            ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 6).accessFunc(6, new Object[]{listID}, this);
            return;
        }
        ListID = listID;
    }

    public String getSearchId() {
        if (ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 7) != null) {
            return (String) ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 7).accessFunc(7, new Object[0], this);
        }
        return SearchId;
    }

    public void setSearchId(String searchId) {
        if (ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 8) != null) {
            ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 8).accessFunc(8, new Object[]{searchId}, this);
            return;
        }
        SearchId = searchId;
    }

    public String getTransactionId() {
        if (ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 9) != null) {
            return (String) ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 9).accessFunc(9, new Object[0], this);
        }
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        if (ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 10) != null) {
            ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 10).accessFunc(10, new Object[]{transactionId}, this);
            return;
        }
        TransactionId = transactionId;
    }

    public int getSplitTicketLevel() {
        if (ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 11) != null) {
            // The Object from accessFunc is cast straight to int, which unboxes it. A null result
            // throws NullPointerException, and a non-Integer result throws ClassCastException.
            return (int) ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 11).accessFunc(11, new Object[0], this);
        }
        return SplitTicketLevel;
    }

    public void setSplitTicketLevel(int splitTicketLevel) {
        if (ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 12) != null) {
            // The int argument is autoboxed to an Integer to fit in the Object array.
            ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 12).accessFunc(12, new Object[]{splitTicketLevel}, this);
            return;
        }
        SplitTicketLevel = splitTicketLevel;
    }

    public String getSplitSearchID() {
        if (ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 13) != null) {
            return (String) ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 13).accessFunc(13, new Object[0], this);
        }
        return SplitSearchID;
    }

    public void setSplitSearchID(String splitSearchID) {
        if (ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 14) != null) {
            ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 14).accessFunc(14, new Object[]{splitSearchID}, this);
            return;
        }
        SplitSearchID = splitSearchID;
    }

    public List<String> getTips() {
        if (ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 15) != null) {
            // The cast to List<String> is unchecked, as with the journey lists.
            return (List<String>) ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 15).accessFunc(15, new Object[0], this);
        }
        return Tips;
    }

    public void setTips(List<String> tips) {
        if (ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 16) != null) {
            ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 16).accessFunc(16, new Object[]{tips}, this);
            return;
        }
        Tips = tips;
    }

    public int getServiceWarnLevel() {
        if (ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 17) != null) {
            return (int) ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 17).accessFunc(17, new Object[0], this);
        }
        return ServiceWarnLevel;
    }

    public String getServiceWarnMsg() {
        if (ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 18) != null) {
            return (String) ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 18).accessFunc(18, new Object[0], this);
        }
        return ServiceWarnMsg;
    }

    public String getPageUpListID() {
        if (ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 19) != null) {
            return (String) ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 19).accessFunc(19, new Object[0], this);
        }
        return pageUpListID;
    }

    /**
     * A new accessor needs an index not yet used under this key, since the index alone tells the
     * lookups of one class apart.
     */
    public void setPageUpListID(String pageUpListID) {
        if (ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 20) != null) {
            ASMUtils.getInterface("dfb85d16f832384c12513f2016f1799a", 20).accessFunc(20, new Object[]{pageUpListID}, this);
            return;
        }
        this.pageUpListID = pageUpListID;
    }
}
