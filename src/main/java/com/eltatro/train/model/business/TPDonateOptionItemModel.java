/*
 * Pairs a display name with an item value, both strings; the accessors use indices 1 and 2 for the
 * name and 3 and 4 for the value under this class's ASMUtils key.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPDonateOptionItemModel extends TrainPalBaseModel {
    private String DisplayName;
    private String ItemValue;

    public String getDisplayName() {
        // The interface is looked up twice, once for the null test and once to make the call, each
        // time with the same key and index.
        if (ASMUtils.getInterface("521ac47729e1832150590fbb687d1846", 1) != null) {
            return (String) ASMUtils.getInterface("521ac47729e1832150590fbb687d1846", 1).accessFunc(1, new Object[0], this);
        }
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        if (ASMUtils.getInterface("521ac47729e1832150590fbb687d1846", 2) != null) {
            ASMUtils.getInterface("521ac47729e1832150590fbb687d1846", 2).accessFunc(2, new Object[]{displayName}, this);
            return;
        }
        // Stored only when no interface is found; otherwise the field keeps its previous value.
        DisplayName = displayName;
    }

    public String getItemValue() {
        if (ASMUtils.getInterface("521ac47729e1832150590fbb687d1846", 3) != null) {
            return (String) ASMUtils.getInterface("521ac47729e1832150590fbb687d1846", 3).accessFunc(3, new Object[0], this);
        }
        return ItemValue;
    }

    public void setItemValue(String itemValue) {
        if (ASMUtils.getInterface("521ac47729e1832150590fbb687d1846", 4) != null) {
            ASMUtils.getInterface("521ac47729e1832150590fbb687d1846", 4).accessFunc(4, new Object[]{itemValue}, this);
            return;
        }
        // Kept as a string; no conversion or check happens on either path.
        ItemValue = itemValue;
    }
}
