/*
 * Names a special fare and how many of it apply: a FareName string and an int Count that reads as
 * 0 until set, both stored as given.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPTicketSpecialFareModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int Count;
    private String FareName;

    public int getCount() {
        return Count;
    }

    public String getFareName() {
        return FareName;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setFareName(String fareName) {
        FareName = fareName;
    }
}
