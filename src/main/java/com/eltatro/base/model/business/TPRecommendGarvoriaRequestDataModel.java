package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Payload for a garvoria recommendation: adult and child counts, the departure date as a string,
 * and a list of valid garvoria codes.
 */
public class TPRecommendGarvoriaRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The counts are plain ints with no range check, and both default to 0.
     */
    private int Adult;
    private int Child;
    private String DepartureDate;
    private List<String> ValidGarvoRiaCodeList;

    public int getAdult() {
        return this.Adult;
    }

    public int getChild() {
        return this.Child;
    }

    public String getDepartureDate() {
        return this.DepartureDate;
    }

    public List<String> getValidGarvoRiaCodeList() {
        return this.ValidGarvoRiaCodeList;
    }

    public void setAdult(int i) {
        this.Adult = i;
    }

    public void setChild(int i) {
        this.Child = i;
    }

    public void setDepartureDate(String str) {
        this.DepartureDate = str;
    }

    public void setValidGarvoRiaCodeList(List<String> list) {
        this.ValidGarvoRiaCodeList = list;
    }
}
