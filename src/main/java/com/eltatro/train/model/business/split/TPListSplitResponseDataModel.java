/*
 * Holds the reply to a split-ticket list query: the list and split search identifiers, a continue
 * flag, and the list of TPListSplitModel solution combinations. As in the request data, each
 * accessor asks ASMUtils.getInterface for a handler under this class's key and its slot, 1 to 8.
 * If a handler exists, the accessor passes the call to its accessFunc; otherwise it uses the
 * field. Instances sit in TPListSplitResponseModel's Data field.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

public class TPListSplitResponseDataModel extends TrainPalBaseModel {
    private String ListID;
    private String SplitSearchID;
    /**
     * A primitive boolean, so it reads false until set. Its accessors are named isContinue and
     * setContinue, not after the field.
     */
    private boolean IsContinue ;
    private List<TPListSplitModel> SolutionList;//拆单的组合列表

    public String getListID() {
        if (ASMUtils.getInterface("a1c2f7fdca8dffd50186a52c466e5185", 1) != null) {
            return (String) ASMUtils.getInterface("a1c2f7fdca8dffd50186a52c466e5185", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return ListID;
    }

    public void setListID(String listID) {
        if (ASMUtils.getInterface("a1c2f7fdca8dffd50186a52c466e5185", 2) != null) {
            ASMUtils.getInterface("a1c2f7fdca8dffd50186a52c466e5185", 2).accessFunc(2, new Object[]{listID}, this);
            return;
        }
        ListID = listID;
    }

    public String getSplitSearchID() {
        if (ASMUtils.getInterface("a1c2f7fdca8dffd50186a52c466e5185", 3) != null) {
            return (String) ASMUtils.getInterface("a1c2f7fdca8dffd50186a52c466e5185", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return SplitSearchID;
    }

    public void setSplitSearchID(String splitSearchID) {
        if (ASMUtils.getInterface("a1c2f7fdca8dffd50186a52c466e5185", 4) != null) {
            ASMUtils.getInterface("a1c2f7fdca8dffd50186a52c466e5185", 4).accessFunc(4, new Object[]{splitSearchID}, this);
            return;
        }
        SplitSearchID = splitSearchID;
    }

    public boolean isContinue() {
        if (ASMUtils.getInterface("a1c2f7fdca8dffd50186a52c466e5185", 5) != null) {
            // Slot 5's result is cast to Boolean and unboxed, so a null from the handler throws
            // NullPointerException.
            return (Boolean) ASMUtils.getInterface("a1c2f7fdca8dffd50186a52c466e5185", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return IsContinue;
    }

    public void setContinue(boolean aContinue) {
        if (ASMUtils.getInterface("a1c2f7fdca8dffd50186a52c466e5185", 6) != null) {
            // the patch receives the flag as a Byte (1 or 0)
            ASMUtils.getInterface("a1c2f7fdca8dffd50186a52c466e5185", 6)
                    .accessFunc(6, new Object[]{Byte.valueOf(aContinue ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        IsContinue = aContinue;
    }

    @SuppressWarnings("unchecked")
    public List<TPListSplitModel> getSolutionList() {
        if (ASMUtils.getInterface("a1c2f7fdca8dffd50186a52c466e5185", 7) != null) {
            // Unchecked cast, so a handler's list with the wrong element type is caught only when
            // an element is used as a TPListSplitModel.
            return (List<TPListSplitModel>) ASMUtils.getInterface("a1c2f7fdca8dffd50186a52c466e5185", 7)
                    .accessFunc(7, new Object[0], this);
        }
        // Returns the stored reference itself, which is null until setSolutionList is called.
        return SolutionList;
    }

    public void setSolutionList(List<TPListSplitModel> solutionList) {
        if (ASMUtils.getInterface("a1c2f7fdca8dffd50186a52c466e5185", 8) != null) {
            ASMUtils.getInterface("a1c2f7fdca8dffd50186a52c466e5185", 8).accessFunc(8, new Object[]{solutionList}, this);
            return;
        }
        SolutionList = solutionList;
    }
}
