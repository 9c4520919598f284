/*
 * Serializable pair of a tab name and a country code, both set by the constructor. The accessors
 * check ASMUtils.getInterface under this class's key with indices 1 to 4. They hand the call to
 * accessFunc when an object is returned, and otherwise read or write the field.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;

import java.io.Serializable;

public class TPStationTabModel implements Serializable {

    /**
     * Tab Name
     */
    private String TabName;

    /**
     * Country Code	
     */
    private String CountryCode;

    public TPStationTabModel(String tabName, String countryCode) {
        // The constructor writes the fields directly, so no handler lookup happens, and nulls are
        // stored as given.
        this.TabName = tabName;
        this.CountryCode = countryCode;
    }

    public String getTabName() {
        if (ASMUtils.getInterface("89913cd0389b23d2b7cd4e71b76ec24a", 1) != null) {
            return (String) ASMUtils.getInterface("89913cd0389b23d2b7cd4e71b76ec24a", 1).accessFunc(1, new Object[0],
                    this);
        }

        return TabName;
    }

    public void setTabName(String tabName) {
        if (ASMUtils.getInterface("89913cd0389b23d2b7cd4e71b76ec24a", 2) != null) {
            ASMUtils.getInterface("89913cd0389b23d2b7cd4e71b76ec24a", 2).accessFunc(2, new Object[] { tabName }, this);

            return;
        }

        // No this. is needed here because the field TabName and the parameter tabName differ in
        // case.
        TabName = tabName;
    }

    public String getCountryCode() {
        if (ASMUtils.getInterface("89913cd0389b23d2b7cd4e71b76ec24a", 3) != null) {
            return (String) ASMUtils.getInterface("89913cd0389b23d2b7cd4e71b76ec24a", 3).accessFunc(3, new Object[0],
                    this);
        }

        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        if (ASMUtils.getInterface("89913cd0389b23d2b7cd4e71b76ec24a", 4) != null) {
            ASMUtils.getInterface("89913cd0389b23d2b7cd4e71b76ec24a", 4).accessFunc(4, new Object[] { countryCode },
                    this);

            return;
        }

        CountryCode = countryCode;
    }
}
