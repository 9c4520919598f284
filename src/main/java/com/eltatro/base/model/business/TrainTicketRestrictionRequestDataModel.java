/*
 * Request payload carrying a list of validity code strings; the setter stores the caller's own
 * list, so later edits to that list show through the getter.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TrainTicketRestrictionRequestDataModel extends  TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<String> ValidityCodes;

    public List<String> getValidityCodes() {
        return ValidityCodes;
    }

    public void setValidityCodes(List<String> validityCodes) {
        ValidityCodes = validityCodes;
    }
}
