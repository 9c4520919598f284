/*
 * Holds one region row for the sidebar list: an ID, full and short names, a phone code, an index
 * tag and a selection flag, each read and written through its own getter and setter. Every
 * accessor first asks ASMUtils.getInterface for a handler, keyed by this class's string and the
 * accessor's number (1 for getID up to 12 for setSelected). When a handler is returned, the call
 * goes to its accessFunc with the arguments and this, and the field is neither read nor written.
 */
package com.eltatro.bus.view.sidebar.bean;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPBUSRegionModel extends TrainPalBaseModel {

    private String ID;
    private String FullName;
    private String ShortName;
    private String PhoneCode;
    /**
     * Grouping key for the list. CustomItemDecoration compares it with the previous row's tag to
     * place headers, and draws it as the header text.
     */
    private String IndexTag;

    private boolean isSelected;

    public String getID() {
        if (ASMUtils.getInterface("6c1894c8629efc794dea19e95c68b283", 1) != null) {
            // Whatever the handler returns is cast to String, so it must return a String or null,
            // or this line throws ClassCastException.
            return (String) ASMUtils.getInterface("6c1894c8629efc794dea19e95c68b283", 1).accessFunc(1, new Object[0], this);
        }
        return ID;
    }

    public void setID(String ID) {
        if (ASMUtils.getInterface("6c1894c8629efc794dea19e95c68b283", 2) != null) {
            ASMUtils.getInterface("6c1894c8629efc794dea19e95c68b283", 2).accessFunc(2, new Object[]{ID}, this);
            // Returning here means the handler replaces the assignment rather than running
            // alongside it, so the field keeps its old value.
            return;
        }
        this.ID = ID;
    }

    public String getFullName() {
        if (ASMUtils.getInterface("6c1894c8629efc794dea19e95c68b283", 3) != null) {
            return (String) ASMUtils.getInterface("6c1894c8629efc794dea19e95c68b283", 3).accessFunc(3, new Object[0], this);
        }
        return FullName;
    }

    public void setFullName(String fullName) {
        if (ASMUtils.getInterface("6c1894c8629efc794dea19e95c68b283", 4) != null) {
            ASMUtils.getInterface("6c1894c8629efc794dea19e95c68b283", 4).accessFunc(4, new Object[]{fullName}, this);
            return;
        }
        FullName = fullName;
    }

    public String getShortName() {
        if (ASMUtils.getInterface("6c1894c8629efc794dea19e95c68b283", 5) != null) {
            return (String) ASMUtils.getInterface("6c1894c8629efc794dea19e95c68b283", 5).accessFunc(5, new Object[0], this);
        }
        return ShortName;
    }

    public void setShortName(String shortName) {
        if (ASMUtils.getInterface("6c1894c8629efc794dea19e95c68b283", 6) != null) {
            ASMUtils.getInterface("6c1894c8629efc794dea19e95c68b283", 6).accessFunc(6, new Object[]{shortName}, this);
            return;
        }
        ShortName = shortName;
    }

    public String getPhoneCode() {
        if (ASMUtils.getInterface("6c1894c8629efc794dea19e95c68b283", 7) != null) {
            return (String) ASMUtils.getInterface("6c1894c8629efc794dea19e95c68b283", 7).accessFunc(7, new Object[0], this);
        }
        return PhoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        if (ASMUtils.getInterface("6c1894c8629efc794dea19e95c68b283", 8) != null) {
            ASMUtils.getInterface("6c1894c8629efc794dea19e95c68b283", 8).accessFunc(8, new Object[]{phoneCode}, this);
            return;
        }
        PhoneCode = phoneCode;
    }

    public String getIndexTag() {
        if (ASMUtils.getInterface("6c1894c8629efc794dea19e95c68b283", 9) != null) {
            return (String) ASMUtils.getInterface("6c1894c8629efc794dea19e95c68b283", 9).accessFunc(9, new Object[0], this);
        }
        return IndexTag;
    }

    public void setIndexTag(String indexTag) {
        if (ASMUtils.getInterface("6c1894c8629efc794dea19e95c68b283", 10) != null) {
            ASMUtils.getInterface("6c1894c8629efc794dea19e95c68b283", 10).accessFunc(10, new Object[]{indexTag}, this);
            return;
        }
        IndexTag = indexTag;
    }

    public boolean isSelected() {
        if (ASMUtils.getInterface("6c1894c8629efc794dea19e95c68b283", 11) != null) {
            // The cast result is unboxed to boolean, so a handler here must return a non-null
            // Boolean.
            return (Boolean) ASMUtils.getInterface("6c1894c8629efc794dea19e95c68b283", 11).accessFunc(11, new Object[0], this);
        }
        return isSelected;
    }

    public void setSelected(boolean selected) {
        if (ASMUtils.getInterface("6c1894c8629efc794dea19e95c68b283", 12) != null) {
            // The flag reaches the handler as a Byte holding 1 for true and 0 for false, not as a
            // Boolean.
            ASMUtils.getInterface("6c1894c8629efc794dea19e95c68b283", 12).accessFunc(12, new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        isSelected = selected;
    }
}
