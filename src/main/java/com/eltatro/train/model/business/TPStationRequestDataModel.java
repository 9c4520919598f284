/*
 * Carries the BusinessType and Keyword strings of a station request. The four accessors share one
 * ASMUtils key and take indexes 1 to 4 in declaration order: get and set BusinessType, then get
 * and set Keyword. Each one hands the call to accessFunc when getInterface is non-null, and
 * otherwise touches only its own field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPStationRequestDataModel extends TrainPalBaseModel {
    private String BusinessType;
    private String Keyword;

    public String getBusinessType() {
        if (ASMUtils.getInterface("4865d44aae2b03ab86dbc086ac820e62", 1) != null) {
            return (String) ASMUtils.getInterface("4865d44aae2b03ab86dbc086ac820e62", 1).accessFunc(1, new Object[0],
                    this);
        }
        return BusinessType;
    }

    public void setBusinessType(String BusinessType) {
        if (ASMUtils.getInterface("4865d44aae2b03ab86dbc086ac820e62", 2) != null) {
            ASMUtils.getInterface("4865d44aae2b03ab86dbc086ac820e62", 2).accessFunc(2, new Object[]{BusinessType},
                    this);
        } else {
            // The parameter shadows the field, so the this prefix is what makes the write land on
            // BusinessType.
            this.BusinessType = BusinessType;
        }

    }

    public String getKeyword() {
        if (ASMUtils.getInterface("4865d44aae2b03ab86dbc086ac820e62", 3) != null) {
            return (String) ASMUtils.getInterface("4865d44aae2b03ab86dbc086ac820e62", 3).accessFunc(3, new Object[0],
                    this);
        }
        return Keyword;
    }

    public void setKeyword(String Keyword) {
        if (ASMUtils.getInterface("4865d44aae2b03ab86dbc086ac820e62", 4) != null) {
            ASMUtils.getInterface("4865d44aae2b03ab86dbc086ac820e62", 4).accessFunc(4, new Object[]{Keyword}, this);
        } else {
            this.Keyword = Keyword;
        }

    }
}
